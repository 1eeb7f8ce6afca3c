package org.melvorix.client1.keys

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.galtalin.secret.impl.KeysImpl
import org.galtalin.secret.impl.SecurityImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.melvorix.client.secret.ApiKeyContinuation
import org.melvorix.client.secret.HashStringContinuation
import org.melvorix.client.secret.SecurityValidateContinuation
import org.melvorix.client.secret.SecurityVerifyContinuation
import org.melvorix.client.secret.awaitKeyFlowB3
import org.melvorix.client.secret.awaitKeyStringH
import org.melvorix.client1.app.AppLoader
import org.robolectric.RobolectricTestRunner
import unnamed.Logger2

@RunWith(RobolectricTestRunner::class)
internal class KeysTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppLoader>()
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun keysLoadFromTheLibraryAndTheGettersAnswerItsValues() = runBlocking {
        app
        val keys = koin.get<Logger2>() as KeysImpl
        assertEquals(
            listOf(
                "default.hosts.example", "low-then-1k.hosts.example", "more-then-1k.hosts.example",
                "partner-low-then-10k.hosts.example", "partner-more-then-10k.hosts.example",
                "ural-plus.hosts.example", "ural-minus.hosts.example", "partner.hosts.example",
            ),
            listOf(
                keys.defaultHost(), keys.lowThen1kHost(), keys.moreThen1kHost(), keys.partnerLowThen10kHost(),
                keys.partnerMoreThen10kHost(), keys.uralPlusHost(), keys.uralMinusHost(), keys.partnerHost(),
            ),
        )
        assertTrue(keys.source.isCompleted)
        assertEquals("placeholder-key-09", ApiKeyContinuation(keys)())
        assertEquals("placeholder-key-24", keys.currentKey.value)
        assertEquals("placeholder-key-25", keys.awaitKeyStringH())
        assertEquals("placeholder-key-33", HashStringContinuation(keys)())
        assertEquals("placeholder-key-38", keys.awaitKeyFlowB3().value)
        assertNull(KeysImpl.keyValueOf(keys, 39))
    }

    @Test
    fun securityLibraryLoadsAndRefusesBothChecks() = runBlocking {
        val security = SecurityImpl()
        for (flag in listOf(true, false)) {
            assertFalse(SecurityValidateContinuation(security)(flag))
            assertFalse(SecurityVerifyContinuation(security)(flag))
        }
        assertTrue(SecurityImpl.libraryLoaded.isCompleted)
    }
}
