/*
 * Passes the output of apiManager.decode(null, true) to callHelper.resolve and returns that
 * result.
 */
package org.galtalin.domain.resolver.impl

import unnamed.Connector

/**
 * Завершает получение домена через [Connector].
 */
internal class DomainFetchContinuation(
    private val connector: Connector
) {
    suspend fun fetch(): Any? =
        connector.callHelper.resolve(connector.apiManager.decode(null, true))
}
