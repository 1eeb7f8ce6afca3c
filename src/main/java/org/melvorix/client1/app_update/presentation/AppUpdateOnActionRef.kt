/*
 * Wraps a receiver as a one-argument function that passes each AppUpdateAction on to
 * AppUpdateViewModel.onAction.
 */
package org.melvorix.client1.app_update.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AppUpdateViewModel.onAction
internal class AppUpdateOnActionRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        AppUpdateViewModel::class.java,
        "onAction",
        "onAction(Ljava/lang/Object;)V",
        0
    ), Function1<AppUpdateAction, Any?> {
    /**
     * The receiver is cast on every call, so a receiver that is not an AppUpdateViewModel fails
     * here.
     */
    override fun invoke(action: AppUpdateAction) {
        (this.receiver as AppUpdateViewModel).onAction(action)
    }
}
