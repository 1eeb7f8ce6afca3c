package unnamed

// What the resolver's lookups and checks give: the domain lists of a host, each checked domain, and
// the results that DomainResolver.fetchStatusDomains waits on.

/** A checked domain; [banned] (also read as [flag]) unless its status answered 200. */
class DomainEntry(val domain: String, val banned: Boolean) {
    val flag: Boolean get() = banned

    override fun toString() = "DomainEntry(domain=$domain, banned=$banned)"
}

sealed class DomainCheckResult

/** A domain that was checked. */
class DomainEmission(val value: DomainEntry) : DomainCheckResult() {
    override fun toString() = "Success($value)"
}

/** The check ended without a working domain. */
class ResolveFailure(val error: Throwable) : DomainCheckResult() {
    override fun toString() = "Error($error)"
}

typealias Success = DomainEmission
typealias Error = ResolveFailure
typealias SuccessWrapper = DomainEmission
typealias ResultWrapper = DomainCheckResult

/** One lookup of a host's domain list. */
interface HostResolver {
    suspend fun findDomains(): Collection<String>?
}

typealias QueryTarget = HostResolver

object TextFormat {
    fun format(values: Array<String>): String = values.contentToString()
}
