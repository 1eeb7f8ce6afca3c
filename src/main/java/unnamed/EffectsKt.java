/*
 * Lets Java composables start a LaunchedEffect by passing their composer and key to Compose's own
 * function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** LaunchedEffect, as the Java composables name it. */
public final class EffectsKt {
    private EffectsKt() {}

    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        // The final 0 passes no changed flags.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
