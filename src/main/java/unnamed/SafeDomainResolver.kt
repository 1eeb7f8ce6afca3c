/*
 * Suspending calls through which callers obtain the working domain as a string.
 */
package unnamed

/** The working-domain resolver (org.galtalin.domain.resolver.impl.DomainResolver). */
interface SafeDomainResolver {
    suspend fun loadSafeDomain(): String
    suspend fun updateSafeDomain(): String
    suspend fun fetchStatusDomains(): String
}
