package org.galtalin.domain.resolver.impl

/**
 * Проверяет сохранённый домен через /status.json и возвращает его, если он не заблокирован.
 */
internal class DomainStatusContinuation(
    private val resolver: DomainResolver
) {
    suspend fun status(): String {
        val domain = resolver.prefsRepositoryLazy.value.storage.preferences.getString("SAFE_DOMAIN", "") ?: ""
        // Skip the status request when nothing is saved; an empty string means no usable domain.
        if (domain.isEmpty()) return ""
        val result = resolver.domainStore.checkStatus(domain, "/status.json", "https://")
        return if (result.banned) "" else result.domain
    }
}
