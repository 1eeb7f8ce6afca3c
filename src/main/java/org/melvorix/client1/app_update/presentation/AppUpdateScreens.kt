/*
 * Draws the in-app update screen and connects it to AppUpdateViewModel. AppUpdateScreen passes the
 * view model's state to AppUpdateContent, which picks a background image from the screen's aspect
 * ratio. It then fills a bottom panel by update status: ready, downloading with progress, or error
 * with a retry button. Taps become AppUpdateAction values sent to onAction. One-off side effects
 * are handled in CollectUpdateSideEffects, which starts the settings and permission activities and
 * passes the rest to AppUpdateSideEffectHandler. The install-from-unknown-sources permission is
 * checked on each resume and on request, and each result goes to onInstallPermissionChecked.
 */
@file:JvmName("AppUpdateScreens")

package org.melvorix.client1.app_update.presentation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.math.BigDecimal
import java.math.RoundingMode
import org.melvorix.client1.app.common.viewmodel.core.udf.utils.observe.CollectSideEffect
import org.melvorix.client1.app.compose.component.progress_bar.LinearProgressBarComponentKt
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.AppUpdateAction
import unnamed.AppUpdateSideEffect
import unnamed.AppUpdateStatus
import unnamed.AppUpdateUiState
import unnamed.AppUpdateEventHandler
import unnamed.Button
import unnamed.ComposeContextImpl
import unnamed.AppUpdateDimensions as Dimensions
import unnamed.InstallPermissionState
import unnamed.ObserveLifecycleEffect
import unnamed.PermissionContent
import org.melvorix.client1.R
import unnamed.ScreenAspectRatio

@Composable
internal fun AppUpdateScreen(
    viewModel: AppUpdateViewModel
) {
    // Runs before the content so a permission change made in system settings is reported again
    // when the user comes back and the activity resumes.
    CheckInstallPermissionOnResume(onPermissionChecked = viewModel::onInstallPermissionChecked)
    CollectUpdateSideEffects(viewModel)

    AppUpdateContent(
        state = viewModel.collectState(),
        onAction = viewModel::onAction
    )

    // While the install waits for the unknown-sources permission, a card asks for it.
    if (viewModel.collectState().value.shouldObserveLifecycle) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The PermissionContent result is remembered with viewModel as the key, so it is built
            // again only when the view model changes; it is then invoked in place with the current
            // composer.
            remember(viewModel) { PermissionContent(16f, viewModel::openInstallSettings) }.invoke(ComposeContextImpl(currentComposer), 0)
        }
    }
}

@Composable
fun CollectUpdateSideEffects(viewModel: AppUpdateViewModel) {
    val context = LocalContext.current
    // When the settings activity returns, its ActivityResult goes to
    // UnknownSourcesLauncherCallback, which is given the context and an event handler wrapping the
    // view model.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        UnknownSourcesLauncherCallback(context, AppUpdateEventHandler(viewModel)).invoke(it)
    }
    // The runtime permission dialog reports only a granted flag, and that flag is passed straight
    // to the view model.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        viewModel.onPermissionResult(isGranted)
    }
    // The other effects: AppUpdateSideEffectHandler (the download service, the installer).
    val sideEffectHandler = AppUpdateSideEffectHandler(context, settingsLauncher, AppUpdateEventHandler(viewModel), permissionLauncher)
    // The three effects that need a launcher or the context are handled here. Any effect not
    // matched falls through to sideEffectHandler.
    viewModel.CollectSideEffect { sideEffect ->
        when (sideEffect) {
            AppUpdateSideEffect.CheckInstallPermission -> {
                // Checks synchronously and sends the result through the same callback that the
                // resume observer uses.
                checkInstallPermission(context, viewModel::onInstallPermissionChecked)
            }
            is AppUpdateSideEffect.OpenSettings -> settingsLauncher.launch(sideEffect.intent)
            is AppUpdateSideEffect.RequestPermission -> permissionLauncher.launch(sideEffect.permission)
            // No connection and a failed download show through the main screen and the state.
            AppUpdateSideEffect.NoConnection, AppUpdateSideEffect.Error -> {}
            else -> sideEffectHandler.invoke(sideEffect)
        }
    }
}

