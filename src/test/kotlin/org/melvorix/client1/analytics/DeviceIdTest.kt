/*
 * Checks the device id handed on at start: the Android id with "_2" appended. It is checked on the
 * DeviceInfo from the started graph, then on a fresh DeviceInfo and TargetDispatchFunction(25,
 * app) after Robolectric's secure settings are given a known id.
 */
package org.melvorix.client1.analytics

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.melvorix.client1.app.AppLoader
import org.robolectric.RobolectricTestRunner
import unnamed.DeviceInfo
import unnamed.ReferralStorage
import unnamed.TargetDispatchFunction

/** The device id that the started app hands AppsFlyer (DeviceInfo, through TargetDispatchFunction). */
@RunWith(RobolectricTestRunner::class)
internal class DeviceIdTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppLoader>()

    @After
    fun tearDown() {
        stopKoin()
        ReferralStorage.referral = null
    }

    @Test
    fun deviceIdIsTheAndroidIdWithASuffix() {
        val started = GlobalContext.get().get<DeviceInfo>()
        assertEquals(Settings.Secure.getString(app.contentResolver, "android_id") + "_2", started.androidId)

        // The Koin DeviceInfo was built before this write, so only newly built objects show the
        // new id.
        Settings.Secure.putString(app.contentResolver, "android_id", "a1b2")
        assertEquals("a1b2_2", DeviceInfo(app).androidId)
        assertEquals("a1b2_2", TargetDispatchFunction(25, app).invoke())
    }
}
