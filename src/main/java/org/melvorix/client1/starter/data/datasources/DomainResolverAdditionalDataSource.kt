/*
 * Asks the default domain's status.json whether it is available, using a StatusService created
 * from the network client. Only a 200 response whose body reports available yields true.
 */
package org.melvorix.client1.starter.data.datasources

import unnamed.DomainDefaults
import unnamed.EventRouter
import unnamed.NetworkClient
import unnamed.StatusService
import unnamed.body
import unnamed.rawResponse

class DomainResolverAdditionalDataSource(
    private val eventRouter: EventRouter,
    val networkClient: NetworkClient,
) : StarterDataSource {
    /**
     * A lambda, so each call creates a new service.
     */
    private val service: () -> StatusService = { networkClient.create(StatusService::class.java) }

    override suspend fun checkDomainAvailability(): Boolean {
        return try {
            val statusService = service()
            val mainDomain = DomainDefaults.domain
            val mainDomainStatusResponse = statusService.get(url = "$mainDomain/status.json")
            return if (mainDomainStatusResponse.rawResponse.code == 200) {
                // A missing body counts as unavailable.
                mainDomainStatusResponse.body?.available ?: false
            } else {
                return false
            }
        } catch (e: Exception) {
            // Any thrown exception reports the domain as unavailable.
            false
        }
    }
}
