/*
 * Probes each domain across successive lists that has not been seen before and publishes every
 * result to resolver.results. seenDomains, emittedCount and finished belong to the caller, who
 * reads them after collection. The first entry with a false flag sets finished.
 */
package org.galtalin.domain.resolver.impl

import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DomainEmission
import unnamed.DomainEntry

class DomainFilterCollector(
    private val resolver: DnsDomainResolver,
    private val seenDomains: LinkedHashSet<String>,
    private val emittedCount: Ref.IntRef,
    private val finished: AtomicBoolean,
    private val urlSuffix: String,
    private val baseUrl: String
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) { collectDomains(value) }

    private suspend fun collectDomains(list: List<String>) {
        // Only domains from earlier lists are filtered out; duplicates within one list are not.
        val newDomains = list.filter { it !in seenDomains }
        if (newDomains.isEmpty()) return
        resolver.logger.log("DOMAIN LIST $newDomains")
        newDomains.forEach { domain ->
            seenDomains.add(domain)
            emittedCount.element++
            val entry = try { resolver.queryDomain(domain, urlSuffix, baseUrl) } catch (e: Throwable) { DomainEntry(domain, true) }
            resolver.results.emit(DomainEmission(entry))
            // The return leaves only this list; its remaining domains are neither marked seen nor
            // counted.
            if (!entry.flag) { finished.set(true); return }
        }
    }
}
