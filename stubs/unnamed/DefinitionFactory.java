// Stand-in for Koin's Definition as the obfuscated copies name it: makes an instance from the
// parameters it is called with.
package unnamed;

public interface DefinitionFactory {
    Object create(DefinitionScope.Parameters context);
}
