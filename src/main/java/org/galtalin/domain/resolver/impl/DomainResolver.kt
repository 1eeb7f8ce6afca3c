/*
 * Resolves which API domain the client should use. It derives a partner tier from an encoded value
 * in preferences, or from the device's UTC offset when that value is missing or invalid. The tier
 * picks encoded hosts from KeysProvider, which are decoded and checked for "/status.json" in the
 * coroutine scope of DnsDomainResolver. fetchStatusDomains returns the first successful,
 * non-banned domain that the status flow emits. Both safe-domain methods store a fixed default
 * domain under one preferences key, and updateSafeDomain also clears the attempts counter.
 */
package org.galtalin.domain.resolver.impl

import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.galtalin.domain.preferences.domain.model.TimeZoneUral
import org.galtalin.domain.resolver.api.domain.model.PartnerType
import unnamed.StringCodec
import unnamed.SafeDomainResolver
import unnamed.TierPrefixSettings
import unnamed.Source
import unnamed.Gateway
import unnamed.Mediator
import unnamed.KeysProvider
import unnamed.ResolverLogger
import unnamed.Adapter
import unnamed.Success
import unnamed.TextFormat
import unnamed.prefs

class DomainResolver(
    val baseUrl: String,
    val domainStore: DnsDomainResolver,
    val logger: ResolverLogger,
    val prefsWriter: Adapter,
    val remoteSource: StringCodec,
    val config: TierPrefixSettings,
    val preferences: Source,
    val partnerInfo: Gateway,
    val appSettings: Mediator,
    val keysProvider: KeysProvider
) : SafeDomainResolver {
    /**
     * The tier constants are single-bit flags: bits 0, 4, 8, 12, 16 and 20 for the named tiers and
     * bit 24 for VIP. The PLUS_* borders are whole UTC-offset hours.
     */
    companion object {
        const val DEFAULT_ZERO = 0
        private const val PSEUDO_RANDOM_KEY = "NewSomeShitForUser2"
        private const val SAFE_DOMAIN_KEY = "SAFE_DOMAIN"
        private const val ATTEMPTS_VALUE_KEY = "ATTEMPTS_VALUE"
        private const val DEFAULT_DOMAIN = "https://api.betting.example"
        private const val SEPARATOR = "*"
        private const val PLUS_3_BORDER = 2
        private const val PLUS_9_BORDER = 6
        private const val PLUS_16_BORDER = 13
        internal const val DEMO_VIP = 1 shl 24
        private const val SILVER_BORDER = 1 shl 16
        private const val SILVER_THEN_10_BORDER = 1 shl 8
        private const val GOLDEN_BORDER = 1 shl 20
        private const val GOLDEN_THEN_1_BORDER = 1 shl 12
        private const val BRONZE_BORDER = 1 shl 0
        private const val BRONZE_THEN_1_BORDER = 1 shl 4
    }

    val session get() = logger
    val prefsRepository get() = preferences
    val prefsRepositoryLazy = lazy { preferences }
    val stringCodec get() = remoteSource

    /**
     * Each tier maps to one host, and both DEFAULT and VIP use the default host. The returned
     * strings are still encoded; buildUrlList decodes them.
     */
    suspend fun fetchHosts(tier: PartnerGroup): Array<String> {
        return when (tier) {
            PartnerGroup.DEFAULT -> arrayOf(keysProvider.defaultHost())
            PartnerGroup.LOW_THEN_1K -> arrayOf(keysProvider.lowThen1kHost())
            PartnerGroup.MORE_THEN_1K -> arrayOf(keysProvider.moreThen1kHost())
            PartnerGroup.PARTNER_LOW_THEN_10K -> arrayOf(keysProvider.partnerLowThen10kHost())
            PartnerGroup.PARTNER_MORE_THEN_10K -> arrayOf(keysProvider.partnerMoreThen10kHost())
            PartnerGroup.URAL_PLUS -> arrayOf(keysProvider.uralPlusHost())
            PartnerGroup.URAL_MINUS -> arrayOf(keysProvider.uralMinusHost())
            PartnerGroup.VIP -> arrayOf(keysProvider.defaultHost())
        }
    }

    /**
     * Used instead of fetchHosts when baseUrl contains the checked substring. Here DEFAULT and VIP
     * share the above-1K host, and LOW_THEN_1K shares the partner below-10K host.
     */
    suspend fun fetchHostsOther(tier: PartnerGroup): Array<String> {
        return when (tier) {
            PartnerGroup.VIP,
            PartnerGroup.MORE_THEN_1K,
            PartnerGroup.DEFAULT -> arrayOf(keysProvider.moreThen1kHost())
            PartnerGroup.LOW_THEN_1K,
            PartnerGroup.PARTNER_LOW_THEN_10K -> arrayOf(keysProvider.partnerLowThen10kHost())
            PartnerGroup.PARTNER_MORE_THEN_10K -> arrayOf(keysProvider.partnerMoreThen10kHost())
            PartnerGroup.URAL_PLUS -> arrayOf(keysProvider.uralPlusHost())
            PartnerGroup.URAL_MINUS -> arrayOf(keysProvider.uralMinusHost())
        }
    }

    /**
     * The stored value decodes to a string split on "*". The first part must equal
     * config.expectedPrefix and the last part must parse as an Int, otherwise the tier comes from
     * the time zone.
     */
    suspend fun resolveTier(ural: TimeZoneUral): PartnerGroup {
        try {
            val storedValue = preferences
                    .store
                    .prefs
                    .getString(PSEUDO_RANDOM_KEY, "")
                    .orEmpty()
            val decoded = remoteSource.decode(storedValue, true)
            val parts = decoded.split(SEPARATOR)
            if (parts.firstOrNull() == config.expectedPrefix.value) {
                val tierValue = parts.lastOrNull()?.toIntOrNull()
                if (tierValue != null) {
                    // The VIP flag wins over any other bits; otherwise the value must match a tier exactly
                    val flags = if (tierValue and DEMO_VIP != 0) DEMO_VIP else tierValue
                    return when (flags) {
                        // A value matches a branch only when exactly one flag bit is set. For
                        // example, 16 (bit 4) gives URAL_MINUS, while 17 (bits 0 and 4) gives
                        // DEFAULT.
                        BRONZE_BORDER -> PartnerGroup.URAL_PLUS
                        BRONZE_THEN_1_BORDER -> PartnerGroup.URAL_MINUS
                        SILVER_THEN_10_BORDER -> PartnerGroup.PARTNER_LOW_THEN_10K
                        GOLDEN_THEN_1_BORDER -> PartnerGroup.LOW_THEN_1K
                        SILVER_BORDER -> PartnerGroup.PARTNER_MORE_THEN_10K
                        GOLDEN_BORDER -> PartnerGroup.MORE_THEN_1K
                        DEMO_VIP -> PartnerGroup.VIP
                        else -> PartnerGroup.DEFAULT
                    }
                }
            }
            return tierForZone(ural)
        } catch (e: Exception) {
            e.printStackTrace()
            preferences
                .store
                .putString(PSEUDO_RANDOM_KEY, "")
            return tierForZone(ural)
        }
    }

    /**
     * Writes the default domain to the safe-domain key before returning it, so later reads of that
     * key see the same value.
     */
    override suspend fun loadSafeDomain(): String {
        val safeDomain = defaultDomain()
        prefsWriter
            .preferences
            .store
            .putString(SAFE_DOMAIN_KEY, safeDomain)
        return safeDomain
    }

    fun defaultDomain(): String {
        return DEFAULT_DOMAIN
    }

    /**
     * The attempts counter is reset only when it is non-zero, which avoids a preferences write
     * when it is already 0.
     */
    override suspend fun updateSafeDomain(): String {
        val safeDomain = defaultDomain()
        val attempts = appSettings.attemptsStorage
        if (attempts.preferences.store.prefs.getInt(ATTEMPTS_VALUE_KEY, DEFAULT_ZERO) != DEFAULT_ZERO) {
            attempts
                .preferences
                .store
                .prefs
                .edit()
                .putInt(ATTEMPTS_VALUE_KEY, DEFAULT_ZERO)
                .apply()
        }
        prefsWriter
            .preferences
            .store
            .putString(SAFE_DOMAIN_KEY, safeDomain)
        return safeDomain
    }

    /**
     * Only OTHER maps to the partner below-10K tier. Both Ural zones map to DEFAULT.
     */
    fun tierForZone(ural: TimeZoneUral): PartnerGroup {
        return when (ural) {
            TimeZoneUral.OTHER -> PartnerGroup.PARTNER_LOW_THEN_10K
            else -> PartnerGroup.DEFAULT
        }
    }

    /**
     * Suspends until the status flow emits a Success that passes BannedDomainPredicate and whose
     * domain is neither blank nor "ignoreBan". Each response is logged and passed to
     * DomainCheckFailureHandler before it is filtered.
     */
    override suspend fun fetchStatusDomains(): String {
        val store = domainStore
        val transformed = store.statusFlow
            .onEach { response -> logger.log("DomainResolverImpl | Response: $response") }
        val intermediate = transformed.onEach(DomainCheckFailureHandler(this)::handle).filterIsInstance<Success>()
        val responses = intermediate.map { it.value }.filter { BannedDomainPredicate(it) }
        // mapUrls decodes an empty array, so the hosts always come from buildUrlList.
        val hosts = mapUrls().ifEmpty { buildUrlList() }
        // Start checking the hosts only when no check is running yet
        val job = store.job
        // A new host check starts only when no job exists or the previous job has finished. A call
        // made while a check is running just waits on the shared flow.
        if (job == null || !job.isActive) {
            store.job = store.scope.launch {
                store.checkHosts(hosts, "/status.json", "https://")
            }
        }
        return responses
            .first { it.domain.isNotBlank() && it.domain != "ignoreBan" }
            .domain
    }

    suspend fun mapUrls(): Array<String> {
        val urls = emptyArray<String>()
        return urls
            .map { url -> remoteSource.decode(url, true) }
            .toTypedArray()
    }

    /**
     * The listed partner types use one partner host. Every other type derives a tier from the
     * device's UTC offset.
     */
    suspend fun buildUrlList(): Array<String> {
        val urls = when (partnerInfo.partnerType) {
            PartnerType.ONJABET, PartnerType.ONE_X_CASINO_38, PartnerType.APP_300, PartnerType.B2B_PLATFORM -> {
                val urls = arrayOf(keysProvider.partnerHost())
                logger.log("Txt: ${TextFormat.format(urls)}")
                urls
            }
            else -> {
                val current = Date().time
                val timeZone = TimeZone.getDefault()
                // Integer division of the offset in milliseconds truncates to whole hours. For
                // example, UTC+5:30 is 19,800,000 ms, which gives 5 and falls in 2 until 6
                // (URAL_PLUS). UTC+9 gives 9, which falls in 6 until 13 (URAL_MINUS). Any negative
                // offset gives OTHER.
                val utc = timeZone.getOffset(current).div(1_000 * 60 * 60)
                val timeZoneUral = when (utc) {
                    in PLUS_3_BORDER until PLUS_9_BORDER -> TimeZoneUral.URAL_PLUS
                    in PLUS_9_BORDER until PLUS_16_BORDER -> TimeZoneUral.URAL_MINUS
                    else -> TimeZoneUral.OTHER
                }
                val tier = resolveTier(timeZoneUral)
                if (baseUrl.contains("org.melbet")) {
                    fetchHostsOther(tier)
                } else {
                    fetchHosts(tier)
                }
            }
        }
        // Decoding is done after host selection on both paths, so checkHosts receives plain host
        // strings.
        return urls.map { url -> remoteSource.decode(url, true) }.toTypedArray()
    }
}
