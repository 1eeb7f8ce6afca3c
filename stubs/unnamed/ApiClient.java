// Stand-in for Play services' Api.Client as the obfuscated copies name it. No member of it is
// called here.
package unnamed;

public interface ApiClient {}
