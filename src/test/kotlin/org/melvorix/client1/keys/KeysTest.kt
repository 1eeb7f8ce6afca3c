/*
 * Tests the keys, crypt and secret code against the Koin graph that the Robolectric application
 * builds, reading keys through KeysImpl. They cover the host getters and numbered key accessors,
 * how the crypt and secret tokens join their parts, and how hand-built continuation frames pass on
 * their result or fail. They also cover key generation and registration stages, the CryptService
 * request and GetDecryptedKeyUseCase, the captcha alphabet and Payload's JSON form. The resume
 * helper runs a frame against a recording caller on the test thread, so a frame's outcome is
 * checked without a coroutine. Koin is stopped after each test so no graph carries over to the
 * next one.
 */
package org.melvorix.client1.keys

import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.galtalin.crypt.api.domain.usecase.GetDecryptedKeyUseCase
import org.galtalin.crypt.impl.CryptCallContinuation
import org.galtalin.crypt.impl.FetchKeysContinuation
import org.galtalin.crypt.impl.KeyGenerationContinuation
import org.galtalin.crypt.impl.KeyRetrievalContinuation
import org.galtalin.crypt.impl.RegisterKeyContinuation
import org.galtalin.secret.impl.KeysImpl
import org.galtalin.secret.impl.SecurityImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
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
import org.melvorix.client1.app.data.repositories.AppSettingsRepositoryImpl
import org.robolectric.RobolectricTestRunner
import unnamed.CloneableWrapper
import unnamed.StringCodec
import unnamed.CryptKeyProvider
import unnamed.CryptService
import unnamed.DeviceRepositoryImpl
import unnamed.KeyAssembler
import unnamed.KeyConfig
import unnamed.KeyGenerator
import unnamed.KeyRegistry
import unnamed.KeySourceImpl
import unnamed.KeysProvider
import unnamed.Params
import unnamed.ParamsBuilder
import unnamed.Payload
import unnamed.PayloadSource
import unnamed.TextPayload

@RunWith(RobolectricTestRunner::class)
internal class KeysTest {
    /**
     * These are getters, not stored values, so each access reads the application and Koin graph of
     * the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AppLoader>()
    private val koin get() = GlobalContext.get()
    /**
     * The cast throws ClassCastException if the graph binds a KeysProvider that is not KeysImpl.
     */
    private val keys get() = koin.get<KeysProvider>() as KeysImpl

    @After
    fun tearDown() = stopKoin()

    /** Resumes the frame that make builds around a recording caller, and answers what the caller got. */
    private fun resume(result: Result<Any?>, make: (Continuation<Any?>) -> Continuation<Any?>): Result<Any?> {
        // Stays null until the recording caller runs; the `!!` then throws NullPointerException,
        // so this helper fits only frames that resume their caller before resumeWith returns.
        var outcome: Result<Any?>? = null
        // The caller's context is EmptyCoroutineContext, so no dispatcher is involved and the
        // result is recorded on this thread.
        make(Continuation(EmptyCoroutineContext) { outcome = it }).resumeWith(result)
        return outcome!!
    }

    @Test
    fun keysLoadFromTheLibraryAndTheGettersAnswerItsValues() = runBlocking {
        // Reads the getter once so every call below goes to one instance instead of a fresh Koin
        // lookup each time.
        val keys = keys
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
        // By the time the host getters have answered, the library's loading job has completed.
        assertTrue(keys.source.isCompleted)
        // Each accessor form (an invoke-style frame, the currentKey flow and the two await
        // extensions) answers a different numbered key.
        assertEquals("placeholder-key-09", ApiKeyContinuation(keys)())
        assertEquals("placeholder-key-24", keys.currentKey.value)
        assertEquals("placeholder-key-25", keys.awaitKeyStringH())
        assertEquals("placeholder-key-33", HashStringContinuation(keys)())
        assertEquals("placeholder-key-38", keys.awaitKeyFlowB3().value)
        // An index with no key gives null rather than an exception.
        assertNull(KeysImpl.keyValueOf(keys, 39))
    }

    @Test
    fun securityLibraryLoadsAndPassesNoCheck() = runBlocking {
        val security = SecurityImpl()
        // Both values of the flag are tried, and neither check passes for either.
        for (flag in listOf(true, false)) {
            assertFalse(SecurityValidateContinuation(security)(flag))
            assertFalse(SecurityVerifyContinuation(security)(flag))
        }
        assertTrue(SecurityImpl.libraryLoaded.isCompleted)
    }

    @Test
    fun cryptAndSecretTokensJoinKeyResourceAndConfigPartsSecondPartFirst() = runBlocking {
        // The provider is built directly, with a default KeyConfig and its two other dependencies
        // taken from Koin.
        val provider = CryptKeyProvider(app, koin.get(), koin.get(), KeyConfig())
        // The crypt token is key 21, resource 2 and config 2, followed by key 20, resource 1 and
        // config 1, so the second set of parts comes first.
        assertEquals(
            "placeholder-key-21crypt-resource-2crypt-config-2placeholder-key-20crypt-resource-1crypt-config-1",
            suspendCoroutineUninterceptedOrReturn { provider.fetchKeys(it) },
        )
        // The secret token orders each set as config, key, resource, with the second set again
        // first.
        assertEquals(
            "secret-config-2placeholder-key-23secret-resource-2secret-config-1placeholder-key-22secret-resource-1",
            suspendCoroutineUninterceptedOrReturn { KeyAssembler.retrieveKey(provider, it) },
        )
    }

