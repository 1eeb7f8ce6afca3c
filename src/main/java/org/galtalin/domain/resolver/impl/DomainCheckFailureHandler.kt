/*
 * Reports each domain check result through the resolver session. A banned success returns without
 * calling finishCheck, while an active success or an error finishes the check in the domain store.
 */
package org.galtalin.domain.resolver.impl

import java.net.UnknownHostException

import unnamed.DomainCheckResult
import unnamed.Error
import unnamed.Success

/**
 * Обрабатывает результат проверки доменных кандидатов: сообщает статус и пробрасывает
 * сетевые ошибки вызывающему flow.
 */
internal class DomainCheckFailureHandler(
    private val resolver: DomainResolver
) {
    suspend fun handle(result: DomainCheckResult) {
        when (result) {
            is Success -> {
                resolver.session.report("${result.value.domain} - ${if (result.value.banned) "banned" else "active"}")
                if (result.value.banned) {
                    return
                }

                resolver.domainStore.finishCheck()
                resolver.session.report("checkTxtDomain.limit(1) --> ${result.value.domain}")
            }

            is Error -> {
                resolver.domainStore.finishCheck()
                resolver.session.report("checkTxtDomain.limit(1) --> all domains failed -- ${result.error}")
                // Only UnknownHostException and DomainCheckException are rethrown to the caller;
                // any other error is reported and swallowed.
                if (result.error is UnknownHostException || result.error is DomainCheckException) throw result.error
                return
            }
        }
    }
}
