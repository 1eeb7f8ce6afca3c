/*
 * Checks the library copies' logic through small, direct inputs under Robolectric. A numbered
 * dispatch function is run with a layout tracker and a saved-state holder. A CoordinatorLayout
 * passes window insets through TypedWrapper to a child's behavior, and a consumer index queue is
 * advanced by compare-and-set. Koin is stopped after each test.
 */
package org.melvorix.client1.library

import android.content.Context
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.melvorix.client1.app.presentation.model.ScreenType
import org.robolectric.RobolectricTestRunner
import unnamed.ConsumerIndexQueue
import unnamed.LayoutTracker
import unnamed.MainActivityState
import unnamed.ObservableState
import unnamed.SavedStateHolder
import unnamed.TargetDispatchFunction
import unnamed.TypedWrapper

/** The library copies' own logic, where a plain input shows what they compute. */
@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun dispatchBranchesGiveTheTrackedResultAndRecoverAWrongSavedScreen() {
        // A LayoutCoordinates proxy that reports itself attached and answers null to every other
        // call.
        val attached = Proxy.newProxyInstance(LayoutCoordinates::class.java.classLoader, arrayOf(LayoutCoordinates::class.java)) { _, method, _ ->
            if (method.name == "isAttached") true else null
        }
        val layout = ObservableState { attached }
        // All three tracked layouts share the one attached state, and the result state answers
        // "result".
        val layouts = LayoutTracker.Layouts().apply {
            firstLayout = layout
            secondLayout = layout
            thirdLayout = layout
            result = ObservableState { "result" }
        }
        // Branch 12 answers the value of the tracked result once the layouts it reads are
        // attached.
        assertEquals("result", TargetDispatchFunction(12, LayoutTracker(layouts)).invoke())

        // A saved screen of "UPDATE" is not restored: branch 20 gives START and clears the stored
        // entry.
        val saved = SavedStateHolder().apply { store.regular["screen"] = "UPDATE" }
        assertEquals(ScreenType.START, (TargetDispatchFunction(20, saved).invoke() as MainActivityState).currentScreen)
        assertTrue(saved.store.regular.isEmpty())
    }

    @Test
    fun coordinatorLayoutHandsItsInsetsToTheChildBehaviors() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val coordinator = CoordinatorLayout(context)
        val received = ArrayList<WindowInsetsCompat>()
        // The child fits system windows, so the coordinator hands the insets to its behavior.
        val child = View(context).apply { fitsSystemWindows = true }
        coordinator.addView(child, CoordinatorLayout.LayoutParams(10, 10).apply {
            behavior = object : CoordinatorLayout.Behavior<View>() {
                // The behavior records the insets it receives and answers them consumed.
                override fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: WindowInsetsCompat) =
                    insets.also { received += it }.consumeSystemWindowInsets()
            }
        })
        // Insets with only a 24-pixel top system window inset.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()
        // TypedWrapper with index 0 acts as the coordinator's insets listener.
        val result = TypedWrapper(0, coordinator).onApplyWindowInsets(coordinator, insets)!!
        assertEquals(listOf(insets), received)
        // The result is consumed because the child's behavior consumed the insets.
        assertTrue(result.isConsumed)
    }

    @Test
    fun theConsumerIndexAdvancesPastZero() {
        // An anonymous subclass of the queue, built with the argument 4.
        val queue = object : ConsumerIndexQueue(4) {}
        // Each compare-and-set from the current index succeeds, so the index moves from 0 to 1 to
        // 2.
        assertTrue(queue.casConsumerIndex(queue.currentIndex(), 1))
        assertTrue(queue.casConsumerIndex(queue.currentIndex(), 2))
        assertEquals(2L, queue.currentIndex())
    }
}
