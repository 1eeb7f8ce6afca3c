// Stand-in for Koin's Scope as the obfuscated copies name it, with the parameters that a
// definition is called with (Koin's ParametersHolder).
package unnamed;

public class DefinitionScope {
    /** The values handed to a definition, in order. */
    public static class Parameters {
        public final Object[] values;

        public Parameters(Object... values) {
            this.values = values;
        }
    }
}