@Composable
fun AppUpdateContent(
    state: State<AppUpdateUiState>,
    onAction: (AppUpdateAction) -> Unit,
) {
    val context = LocalContext.current

    // getRealMetrics reports the full display size, including areas taken by system bars, so the
    // ratio describes the physical screen rather than the app window.
    val heightWindowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val heightDisplayMetrics = DisplayMetrics()
    heightWindowManager.defaultDisplay.getRealMetrics(heightDisplayMetrics)
    val screenHeight = heightDisplayMetrics.heightPixels

    val widthWindowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val widthDisplayMetrics = DisplayMetrics()
    widthWindowManager.defaultDisplay.getRealMetrics(widthDisplayMetrics)
    val screenWidth = widthDisplayMetrics.widthPixels

    // Long side to short side, rounded to one decimal; landscape tablets use width over height
    val isTablet = context.resources.getBoolean(R.bool.isTablet) && (screenWidth > screenHeight)
    // Building the BigDecimal from the float's string rounds the printed digits. Example: a
    // 1080x2400 phone gives 2400/1080 = 2.222 → 2.2. A landscape tablet at 2560x1600 gives
    // 2560/1600 = 1.6. A landscape phone is not treated as a tablet, so 1080/2400 = 0.45 rounds to
    // 0.5.
    val value = if (!isTablet) {
        BigDecimal((screenHeight.toFloat() / screenWidth).toString())
            .setScale(1, RoundingMode.HALF_UP).toFloat()
    } else {
        BigDecimal((screenWidth.toFloat() / screenHeight).toString())
            .setScale(1, RoundingMode.HALF_UP).toFloat()
    }

    // Each band includes its upper bound. So 1.7 is Regular, 2.0 is Tall, and 1920x1080 (1.78 →
    // 1.8) is Tall.
    val ratio = when {
        value <= 1f -> ScreenAspectRatio.Square(value)
        value > 1f && value <= 1.7f -> ScreenAspectRatio.Regular(value)
        value > 1.7f && value <= 2f -> ScreenAspectRatio.Tall(value)
        value > 2f -> ScreenAspectRatio.ExtraTall(value)
        else -> throw IllegalStateException()
    }

    // Square and Regular screens share one image; only Tall and ExtraTall get their own.
    val drawableResId = when (ratio) {
        is ScreenAspectRatio.Tall -> R.drawable.app_update_image_background_1_17
        is ScreenAspectRatio.ExtraTall -> R.drawable.app_update_image_background_1_2
        is ScreenAspectRatio.Square -> R.drawable.app_update_image_background_1_12
        is ScreenAspectRatio.Regular -> R.drawable.app_update_image_background_1_12
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        val painter: Painter = painterResource(drawableResId)
        // ContentScale.Crop fills the whole screen without distortion and trims whichever edges
        // overflow.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The panel is pinned to the bottom by the parent Box and has at least
            // bottomPanelMinHeight. navigationBarsPadding is applied before the inner padding so
            // the text and buttons sit above the navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = Dimensions.bottomPanelMinHeight)
                    .background(Brush.verticalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))
                    .navigationBarsPadding()
                    .padding(
                        start = Dimensions.horizontalPadding,
                        top = Dimensions.verticalPadding,
                        end = Dimensions.horizontalPadding,
                        bottom = Dimensions.verticalPadding
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The current status decides what the panel shows. The panel reads state.value on
                // each recomposition, so a status change swaps the content.
                when (val status = state.value.status) {
                    AppUpdateStatus.Available -> {
                        UpdateReadyContent(
                            isRequired = state.value.isRequired,
                            onClick = onAction,
                        )
                    }
                    is AppUpdateStatus.Downloading -> {
                        DownloadProgressContent(
                            progress = status.progress,
                        )
                    }
                    is AppUpdateStatus.Error -> {
                        ErrorContent(
                            message = stringResource(status.messageRes),
                            isRequired = state.value.isRequired,
                            onRetry = onAction,
                        )
                    }
                }
            }
        }
    }

    // This uses the same flag that shows the permission card. While the card is visible, each
    // event reported by ObserveLifecycleEffect is sent as ScreenResumed.
    if (state.value.shouldObserveLifecycle) {
        ObserveLifecycleEffect(
            onEvent = { onAction(AppUpdateAction.ScreenResumed) }
        )
    }
}

