// Stand-in for the obfuscated lambda class that gives composition locals their defaults, by kind.
// The copies name no default value for any kind, so it gives none (null).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
