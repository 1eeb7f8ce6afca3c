// Stand-in for the obfuscated class whose instances ProviderFactory makes: an instance built from
// the parameters of the definition call.
package unnamed;

public class DefinitionInstance {
    public final DefinitionScope.Parameters parameters;

    public DefinitionInstance(DefinitionScope.Parameters parameters) {
        this.parameters = parameters;
    }
}
