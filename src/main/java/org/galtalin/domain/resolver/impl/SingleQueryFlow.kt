/*
 * A flow body that resolves one domain and hands each list to a DomainPairEmitter, which writes
 * string and flag pairs downstream. Each invocation gets a fresh results set, so each collection
 * of the flow has its own state.
 */
package org.galtalin.domain.resolver.impl

import kotlinx.coroutines.flow.FlowCollector

internal class SingleQueryFlow(
    private val resolver: DnsDomainResolver,
    private val domain: String,
    private val urlSuffix: String,
) : suspend (FlowCollector<Pair<String, Boolean>>) -> Unit {

    override suspend fun invoke(downstream: FlowCollector<Pair<String, Boolean>>) {
        val results = LinkedHashSet<String>()

        val flow = resolver.resolveFlow(arrayOf(domain))
        val collector = DomainPairEmitter(results, resolver, urlSuffix, downstream)

        flow.collect(collector)
    }
}
