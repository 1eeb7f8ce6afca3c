/*
 * Robolectric tests of the app's start and its main activity. The compose rule launches
 * MainActivity, which starts the Application with its Koin graph, before each test. Tests read
 * objects from GlobalContext and reach the activity's MainActivityViewModel through its
 * ViewModelStore. They cover the logger's start and the conversion wait, how the referral is
 * loaded and stored, the network snackbar and saving the current screen. restart reruns the
 * Application's onCreate after stopping Koin, so a test can change stored preferences and see a
 * fresh start read them. tearDown stops Koin and clears the static referral, so no state carries
 * over to the next test.
 */
package org.melvorix.client1.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.melvorix.client1.analytics.AppsFlyerLogger
import org.melvorix.client1.analytics.ConversionWaitStep
import org.melvorix.client1.app.presentation.MainActivity
import org.melvorix.client1.app.presentation.MainActivityViewModel
import org.melvorix.client1.app.presentation.model.ScreenType
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ConnectionObserver
import unnamed.PreferencesStorage
import unnamed.ReferralStorage
import unnamed.UpdateAvailableEvent

@RunWith(RobolectricTestRunner::class)
internal class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<AppLoader>()
    /**
     * A getter, because restart replaces the global Koin instance.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        stopKoin()
        ReferralStorage.referral = null
    }

    private fun viewModel(): MainActivityViewModel {
        val store = compose.activity.viewModelStore
        // single() fails when the store holds no MainActivityViewModel or more than one.
        return store.keys().mapNotNull { store[it] as? MainActivityViewModel }.single()
    }

    @Test
    fun startInitialisesAndStartsAppsFlyerThroughTheLogger() {
        val logger = koin.get<AppsFlyerLogger>()
        assertTrue(logger.initialized)
        // The start leaves the timeout job running.
        assertTrue(logger.timeoutJob!!.isActive)
    }

    @Test
    fun conversionWaitEndsAfter120Attempts() {
        val logger = koin.get<AppsFlyerLogger>()
        val wait = ConversionWaitStep(logger)
        // With attempts at 119, the first wait step reaches 120 but leaves the wait open; the
        // second step ends it and cancels the timeout job.
        logger.attempts = 119
        wait(logger.scope)
        assertFalse(logger.conversionReceived.value)
        wait(logger.scope)
        assertTrue(logger.conversionReceived.value)
        assertTrue(logger.timeoutJob!!.isCancelled)
    }

    @Test
    fun referralComesFromTheAssetAndIsStored() {
        // With nothing stored, the referral comes from the asset with an empty link. It is written
        // back as JSON with a trailing newline.
        assertEquals(ReferralStorage.Referral(link = ""), ReferralStorage.referral)
        val stored = koin.get<PreferencesStorage>().preferences.getString("REFERRAL_KEY", null)
        assertEquals("{\"link\":\"\"}\n", stored)
    }

    @Test
    fun storedReferralWinsAndBadJsonIsCaught() {
        val preferences = koin.get<PreferencesStorage>()
        // A stored referral is read on the next start in place of the asset.
        preferences.putString("REFERRAL_KEY", "{\"link\":\"https://ref.example/a\"}")
        restart()
        assertEquals("https://ref.example/a", ReferralStorage.referral?.link)

        preferences.putString("REFERRAL_KEY", "{not json")
        restart()
        // The failed parse is caught: nothing is cached and the start goes on.
        assertEquals(null, ReferralStorage.referral)
    }

    /**
     * This mimics a new process start on the same Application: stop Koin, clear the static cache,
     * then run onCreate again.
     */
    private fun restart() {
        stopKoin()
        ReferralStorage.referral = null
        app.onCreate()
    }

    @Test
    fun mainActivityShowsTheStarterScreenEdgeToEdge() {
        compose.onNodeWithTag("starter").assertExists()
        // Edge to edge: the window does not enforce navigation bar contrast.
        assertFalse(compose.activity.window.isNavigationBarContrastEnforced)
        assertEquals(ScreenType.START, viewModel().state.value.currentScreen)
    }

    /** Gives the active network only [transport] and returns it with the network callbacks. */
    private fun activeNetworkWith(transport: Int): Pair<Network, Set<ConnectivityManager.NetworkCallback>> {
        // Robolectric's shadows set the active network's capabilities. The callbacks the app
        // registered are returned so the test can fire onLost and onAvailable itself.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(network, capabilities)
        compose.waitForIdle()
        return network to shadowOf(cm).networkCallbacks
    }

    @Test
    fun connectionSnackbarFollowsTheNetwork() {
        val (network, callbacks) = activeNetworkWith(NetworkCapabilities.TRANSPORT_WIFI)

        callbacks.forEach { it.onLost(network) }
        compose.waitUntil(5000) { viewModel().state.value.connectionErrorSnackVisible }
        compose.onNodeWithText("No internet connection").assertExists()

        callbacks.forEach { it.onAvailable(network) }
        compose.waitUntil(5000) { !viewModel().state.value.connectionErrorSnackVisible }
        compose.onNodeWithText("No internet connection").assertDoesNotExist()
        // The recheck a second later finds Wi-Fi, so the snackbar stays hidden.
        Thread.sleep(1500)
        compose.waitForIdle()
        assertFalse(viewModel().state.value.connectionErrorSnackVisible)
        // Exactly one ConnectionObserver is in the graph, so only one observer reacts to the
        // callbacks.
        assertEquals(1, koin.getAll<ConnectionObserver>().size)

        // A network back with no transport that counts (USB here) fails the recheck.
        callbacks.forEach { it.onLost(network) }
        activeNetworkWith(NetworkCapabilities.TRANSPORT_USB)
        callbacks.forEach { it.onAvailable(network) }
        // onAvailable first hides the snackbar, then the recheck finds only USB and shows it
        // again; the two waits check that order.
        compose.waitUntil(5000) { !viewModel().state.value.connectionErrorSnackVisible }
        compose.waitUntil(5000) { viewModel().state.value.connectionErrorSnackVisible }
        compose.onNodeWithText("No internet connection").assertExists()
    }

    @Test
    fun updateEventSwitchesToTheUpdateScreenAndSavesIt() {
        compose.runOnUiThread { viewModel().onAction(UpdateAvailableEvent) }
        compose.onNodeWithTag("update").assertExists()
        // Recreating the activity checks that the update screen comes back from saved state.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithTag("update").assertExists()
        assertEquals(ScreenType.UPDATE, viewModel().state.value.currentScreen)
    }

    @Test
    fun wrongTypedSavedScreenFallsBackToStart() {
        // The saved screen is a String rather than the type the view model expects, so it falls
        // back to START and removes the key.
        val handle = SavedStateHandle(mapOf("screen" to "UPDATE"))
        val vm = MainActivityViewModel(handle, koin.get())
        assertEquals(ScreenType.START, vm.state.value.currentScreen)
        assertFalse(handle.contains("screen"))
    }
}
