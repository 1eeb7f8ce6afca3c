// Stand-in for Play services' connection manager of API clients (obfuscated in the copies). The
// copies only check that one is given.
package unnamed;

public class ClientConnectionManager {}
