/*
 * Handles the return from the settings screen by checking install permission again and reporting
 * through eventHandler's permission callback. The ActivityResult is only null-checked, so its
 * result code plays no part.
 */
package org.melvorix.client1.app_update.presentation;

import android.content.Context;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppUpdateEventHandler;

public final class UnknownSourcesLauncherCallback implements Function1 {
    public final Context context;
    public final AppUpdateEventHandler eventHandler;

    public UnknownSourcesLauncherCallback(Context context, AppUpdateEventHandler eventHandler) {
        this.context = context;
        this.eventHandler = eventHandler;
    }

    @Override
    public final Object invoke(Object result) {
        ((ActivityResult) result).getClass();

        Function1 permissionCallback = this.eventHandler.permissionCallback();
        // The answer comes from the permission check itself, which sends it to the callback.
        AppUpdateScreens.checkInstallPermission(this.context, permissionCallback);

        return Unit.INSTANCE;
    }

}
