/*
 * Supplies one dependency of a DownloadService, picked by kind each time invoke runs. Kind 0 gives
 * the service's NotificationManager and fails with NullPointerException if the system returns
 * none. Kind 1 gives a notification builder: NotificationBuilders makes it on Android 8.0 (API 26)
 * and later, and the plain Notification.Builder constructor makes it below that. Any other kind
 * resolves a DownloadViewModel from Koin's global context.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.GlobalContext;
import org.melvorix.client1.app_update.presentation.DownloadViewModel;
import org.melvorix.client1.app_update.presentation.DownloadService;

public final class DownloadServiceProvider implements Function0 {
	public final int kind;
	public final DownloadService service;

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				Object systemService = service.getSystemService(Context.NOTIFICATION_SERVICE);
				Objects.requireNonNull(systemService);
				return (NotificationManager) systemService;
			}
			case 1: {
				return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationBuilders.create(service) : new Notification.Builder(service);
			}
			default: {
				return (DownloadViewModel) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(DownloadViewModel.class), null, null);
			}
		}
	}

	public DownloadServiceProvider(DownloadService service, int kind) {
		this.kind = kind;
		this.service = service;
	}
}