/**
 * Emits a text and a button directly into the caller's Column with no layout of its own, so they
 * stack and are centred by that Column.
 */
@Composable
fun UpdateReadyContent(
    isRequired: Boolean,
    onClick: (AppUpdateAction) -> Unit,
) {
    Text(
        modifier = Modifier
            .width(Dimensions.contentWidth)
            .padding(bottom = Dimensions.bottomSpacing),
        text = stringResource(R.string.app_update_description),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.body,
    )

    Button(
        modifier = Modifier.width(Dimensions.contentWidth),
        text = stringResource(R.string.update_app_button),
        enabled = true,
        onClick = { onClick(AppUpdateAction.UpdateClicked) },
    )
}

/**
 * Shows the resolved error message in the error colour. Retrying sends TryAgainClicked through the
 * same onAction as the other buttons.
 */
@Composable
fun ErrorContent(
    message: String,
    isRequired: Boolean,
    onRetry: (AppUpdateAction) -> Unit,
) {
    Text(
        modifier = Modifier
            .width(Dimensions.contentWidth)
            .padding(bottom = Dimensions.bottomSpacing),
        text = message,
        color = AppColors.textError,
        textAlign = TextAlign.Center,
        style = AppTypography.body,
    )

    Button(
        modifier = Modifier.width(Dimensions.contentWidth),
        text = stringResource(R.string.try_again_text),
        enabled = true,
        onClick = { onRetry(AppUpdateAction.TryAgainClicked) },
    )
}

/**
 * The observer is created once per lifecycle owner. rememberUpdatedState lets it call the latest
 * callback without being registered again when the callback changes.
 */
@Composable
fun CheckInstallPermissionOnResume(
    onPermissionChecked: (InstallPermissionState) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnPermissionChecked by rememberUpdatedState(onPermissionChecked)

    // The effect is keyed on the lifecycle owner. If the owner changes, onDispose removes the old
    // observer before a new one is added, so only one observer is ever registered.
    DisposableEffect(LocalLifecycleOwner.current) {
        // Reacts only to ON_RESUME, so the permission is checked again each time the screen
        // returns to the foreground.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                checkInstallPermission(context, currentOnPermissionChecked)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun DownloadProgressContent(progress: Int) {
    val infiniteTransition = rememberInfiniteTransition()
    // The label's alpha pulses between 0.8 and 0.6. Each pass waits 300 ms, then eases over 600
    // ms, and the passes reverse direction forever.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.8f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 600,
                delayMillis = 300,
                easing = CubicBezierEasing(0f, 0f, 0.5f, 1f)
            ),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    Text(
        modifier = Modifier
            .padding(bottom = Dimensions.bottomSpacing)
            .alpha(alpha),
        text = stringResource(R.string.app_update_downloading),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.body,
    )

    // The progress value from Downloading is passed on unchanged to the shared progress bar
    // component.
    LinearProgressBarComponentKt.LinearProgressBarComponent(progress, currentComposer, 0)
}

/**
 * Android O and later grant install-from-unknown-sources permission per app, so the result comes
 * from canRequestPackageInstalls. A null package manager counts as Denied. Older versions have no
 * such per-app permission, so the result is always Granted.
 */
fun checkInstallPermission(context: Context, callback: (InstallPermissionState) -> Unit) {
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val packageManager: PackageManager? = context.packageManager
        if (packageManager != null && packageManager.canRequestPackageInstalls()) {
            InstallPermissionState.Granted
        } else {
            InstallPermissionState.Denied
        }
    } else {
        InstallPermissionState.Granted
    }

    // The callback runs synchronously on the caller's thread, once per call.
    callback.invoke(result)
}
