/*
 * Runs one query and forwards its domain list to the producer's channel. Nothing is sent when the
 * query returns null or an empty collection.
 */
package org.galtalin.domain.resolver.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

import unnamed.QueryTarget

internal class QueryResultCollector(
    private val query: QueryTarget,
    private val producer: ProducerScope<List<String>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any Exception from the query or from send is swallowed, so one failing query does not
        // fail the producer scope.
        try {
            val collection = this.query.findDomains().orEmpty()
            if (collection.isNotEmpty()) {
                producer.send(collection.toList())
            }
        } catch (e: Exception) {
            // failed queries are ignored
        }
    }
}
