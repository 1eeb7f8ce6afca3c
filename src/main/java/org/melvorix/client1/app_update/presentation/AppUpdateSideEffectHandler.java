/*
 * Turns each app-update side effect into one Android action. These are opening the unknown-sources
 * settings screen, starting or stopping DownloadService, installing an APK, asking for the
 * notification permission, and checking install permission. Outcomes go back to eventHandler,
 * either through its permissionCallback or through handle. The context and both launchers are
 * fixed at construction.
 */
package org.melvorix.client1.app_update.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ApkInstaller;
import unnamed.AppUpdateEventHandler;
import unnamed.AppUpdateSideEffect;
import unnamed.WhenBranchErrors;
import unnamed.CheckInstallPermission;
import unnamed.InstallApk;
import unnamed.InstallFailed;
import unnamed.InstallPermissionGranted;
import unnamed.InstallPermissionResult;
import unnamed.OpenUnknownSourcesSettings;
import unnamed.RequestNotificationPermission;
import unnamed.SideEffectHandled;
import unnamed.StartDownload;
import unnamed.StopDownload;
import unnamed.WithContextHelper;

/**
 * Handles one app-update side effect. Every known effect ends with SideEffectHandled. An unknown
 * effect goes to BranchErrors.noBranchMatched() and returns null without that event.
 */
public final class AppUpdateSideEffectHandler implements Function1 {
    public final Context context;
    public final ActivityResultLauncher activityLauncher;
    public final AppUpdateEventHandler eventHandler;
    public final ActivityResultLauncher permissionRequester;

    public AppUpdateSideEffectHandler(Context context, ActivityResultLauncher activityLauncher, AppUpdateEventHandler eventHandler, ActivityResultLauncher requestPermissionsLauncher) {
        this.context = context;
        this.activityLauncher = activityLauncher;
        this.eventHandler = eventHandler;
        this.permissionRequester = requestPermissionsLauncher;
    }

    @Override
    public final Object invoke(Object effect) {
        Context localContext = this.context;
        AppUpdateEventHandler localEventHandler = this.eventHandler;
        AppUpdateSideEffect sideEffect = (AppUpdateSideEffect) effect;

        sideEffect.getClass();
        // Singleton effects are matched with equals and effects that carry data with instanceof,
        // so each effect reaches at most one branch.
        if (sideEffect.equals(OpenUnknownSourcesSettings.INSTANCE)) {
            Function1<InstallPermissionResult, Unit> permissionCallback = localEventHandler.permissionCallback();

            // Below API 26 no settings screen is opened and the callback is told at once that
            // permission is granted.
            if (Build.VERSION.SDK_INT >= 26) { // 8 и выше
                Intent intent = new Intent();
                intent.setAction("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                // The package URI carries this app's own package name, so the settings screen
                // opens on this app's entry.
                intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
                // No result is handled here; it arrives later through activityLauncher's
                // registered callback.
                activityLauncher.launch(intent);
            } else {
                permissionCallback.invoke(InstallPermissionGranted.INSTANCE);
            }
        } else if (sideEffect instanceof StartDownload) {
            StartDownload downloadEffect = (StartDownload) sideEffect;
            String url = downloadEffect.url;
            String version = downloadEffect.version;
            // A start is sent only when the service is not already running, so a repeated
            // StartDownload does not send a second start with new extras. The url and version
            // travel as extras under "url_update_path" and "APK_VERSION".
            if (!WithContextHelper.isDownloadServiceRunning(localContext)) {
                Intent serviceIntent = new Intent(localContext, DownloadService.class);
                serviceIntent.putExtra("url_update_path", url);
                serviceIntent.putExtra("APK_VERSION", version);
                localContext.startService(serviceIntent);
            }
        } else if (sideEffect.equals(StopDownload.INSTANCE)) {
            // Stopping is likewise done only when the service is running, so StopDownload on an
            // idle service does nothing but still ends in SideEffectHandled.
            if (WithContextHelper.isDownloadServiceRunning(localContext)) { // проверка на уже запущенный загрузчик
                Intent stopServiceIntent = new Intent(localContext, DownloadService.class);
                localContext.stopService(stopServiceIntent);
            }
        } else if (sideEffect instanceof InstallApk) {
            InstallApk installEffect = (InstallApk) sideEffect;

            Object resultLocal;
            // Any Throwable from install, not only exceptions, becomes a Result.Failure, so an
            // install error never escapes invoke.
            try {
                ApkInstaller.install(localContext, installEffect.apkFile);
                resultLocal = Unit.INSTANCE;
            } catch (Throwable th) {
                resultLocal = ResultKt.createFailure(th);
            }

            Throwable exceptionOrNull = resultLocal instanceof Result.Failure ? ((Result.Failure) resultLocal).exception : null;
            // Only a failure is reported. In that case InstallFailed is sent first and
            // SideEffectHandled after it.
            if (exceptionOrNull != null) {
                localEventHandler.handle(new InstallFailed(exceptionOrNull));
            }

        } else if (sideEffect.equals(RequestNotificationPermission.INSTANCE)) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions
            // this branch does nothing.
            if (Build.VERSION.SDK_INT >= 33) {
                permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else if (sideEffect.equals(CheckInstallPermission.INSTANCE)) {
            Function1<InstallPermissionResult, Unit> permissionCallback = localEventHandler.permissionCallback();
            AppUpdateScreens.checkInstallPermission(localContext, permissionCallback);
        } else {
            WhenBranchErrors.noBranchMatched();
            return null;
        }

        // This is reached by every matched branch, even those that did nothing because of the API
        // level or the service state.
        localEventHandler.handle(SideEffectHandled.INSTANCE);
        return Unit.INSTANCE;
    }
}
