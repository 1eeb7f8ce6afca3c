/*
 * Runs the app's starter screen under Robolectric against a local HTTP server that answers
 * /status.json with whatever the tests put in status. The companion object starts that server once
 * and points the melvorix.domain system property at it. Tests read the live StarterViewModel from
 * the activity and pull collaborators from Koin. They poll with waitFor, which advances the main
 * looper between checks. tearDown stops Koin and resets status, so each test starts from an
 * available domain.
 */
package org.melvorix.client1.starter

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.activity.compose.setContent
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.melvorix.client1.R
import org.melvorix.client1.analytics.AppsFlyerLogger
import org.melvorix.client1.app.extensions.CoroutineLauncher
import org.melvorix.client1.app.presentation.MainActivity
import org.melvorix.client1.starter.data.datasources.StarterDataSource
import org.melvorix.client1.starter.presentation.StarterScreenKt
import org.melvorix.client1.starter.presentation.StarterViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConnectionObserver
import unnamed.DispatchFunction
import unnamed.LoadingUiState
import unnamed.PreferencesStorage
import unnamed.SafeDomainResolver
import unnamed.SafeDomainHolder
import unnamed.StarterAnalytics
import unnamed.StarterRouter
import unnamed.StarterState
import unnamed.StarterUseCase
import unnamed.StepIndicator

/** The starter screen and its load sequence, from the app's start against a local main domain. */
@RunWith(RobolectricTestRunner::class)
internal class StarterTest {
    /**
     * Launches MainActivity before each test; viewModel() and the koin getter both depend on that
     * launch.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter rather than a stored value, so each access reads the current global context instead
     * of one that tearDown has already stopped.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        // Stopping Koin after each test lets the next test's activity start a new context.
        stopKoin()
        // status lives in the companion object and is shared by every test, so changes made by
        // mainDomainIsAvailableOnlyWhenStatusJsonSaysSo must be undone here.
        status = 200 to "{\"available\":true}"
    }

    private fun viewModel(): StarterViewModel {
        val store = compose.activity.viewModelStore
        // single() throws if the store holds no StarterViewModel or more than one.
        return store.keys().mapNotNull { store[it] as? StarterViewModel }.single()
    }

    /** Runs the main looper (the view model's scope) and the other threads until done holds. */
    private fun waitFor(seconds: Long = 30, done: () -> Boolean) {
        // With the default of 30 seconds the deadline is 30000 ms from now.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Runs main-looper tasks due within the next 50 ms of looper time, then sleeps 20 ms
            // of real time so the server and coroutine threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun startShowsTheStarterScreenWithLogoStepsAndMessage() {
        compose.onNodeWithContentDescription("Melvorix").assertExists()
        compose.onAllNodesWithTag("step").assertCountEquals(8)
        compose.onNodeWithText("Loading…").assertExists()

        // DispatchFunction 7: done steps and the current one get their balls, later ones the shadow.
        val ui = DispatchFunction(7).invoke(StarterState("m", count = 2)) as LoadingUiState
        val steps = ui.steps.map { it as StepIndicator }
        assertEquals(listOf(R.drawable.ic_ball_1, R.drawable.ic_ball_2, R.drawable.ic_ball_3), steps.take(3).map { it.icon })
        assertTrue(steps.drop(3).all { it.icon == R.drawable.ic_shadow_ball })
        // With count = 2, steps 0 and 1 are done and step 2 is current, so exactly the first three
        // get ball icons.
        assertEquals(listOf(2), steps.filter { it.current }.map { it.index })
        assertEquals(R.drawable.start_application_logo_new, ui.imageRes)
    }

    @Test
    fun loadSequenceResolvesChecksStepsAndFinishes() {
        val finished = AtomicInteger()
        val vm = viewModel()
        compose.runOnUiThread {
            // Calls the composable's compiled form directly, passing the current composer and 0
            // for the changed flags; the lambda counts each finish.
            compose.activity.setContent { StarterScreenKt.CollectSideEffect(vm, { finished.incrementAndGet() }, currentComposer, 0) }
        }
        compose.waitForIdle()
        // The domain must be resolved before it can be compared with the saved preference.
        waitFor { !vm.getRetriesState().isResolvingDomain }
        assertTrue(SafeDomainHolder.safeDomain.isNotEmpty())
        val preferences = koin.get<PreferencesStorage>().preferences
        assertEquals(SafeDomainHolder.safeDomain, preferences.getString("SAFE_DOMAIN", null))
        waitFor { requests.get() > 0 }
        // Nothing steps before AppsFlyer's conversion data has come (or its wait has ended).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0, vm.getRetriesState().count)

        koin.get<AppsFlyerLogger>().stopTracking()
        waitFor { finished.get() >= 1 }
        // All 8 steps shown by the first test are completed by the time the finish callback fires.
        assertEquals(8, vm.getRetriesState().count)
        assertTrue(preferences.getBoolean("ALREADY_SEND_REF_LOGGING_1", false))
    }

