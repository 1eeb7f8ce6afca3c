package org.melvorix.client1.starter.data.datasources

/** The starter's data source (the starter module's single): whether the main domain answers. */
interface StarterDataSource {
    suspend fun checkDomainAvailability(): Boolean
}
