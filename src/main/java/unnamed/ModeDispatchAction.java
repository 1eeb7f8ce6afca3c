/*
 * Compose content lambda: invoked with a Composer, it passes block to one of two ActionComposables
 * functions chosen by mode and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeDispatchAction implements Function2 {
    public final Function0 block;
    public final int mode;

    public ModeDispatchAction(Function0 block, int i, int mode) {
        this.mode = mode;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mode 0 calls defaultContent with changed flags derived from 1; every other mode calls
        // alternateContent with flags derived from 7.
        switch (this.mode) {
            case 0:
                ActionComposables.defaultContent(this.block, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ActionComposables.alternateContent(this.block, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
