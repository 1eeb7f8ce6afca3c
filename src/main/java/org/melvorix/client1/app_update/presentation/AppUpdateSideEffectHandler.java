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
 * effect goes to yc2.f() and returns null without that event.
 */
public final class AppUpdateSideEffectHandler implements Function1 {
    public final Context context;
    public final ActivityResultLauncher activityLauncher;
    public final AppUpdateEventHandler sideEffects;
    public final ActivityResultLauncher permissionRequester;

    public AppUpdateSideEffectHandler(Context context, ActivityResultLauncher activityLauncher, AppUpdateEventHandler onInputEvent, ActivityResultLauncher requestPermissionsLauncher) {
        this.context = context;
        this.activityLauncher = activityLauncher;
        this.sideEffects = onInputEvent;
        this.permissionRequester = requestPermissionsLauncher;
    }

    @Override
    public final Object invoke(Object effect) {
        Context localContext = this.context;
        AppUpdateEventHandler localOnInputEvent = this.sideEffects;
        AppUpdateSideEffect effectAssign = (AppUpdateSideEffect) effect;

        effectAssign.getClass();
        if (effectAssign.equals(OpenUnknownSourcesSettings.INSTANCE)) {
            Function1<InstallPermissionResult, Unit> unknownSourcesInstallPermissionLauncher = localOnInputEvent.permissionCallback();

            // From API 26 the unknown-sources permission is set per app on its own settings
            // screen. Below 26 that screen does not exist, so a grant is reported immediately.
            if (Build.VERSION.SDK_INT >= 26) { // 8 и выше
                Intent intent = new Intent();
                intent.setAction("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
                activityLauncher.launch(intent);
            } else {
                InstallPermissionGranted unitResult = InstallPermissionGranted.INSTANCE;
                unknownSourcesInstallPermissionLauncher.invoke(unitResult);
            }
        } else if (effectAssign instanceof StartDownload) {
            StartDownload downloadEffect = (StartDownload) effectAssign;
            String url = downloadEffect.url;
            String version = downloadEffect.version;
            // The service starts only if it is not already running, so a repeated StartDownload
            // does not pass a new url or version. The extra keys must stay in step with
            // DownloadService.
            if (!WithContextHelper.isDownloadServiceRunning(localContext)) {
                Intent serviceIntent = new Intent(localContext, DownloadService.class);
                serviceIntent.putExtra("url_update_path", url);
                serviceIntent.putExtra("APK_VERSION", version);
                localContext.startService(serviceIntent);
            }
        } else if (effectAssign.equals(StopDownload.INSTANCE)) {
            // Stopping is skipped when no download service is running.
            if (WithContextHelper.isDownloadServiceRunning(localContext)) { // проверка на уже запущенный загрузчик
                Intent stopServiceIntent = new Intent(localContext, DownloadService.class);
                localContext.stopService(stopServiceIntent);
            }
        } else if (effectAssign instanceof InstallApk) {
            InstallApk installEffect = (InstallApk) effectAssign;

            Object resultLocal;
            // Any Throwable from install is caught and reported as InstallFailed.
            // SideEffectHandled is still sent afterwards.
            try {
                Result.Companion companion = Result.Companion;
                ApkInstaller.install(localContext, installEffect.apkFile);
                resultLocal = Unit.INSTANCE;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                resultLocal = ResultKt.createFailure(th);
            }

            Throwable exceptionOrNull = resultLocal instanceof Result.Failure ? ((Result.Failure) resultLocal).exception : null;
            if (exceptionOrNull != null) {
                localOnInputEvent.handle(new InstallFailed(exceptionOrNull));
            }

        } else if (effectAssign.equals(RequestNotificationPermission.INSTANCE)) {
            // The POST_NOTIFICATIONS runtime permission exists only from API 33. On older versions
            // nothing is requested.
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityResultLauncher launcher = permissionRequester;
                launcher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else if (effectAssign.equals(CheckInstallPermission.INSTANCE)) {
            Function1<InstallPermissionResult, Unit> homeLauncherCallback = localOnInputEvent.permissionCallback();
            AppUpdateScreens.checkInstallPermission(localContext, homeLauncherCallback);
        } else {
            WhenBranchErrors.noBranchMatched();
            return null;
        }

        // Sent after every known effect, including a failed install and an effect skipped because
        // of the API level.
        localOnInputEvent.handle(SideEffectHandled.INSTANCE);
        return Unit.INSTANCE;
    }
}
