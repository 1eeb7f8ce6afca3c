package org.galtalin.domain.resolver.impl

import kotlinx.coroutines.CancellationException
import unnamed.ClientFactory
import unnamed.DomainRequest
import unnamed.Registry
import unnamed.Router

class DomainStatusChecker(registry: Registry) : Router {
    companion object { const val DEFAULT_RETRIES = 0 }

    private val primaryClient = ClientFactory(registry, DEFAULT_RETRIES)
    /**
     * checkStatus draws its client from this factory.
     */
    private val clientFactory = ClientFactory(registry, 1)

    override suspend fun checkStatus(request: DomainRequest): String {
        val domain = request.domain ?: ""
        return try {
            // Status is 1 only for a successful response; any thrown error but a cancellation
            // reports 0.
            val response = clientFactory.invoke().fetchData("https://$domain/status.json")
            "domain=$domain&status=${if (response.isSuccessful) 1 else 0}"
        } catch (e: CancellationException) { throw e } catch (e: Throwable) { "domain=$domain&status=0" }
    }
}
