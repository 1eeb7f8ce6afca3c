/*
 * Launches one concurrent lookup per query inside a producer scope, so every query that finds
 * domains sends its list into the same channel. Queries come from crossing the resolver's DNS
 * servers and the DoH endpoints with every given domain. Each query runs on Dispatchers.IO as a
 * child of the producer scope, so the producer does not complete before its queries do. invoke
 * itself returns as soon as all are launched.
 */
package org.galtalin.domain.resolver.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

import unnamed.QueryTarget

internal class DnsQueryLauncher(
    private val resolver: DnsDomainResolver,
    private val domains: Array<String>,
) : suspend (ProducerScope<List<String>>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<List<String>>) {
        // Snapshot of the server list taken once; servers added later are not queried by this
        // call.
        val servers = resolver.dnsServers.value

        // split keeps any spaces around commas, so entries must be listed without them.
        val endpoints = System.getProperty("melvorix.dohEndpoints")?.split(",")?.toTypedArray() ?: arrayOf(
            "https://dns.google.com/resolve?type=16",
            "https://cloudflare-dns.com/dns-query?ct=application/dns-json&type=TXT"
        )

        // one query per server and domain
        val txtQueries = servers.flatMap { server ->
            domains.map { domain ->
                TxtDomainResolver(
                    domain,
                    server,
                    resolver.logger,
                    resolver.parser,
                    resolver.services
                )
            }
        }
        // one query per DNS-over-HTTPS endpoint and domain; the setting melvorix.dohEndpoints
        // (comma-separated) replaces the endpoints
        val dohQueries = endpoints.flatMap { endpoint ->
            domains.map { domain ->
                DnsAQuery(
                    endpoint,
                    domain,
                    resolver.parser,
                    resolver.httpClient,
                    resolver.services,
                    resolver.logger
                )
            }
        }
        // Example: 2 servers, 3 domains and the 2 default endpoints give 6 TXT queries and 6 DoH
        // queries, 12 in all, with the TXT ones launched first.
        val queries: List<QueryTarget> = txtQueries + dohQueries
        for (query in queries) {
            producer.launch(Dispatchers.IO, block = QueryResultCollector(query, producer))
        }
    }
}
