// Stand-in for obfuscated library helpers that the library copies call: Koin's scope id of an
// object and AndroidX's bundleOf, handing on to the real ones.
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import org.koin.core.component.KoinScopeComponentKt;

public final class AndroidExtensions {
    private AndroidExtensions() {}

    public static String scopeId(Object owner) {
        return KoinScopeComponentKt.getScopeId(owner);
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
