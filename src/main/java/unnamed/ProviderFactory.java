/*
 * The default create wraps the given parameters in a new DefinitionInstance.
 */
package unnamed;

public interface ProviderFactory extends DefinitionFactory {

	@Override
	default Object create(DefinitionScope.Parameters context) {
		return new DefinitionInstance(context);
	}
}
