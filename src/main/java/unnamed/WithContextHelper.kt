@file:JvmName("WithContextHelper")

package unnamed

import android.app.ActivityManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import org.melvorix.client1.R
import org.melvorix.client1.app.presentation.model.MainActivityAction
import org.melvorix.client1.app.presentation.model.ScreenType
import org.melvorix.client1.app_update.presentation.AppUpdateScreen
import org.melvorix.client1.app_update.presentation.DownloadService
import org.melvorix.client1.starter.presentation.StarterScreenKt
import org.melvorix.client1.starter.presentation.StarterViewModel

/** The dark background drawn behind every screen of the main activity. */
@Composable
fun ScreenBackground() {
    Box(Modifier.fillMaxSize().background(Color(0xFF101820)))
}

/**
 * Shows the screen that state names, and the connection-error snackbar over it while
 * connectionErrorSnackVisible is set.
 */
@Composable
fun MainActivityContent(state: State<MainActivityState>, onAction: (MainActivityAction) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        when (state.value.currentScreen) {
            ScreenType.START -> Box(Modifier.fillMaxSize().testTag("starter")) {
                // The first commit names no screen after the loading: onSideEffect does nothing.
                StarterScreenKt.CollectSideEffect(koinViewModel<StarterViewModel>(), {}, currentComposer, 0)
            }
            ScreenType.UPDATE -> Box(Modifier.fillMaxSize().testTag("update")) {
                AppUpdateScreen(koinViewModel())
            }
        }
        if (state.value.connectionErrorSnackVisible) {
            Snackbar(Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(16.dp)) {
                Text(stringResource(R.string.connection_error))
            }
        }
    }
}

/** Whether the APK download service runs now. */
@Suppress("DEPRECATION")
fun isDownloadServiceRunning(context: Context): Boolean =
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
        .any { it.service.className == DownloadService::class.java.name }
