package org.melvorix.client1.app_update.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AppUpdateViewModel.onAction
internal class UnknownSourcesPermissionLauncherActionRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        AppUpdateViewModel::class.java,
        "onAction",
        "onAction(Ljava/lang/Object;)V",
        0
    ), Function1<AppUpdateAction, Any?> {
    /**
     * A receiver that is null or not an AppUpdateViewModel passes construction and only fails at
     * this cast.
     */
    override fun invoke(action: AppUpdateAction) {
        (this.receiver as AppUpdateViewModel).onAction(action)
    }
}