    @Test
    fun connectionBackChecksTheDomainAgain() {
        val vm = viewModel()
        waitFor { !vm.getRetriesState().isResolvingDomain && requests.get() > 0 }
        Thread.sleep(1500)
        val before = requests.get()
        val connection = koin.get<ConnectionObserver>()
        // Dropping and then restoring the connection must trigger a fresh /status.json request
        // beyond the baseline taken above.
        connection.connectionState.value = false
        Thread.sleep(300)
        connection.connectionState.value = true
        waitFor { requests.get() > before }
    }

    @Test
    fun mainDomainIsAvailableOnlyWhenStatusJsonSaysSo() = runBlocking {
        val source = koin.get<StarterDataSource>()
        // Traced cases: 200 with true gives true; 200 with false gives false; 500 gives false even
        // though the body says true; a closed local port gives false.
        assertTrue(source.checkDomainAvailability())
        status = 200 to "{\"available\":false}"
        assertFalse(source.checkDomainAvailability())
        status = 500 to "{\"available\":true}"
        assertFalse(source.checkDomainAvailability())
        System.setProperty("melvorix.domain", "http://127.0.0.1:9")
        try {
            assertFalse(source.checkDomainAvailability())
        } finally {
            // Restored in finally so later tests still reach the local server.
            System.setProperty("melvorix.domain", domain)
        }
    }

    @Test
    fun failingJobsReachTheirHandlersAndTheLauncherRetriesAsItsFlagsSay() {
        val err = ByteArrayOutputStream()
        val saved = System.err
        // Autoflush makes each printed error visible at once to the polling below.
        System.setErr(PrintStream(err, true))
        try {
            val resolver = object : SafeDomainResolver {
                override suspend fun loadSafeDomain() = error("no safe domain")
                override suspend fun updateSafeDomain() = error("resolver down")
                override suspend fun fetchStatusDomains() = error("no status")
            }
            val vm = StarterViewModel(resolver, koin.get<StarterUseCase>(), koin.get(), koin.get(), koin.get(), koin.get(),
                StarterRouter(), StarterAnalytics(koin.get()))
            // The resolver's errors reach stderr, and isResolvingDomain stays set because no
            // update ever succeeds.
            waitFor { err.toString().contains("resolver down") }
            assertTrue(vm.getRetriesState().isResolvingDomain)
        } finally {
            System.setErr(saved)
        }

        // SupervisorJob keeps one failed child from cancelling the other launched jobs.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // Bit 4: a delay of 3 s, and at most 3 retries without bit 2; the handler gets the last error.
        val runs = AtomicInteger()
        val errors = CopyOnWriteArrayList<Throwable>()
        CoroutineLauncher.launchJobWithRetryWhenError(scope, "test", { _: CoroutineScope, _: Any? -> runs.incrementAndGet(); error("run ${runs.get()}") },
            { e: Throwable -> errors.add(e) }, 4)
        waitFor(15) { errors.isNotEmpty() }
        // Flags 4 give one run plus 3 retries, so 4 runs. The three 3 s delays take about 9 s,
        // inside the 15 s limit.
        assertEquals(4, runs.get())
        assertEquals("run 4", errors.single().message)
        // checkCurrentDomain's flags (106, bit 2 set): it keeps retrying, every 5 s.
        val retried = AtomicInteger()
        CoroutineLauncher.launchJobWithRetryWhenError(scope, "test", { _: CoroutineScope, _: Any? -> retried.incrementAndGet(); error("again") },
            { e: Throwable -> errors.add(e) }, 106)
        // With a 5 s delay the second run comes after about 5 s, inside the 8 s limit.
        waitFor(8) { retried.get() == 2 }
        // Only the first job's error is present, so the 106 job has not called its handler while
        // it keeps retrying.
        assertEquals(1, errors.size)
        // Cancelling the scope ends the job that would otherwise retry without end.
        scope.cancel()
    }

    companion object {
        /**
         * Incremented on the server's handler thread and read by the test thread.
         */
        private val requests = AtomicInteger()

        @Volatile
        private var status = 200 to "{\"available\":true}"

        /** The app's main domain, a local server answering /status.json with status. */
        private val domain: String = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).run {
            createContext("/status.json") { exchange ->
                requests.incrementAndGet()
                // Reading the pair once keeps the code and body from the same assignment.
                val (code, body) = status
                val bytes = body.toByteArray()
                // The content length is the body's byte count, set before the body is written.
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
            "http://127.0.0.1:${address.port}"
        }

        init {
            // Runs after domain is initialised, because initialisers run in declaration order, and
            // before any test touches the class's members.
            System.setProperty("melvorix.domain", domain)
        }
    }
}