    @Test
    fun resumedFramesHandOnTheirResultOrFailure() {
        // The provider and service are only wrapped by the frames, which must hand the value
        // through untouched.
        val provider = CryptKeyProvider(app, koin.get(), koin.get(), KeyConfig())
        val service = CryptService(GetDecryptedKeyUseCase(keys, koin.get()))
        val failure = Result.failure<Any?>(IllegalStateException("no key"))
        // A success resumed into the frame reaches the caller as the same value, and a failure as
        // the same Result.
        assertEquals(Result.success("token"), resume(Result.success("token")) { FetchKeysContinuation(provider, it) })
        assertEquals(failure, resume(failure) { FetchKeysContinuation(provider, it) })
        assertEquals(Result.success("token"), resume(Result.success("token")) { KeyRetrievalContinuation(KeyAssembler, it) })
        assertEquals(failure, resume(failure) { CryptCallContinuation(service, it) })
    }

    @Test
    fun keyGenerationMixesTheFetchedKeyIntoTheStoredParts() {
        // Waits for the keys library to load, because the generation frame below runs
        // synchronously and reads the stored parts straight away.
        runBlocking { keys.source.await() }
        val generator = KeyGenerator(KeySourceImpl(keys), DeviceRepositoryImpl(koin.get()))
        // The frame starts at stage 2 with a saved prefix, and the value it is resumed with stands
        // for the fetched key.
        val generated = resume(Result.success("ABCDEFGHIJKL")) {
            KeyGenerationContinuation(generator, it).apply { label = 2; savedPrefix = "abcdefghijkl" }
        }
        // The expected string fixes how these two inputs and the stored parts are mixed.
        assertEquals("apblcadceefhgohlidjekrA-BkCeDyE-F1G2HIJKkl_KL", generated.getOrThrow())
        // Stages 0 and 1 end in a NullPointerException; a label past 3 is refused.
        for ((label, error) in listOf(0 to NullPointerException::class, 1 to NullPointerException::class, 4 to IllegalStateException::class)) {
            // Only the stage is set here, so the frame starts without its saved state.
            val outcome = resume(Result.success("x")) { KeyGenerationContinuation(generator, it).apply { this.label = label } }
            assertEquals(error, outcome.exceptionOrNull()!!::class)
        }
    }

    @Test
    fun registrationAddsTheReceivedValueUnderThePendingName() {
        // One builder is given as both the frame's builder and its target, so the value it adds
        // shows up in the Params it answers.
        val builder = ParamsBuilder()
        val params = resume(Result.success("value")) {
            // Stage 3 with a pending name adds the resumed value under that name.
            RegisterKeyContinuation(KeyRegistry(), it).apply { label = 3; this.builder = builder; targetBuilder = builder; name = "key" }
        }
        assertEquals(mapOf("key" to "value"), (params.getOrThrow() as Params).builder.values)
        // Stage 5 is refused with IllegalArgumentException.
        val refused = resume(Result.success("value")) { RegisterKeyContinuation(KeyRegistry(), it).apply { label = 5 } }
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
        // A fresh frame starts at its first stage with nothing set and ends in a
        // NullPointerException.
        val started = resume(Result.success("value")) { RegisterKeyContinuation(KeyRegistry(), it) }
        assertTrue(started.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun cryptServiceCallAnswersLanguageRegionFlagAndTheDecryptedKey() = runBlocking {
        val service = CryptService(GetDecryptedKeyUseCase(keys, koin.get()))
        // The request finishes without suspending, so suspendCoroutineUninterceptedOrReturn hands
        // its Params straight back.
        val params = suspendCoroutineUninterceptedOrReturn { service.request("en", true, it) } as Params
        // The region comes from the JVM's default locale, so this expectation follows the machine
        // the test runs on.
        assertEquals(
            mapOf("language" to "en", "region" to Locale.getDefault().country, "flag" to "true", "key" to "placeholder-key-18"),
            params.builder.values,
        )
    }

    @Test
    fun decryptedKeyIsTheThirdVariantsKeyAndNeedsTheKeyHolder() = runBlocking {
        // This is the same key that the CryptService request adds under "key".
        assertEquals("placeholder-key-18", GetDecryptedKeyUseCase(keys, koin.get())())
        // A proxy KeysProvider whose every method answers null.
        val other = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KeysProvider::class.java)) { _, _, _ -> null } as KeysProvider
        val error = runCatching { GetDecryptedKeyUseCase(other, koin.get<StringCodec>())() }.exceptionOrNull()
        // The use case fails with ClassCastException for a provider that is not KeysImpl.
        assertTrue(error is ClassCastException)
    }

    @Test
    fun captchaAlphabetIsTheCaptchaKeyHandedOnByTheCodec() = runBlocking {
        assertEquals("placeholder-key-08", AppSettingsRepositoryImpl(koin.get(), keys).getCaptchaAlphabet())
    }

    @Test
    fun payloadIsWrittenAndReadAsItsTextAndCloneableWrapperCopiesIt() {
        // TextPayload is written as a bare JSON string, not as an object.
        val json = Json.encodeToString(Payload.serializer(), TextPayload("text"))
        assertEquals("\"text\"", json)
        assertEquals(TextPayload("text"), Json.decodeFromString(Payload.serializer(), json))
        val wrapper = CloneableWrapper(PayloadSource(TextPayload("text")))
        // The clone equals the original, but its delegate is a separate instance.
        val copy = wrapper.clone() as CloneableWrapper
        assertEquals(wrapper, copy)
        assertNotSame(wrapper.delegate, copy.delegate)
    }
}
