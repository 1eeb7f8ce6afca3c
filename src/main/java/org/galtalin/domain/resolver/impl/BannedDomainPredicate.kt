package org.galtalin.domain.resolver.impl

import unnamed.DomainEntry

/**
 * Пропускает записи, домен которых не заблокирован.
 */
internal object BannedDomainPredicate {
    /**
     * Returning true keeps the entry, so banned domains are filtered out.
     */
    suspend operator fun invoke(data: DomainEntry): Boolean = !data.banned
}
