package org.galtalin.domain.resolver.impl

import java.util.LinkedHashSet
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class DomainPairEmitter(
    private val seenDomains: LinkedHashSet<String>,
    private val resolver: DnsDomainResolver,
    private val urlSuffix: String,
    private val downstream: FlowCollector<Pair<String, Boolean>>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) { collectDomains(value) }

    private suspend fun collectDomains(list: List<String>) {
        // Duplicates within a list are also removed here.
        val newDomains = list.filter { it !in seenDomains }.distinct()
        newDomains.forEach { domain ->
            seenDomains.add(domain)
            // Errors that queryDomain throws itself propagate to the caller.
            val entry = resolver.queryDomain(domain, urlSuffix, "https://")
            downstream.emit(entry.domain to entry.flag)
        }
    }
}
