package org.melvorix.client1.app.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.WithContextHelper;
import unnamed.aa2;
import unnamed.dl4;
import unnamed.hg0;
import unnamed.ig0;
import unnamed.lz2;
import unnamed.q73;
import unnamed.yf0;
import unnamed.zf0;

/**
 * Composable body of the main screen. p0 is the composer and p1 carries the changed-flags bits.
 */
public final class MainActivityScreenContent implements Function2 {
    public final dl4 state;
    public final MainActivityViewModel viewModel;

    public MainActivityScreenContent(lz2 state, MainActivityViewModel viewModel) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        zf0 composerApi = (zf0) p0;
        int changedFlags = (Integer) p1;
        hg0 composer = (hg0) composerApi;

        // The second argument is false only when the low two bits equal 2. For example, flags 6
        // gives 6 & 3 = 2. When the composer declines, the body is skipped through S().
        boolean shouldRun = composer.P(changedFlags & 1, (changedFlags & 3) != 2);
        if (shouldRun) {
            q73 context = ig0.a;
            WithContextHelper.ScreenBackground(composer, 0);
            MainActivityViewModel vm = this.viewModel;

            // Обработчик событий пересоздаётся только при смене viewModel
            boolean changed = composer.h(vm);
            // A handler cached in the slot is reused unless viewModel changed or the slot still
            // holds the yf0.b marker. A new handler is stored with g0 so later passes reuse it.
            Object it = composer.M();
            boolean recreate = changed;
            if (!changed) {
                zf0.a.getClass();
                recreate = it == yf0.b;
            }
            if (recreate) {
                it = new MainActivityScreenKt$MainActivityScreen$1$1$1(vm);
                composer.g0(it);
            }

            Function1 block = (Function1) (aa2) it;
            WithContextHelper.MainActivityContent(this.state, block, composer, 0);

        } else {
            composer.S();
        }

        return Unit.INSTANCE;
    }
}
