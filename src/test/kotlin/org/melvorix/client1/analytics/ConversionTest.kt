/*
 * Tests what the app's analytics logger stores when conversion data arrives, and when it stops
 * waiting for that data. Each test feeds a map, null or a failure straight to the logger. It then
 * reads the stored values back through PreferencesStorage from the Koin graph. tearDown stops Koin
 * and clears the static referral, so the next test's app start builds everything fresh.
 */
package org.melvorix.client1.analytics

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.melvorix.client1.app.AppLoader
import org.robolectric.RobolectricTestRunner
import unnamed.PreferencesStorage
import unnamed.ReferralStorage

/** The conversion data that AppsFlyer hands the started app's listener (AppsFlyerLogger's). */
@RunWith(RobolectricTestRunner::class)
internal class ConversionTest {
    /**
     * A getter, so each read reaches the logger of the app that is current now; calling value on
     * analyticsLazy creates it if needed.
     */
    private val logger get() = ApplicationProvider.getApplicationContext<AppLoader>().analyticsLazy.value

    @After
    fun tearDown() {
        stopKoin()
        // The referral is static and outlives Koin, so it is cleared by hand.
        ReferralStorage.referral = null
    }

    /**
     * This returns null for a key that was never written, which separates "not stored" from an
     * empty string.
     */
    private fun stored(key: String) = GlobalContext.get().get<PreferencesStorage>().preferences.getString(key, null)

    @Test
    fun firstLaunchDataIsStoredAndEndsTheWait() {
        logger.onConversionDataSuccess(
            mutableMapOf(
                "is_first_launch" to true, "af_status" to "Non-organic", "campaign" to "spring",
                "af_sub1" to "pb1", "af_sub2" to "click", "af_sub6" to "", "af_siteid" to "site7",
            )
        )
        assertEquals("spring", stored("referral_dl"))
        // Only sub1 and sub2 go into the post-back JSON, as pb and click_id; the empty sub6 adds
        // nothing.
        assertEquals("{\"pb\":\"pb1\",\"click_id\":\"click\"}", stored("post_back"))
        assertEquals("site7", stored("siteId"))
        assertTrue(logger.conversionReceived.value)
    }

    @Test
    fun organicInstallStoresItsTagAndNoPostBackWithoutSub1Sub6OrSub7() {
        logger.onConversionDataSuccess(
            mutableMapOf("is_first_launch" to true, "af_status" to "Organic", "tag" to "t1", "campaign" to "c", "af_sub2" to "click")
        )
        assertEquals("t1", stored("referral_dl"))
        // An organic install still writes post_back and siteId, as empty strings rather than
        // leaving them absent.
        assertEquals("", stored("post_back"))
        assertEquals("", stored("siteId"))
    }

    @Test
    fun nullDataDoesNothingAndALaterLaunchOrAFailureOnlyEndsTheWait() {
        logger.onConversionDataSuccess(null)
        // Null data does not even end the wait.
        assertFalse(logger.conversionReceived.value)

        logger.onConversionDataSuccess(mutableMapOf("is_first_launch" to false, "campaign" to "spring"))
        assertNull(stored("referral_dl"))
        assertTrue(logger.conversionReceived.value)

        // The flag is reset by hand so the failure path is shown to set it on its own.
        logger.conversionReceived.value = false
        logger.onConversionDataFail("timeout")
        assertTrue(logger.conversionReceived.value)
    }
}
