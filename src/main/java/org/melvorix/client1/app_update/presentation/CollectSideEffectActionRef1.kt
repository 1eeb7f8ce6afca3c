package org.melvorix.client1.app_update.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AppUpdateViewModel.onAction
internal class CollectSideEffectActionRef1(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        AppUpdateViewModel::class.java,
        "onAction",
        "onAction(Ljava/lang/Object;)V",
        0
    ), Function1<AppUpdateAction, Any?> {
    /**
     * Construction accepts any receiver; a null or wrong-typed one throws at this cast on first
     * invoke.
     */
    override fun invoke(action: AppUpdateAction) {
        (this.receiver as AppUpdateViewModel).onAction(action)
    }
}
