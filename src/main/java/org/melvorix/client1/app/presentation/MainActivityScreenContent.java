package org.melvorix.client1.app.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.WithContextHelper;

/**
 * Composable body of the main screen. composerArg is the composer and changedArg carries the
 * changed-flags bits.
 */
public final class MainActivityScreenContent implements Function2 {
    public final State state;
    public final MainActivityViewModel viewModel;

    public MainActivityScreenContent(State state, MainActivityViewModel viewModel) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;

        // The body may be skipped only when the low two bits equal 2. For example, flags 6 gives
        // 6 & 3 = 2. When the composer is skipping then, the body is skipped through
        // skipToGroupEnd().
        boolean shouldRun = (changedFlags & 3) != 2 || !composer.getSkipping();
        if (shouldRun) {
            WithContextHelper.ScreenBackground(composer, 0);
            MainActivityViewModel vm = this.viewModel;

            // Обработчик событий пересоздаётся только при смене viewModel
            boolean changed = composer.changedInstance(vm);
            // A handler cached in the slot is reused unless viewModel changed or the slot still
            // holds the Empty marker. A new handler is stored with updateRememberedValue so later
            // passes reuse it.
            Object handler = composer.rememberedValue();
            boolean recreate = changed;
            if (!changed) {
                recreate = handler == Composer.Companion.getEmpty();
            }
            if (recreate) {
                handler = new MainActivityActionHandler(vm);
                composer.updateRememberedValue(handler);
            }

            Function1 onAction = (Function1) handler;
            WithContextHelper.MainActivityContent(this.state, onAction, composer, 0);

        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
