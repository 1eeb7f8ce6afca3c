package unnamed;

public final class ProviderFactory implements DefinitionFactory {

	@Override
	public final Object create(DefinitionScope.Parameters context) {
		// Each call builds a new DefinitionInstance; nothing is cached between calls.
		return new DefinitionInstance(context);
	}
}
