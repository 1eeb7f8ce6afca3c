package org.melvorix.client1.app_update

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.melvorix.client1.R
import org.melvorix.client1.analytics.AppsFlyerLogger
import org.melvorix.client1.app.AppLoader
import org.melvorix.client1.app.presentation.MainActivity
import org.melvorix.client1.app.presentation.MainActivityViewModel
import org.melvorix.client1.app.presentation.model.ScreenType
import org.melvorix.client1.app_update.data.repositories.AppUpdateRepository
import org.melvorix.client1.app_update.presentation.AppUpdateViewModel
import org.melvorix.client1.app_update.presentation.DownloadService
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import unnamed.AppUpdateAction
import unnamed.AppUpdateStatus
import unnamed.ApkLocalDataSource
import unnamed.UpdateAvailableEvent
import unnamed.Version

/** The app update, from the app's start against a local update server (release JSON and APK). */
@RunWith(org.robolectric.RobolectricTestRunner::class)
internal class AppUpdateTest {
    /**
     * The rule launches MainActivity, which starts the app, anew for each test.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<AppLoader>()
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        // The server switches are static and shared by all tests, so each one is reset here.
        stopKoin()
        release = RELEASE
        apkFailures.set(0)
        shortBody = false
    }

    private inline fun <reified T> viewModel(): T {
        val store = compose.activity.viewModelStore
        return store.keys().mapNotNull { store[it] as? T }.single()
    }

    /**
     * Each turn advances the main looper by 50 ms of shadow time and sleeps 20 ms of real time, so
     * the server and download threads can progress. It fails once the wall-clock limit passes.
     */
    private fun waitFor(seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The update screen, reached through the main view model. */
    private fun updateScreen(): AppUpdateViewModel {
        // The event is sent on the UI thread; waitForIdle lets the update screen compose, so its
        // view model is in the store.
        compose.runOnUiThread { viewModel<MainActivityViewModel>().onAction(UpdateAvailableEvent) }
        compose.waitForIdle()
        return viewModel()
    }

    /** Runs DownloadService for the start command the screen's side effect sent. */
    private fun runDownloadService(freeBytes: Long = 64L shl 20): ServiceController<DownloadService> {
        lateinit var intent: Intent
        // nextStartedService consumes the intent, so this waits for the first service start the
        // screen requested.
        waitFor { shadowOf(app).nextStartedService?.also { intent = it } != null }
        assertEquals("$server/app.apk", intent.getStringExtra("url_update_path"))
        // The external files directory reports 1000 blocks, none free, and freeBytes/4096
        // available. The default 64 MiB gives 16384 available blocks; 1000 bytes gives 0.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 0, (freeBytes / 4096).toInt())
        // The service is created and gets a single start command, with start id 1.
        return Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * The next started activity is consumed and kept only if it is an ACTION_VIEW intent.
     */
    private fun installerStarted(): Intent? = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }

    @Test
    fun aNewerReleaseAfterTheLoadingBringsUpTheUpdateScreen() {
        runBlocking {
            val repository = koin.get<AppUpdateRepository>()
            // The repository is checked straight against the server: RELEASE gives app.apk at
            // 2.0.0, while "{}" gives an empty URL and 0.0.0.
            val info = repository.checkUpdate()
            assertEquals("app.apk", info.apkUrl)
            assertEquals(Version.parse("2.0.0"), info.version)
            release = "{}"
            val none = repository.checkUpdate()
            assertEquals("", none.apkUrl)
            assertEquals(Version.parse("0.0.0"), none.version)
            release = RELEASE
        }
        koin.get<AppsFlyerLogger>().stopTracking()
        // The switch comes from the update check that MainActivityContent runs once the starter
        // has loaded.
        waitFor(20) { viewModel<MainActivityViewModel>().state.value.currentScreen == ScreenType.UPDATE }
        compose.onNodeWithText("Update").assertExists()
    }

    @Test
    fun updateScreenShowsItsContentProgressAndError() {
        val vm = updateScreen()
        // An optional update can be installed and retried too.
        vm.state.update { it.copy(isRequired = false) }
        compose.onNodeWithText(app.getString(R.string.app_update_description)).assertExists()
        compose.onNodeWithTag("Update").assertIsEnabled()
        vm.state.update { it.copy(status = AppUpdateStatus.Downloading(40)) }
        compose.onNodeWithText(app.getString(R.string.app_update_downloading)).assertExists()
        vm.state.update { it.copy(status = AppUpdateStatus.Error(R.string.error_update)) }
        compose.onNodeWithText(app.getString(R.string.error_update)).assertExists()
        compose.onNodeWithTag("Try again").assertIsEnabled()
    }

    @Test
    fun theApkIsDownloadedWithProgressAndOpensInTheInstaller() {
        val vm = updateScreen()
        runDownloadService()
        waitFor { installerStarted()?.also { assertEquals("application/vnd.android.package-archive", it.type) } != null }
        // The APK is saved under ".CWAC-Update" in the external files directory, at its full
        // 200,000 bytes.
        val dir = File(app.getExternalFilesDir(null), ".CWAC-Update")
        assertEquals(APK.size.toLong(), File(dir, ApkLocalDataSource.fileName("app.apk")).length())
        assertEquals(AppUpdateStatus.Finished, vm.state.value.status)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The download posts at least one notification.
        assertTrue(shadowOf(notifications).allNotifications.isNotEmpty())
    }

    @Test
    fun failedDownloadsShowTheirMessageAndAreDownloadedAgain() {
        // Full storage: its message, and no new download.
        val vm = updateScreen()
        // 1000 free bytes is 0 available blocks, so the service reports full storage.
        val service = runDownloadService(freeBytes = 1000)
        waitFor { vm.state.value.status == AppUpdateStatus.Error(R.string.full_storage) }
        compose.onNodeWithText(app.getString(R.string.full_storage)).assertExists()
        // After real and shadow time pass, the count is still one request: full storage does not
        // start a new download.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, apkRequests.get())
        service.destroy()

        // A server error, then a short body: each shows the error and stops the download until
        // Try again.
        val statuses = CopyOnWriteArrayList<AppUpdateStatus>()
        // An unconfined collector records every status as it is set, so a brief Error is seen even
        // after a later status replaces it.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.state.collect { statuses.add(it.status) } }
        apkRequests.set(0)
        // The first Retry gets a 500. The second gets the short body. The third gets the whole
        // APK.
        apkFailures.set(1)
        shortBody = true
        for (failures in 1..2) {
            compose.runOnUiThread { vm.onAction(AppUpdateAction.Retry) }
            val failed = runDownloadService()
            // After each failure the service stops itself rather than retrying.
            waitFor { shadowOf(failed.get()).isStoppedBySelf }
            // The request count goes to 1 on the first failure and 2 on the second.
            assertEquals(failures, apkRequests.get())
            failed.destroy()
        }
        compose.runOnUiThread { vm.onAction(AppUpdateAction.Retry) }
        runDownloadService()
        waitFor { installerStarted() != null }
        assertTrue(statuses.contains(AppUpdateStatus.Error(R.string.error_update)))
        // Two failed downloads plus the one that worked make three requests.
        assertEquals(3, apkRequests.get())
    }

    @Test
    fun installWaitsForTheUnknownSourcesPermission() {
        val vm = updateScreen()
        val dir = File(app.getExternalFilesDir(null), ".CWAC-Update").apply { mkdirs() }
        // Only the temporary file is written, as if a download had just finished.
        File(dir, ApkLocalDataSource.tempFileName("app.apk")).writeBytes(APK)
        vm.state.update { it.copy(status = AppUpdateStatus.Finished, apkUrl = "app.apk") }
        // Without the install permission, Install starts the unknown-sources settings screen for a
        // result.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        compose.runOnUiThread { vm.onAction(AppUpdateAction.Install) }
        lateinit var settings: Intent
        waitFor { shadowOf(compose.activity).nextStartedActivityForResult?.intent?.also { settings = it } != null }
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.action)
        assertTrue(vm.state.value.shouldObserveLifecycle)
        compose.onNodeWithText(app.getString(R.string.permission_message_read_files)).assertExists()

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The result comes back once the permission is granted. Installing then goes on, and the
        // file exists under its final name.
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(settings, 0, null) }
        waitFor { installerStarted() != null }
        assertTrue(File(dir, ApkLocalDataSource.fileName("app.apk")).exists())
    }

    companion object {
        private const val RELEASE = "{\"release\":{\"version\":\"2.0.0\",\"minVersion\":\"1.0.0\",\"url\":\"app.apk\"}}"
        /**
         * A 200,000-byte body stands as the APK.
         */
        private val APK = ByteArray(200_000) { (it % 251).toByte() }
        /**
         * The counters are atomic because the server's handlers run on its own threads.
         */
        private val apkRequests = AtomicInteger()
        private val apkFailures = AtomicInteger()

        /**
         * Volatile, because the tests write these while the server threads read them.
         */
        @Volatile private var release = RELEASE
        @Volatile private var shortBody = false

        /** The update server (and main domain): the release JSON, the APK and the domain status. */
        private val server: String = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).run {
            // The release endpoint returns whatever release holds at the moment of the request.
            createContext("/releases_android/sample_app/ABCDEFGHIJKLMNOPQRSTUVWXYZ") { exchange ->
                val bytes = release.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            // The status endpoint always reports the domain as available.
            createContext("/status.json") { exchange ->
                val bytes = "{\"available\":true}".toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            createContext("/app.apk") { exchange ->
                apkRequests.incrementAndGet()
                when {
                    // getAndUpdate returns the old count and lowers it, never below 0. With
                    // apkFailures at 1 this request gets a 500 and the count drops to 0, so the
                    // next request goes on.
                    apkFailures.getAndUpdate { if (it > 0) it - 1 else 0 } > 0 -> {
                        // A length of -1 sends the headers with no body.
                        exchange.sendResponseHeaders(500, -1)
                        exchange.close()
                    }
                    shortBody -> {
                        // The switch is cleared first, so only one response is short.
                        shortBody = false
                        exchange.sendResponseHeaders(200, APK.size.toLong())
                        // The headers announce the full length but only half the bytes are written
                        // before closing, so the client sees a truncated body.
                        exchange.responseBody.write(APK, 0, APK.size / 2)
                        exchange.close()
                    }
                    else -> {
                        exchange.sendResponseHeaders(200, APK.size.toLong())
                        exchange.responseBody.use { it.write(APK) }
                    }
                }
            }
            // Port 0 lets the system choose a free port; the returned URL uses the port the server
            // actually bound.
            start()
            "http://127.0.0.1:${address.port}"
        }

        init {
            // Both properties point at the local server.
            System.setProperty("melvorix.base_url", server)
            System.setProperty("melvorix.domain", server)
        }
    }
}
