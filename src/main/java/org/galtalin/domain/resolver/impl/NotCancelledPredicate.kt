/*
 * A flow predicate that ignores the emitted list and passes only while the shared cancelled flag
 * is unset.
 */
package org.galtalin.domain.resolver.impl

import java.util.concurrent.atomic.AtomicBoolean

internal class NotCancelledPredicate(
    private val cancelled: AtomicBoolean,
) : suspend (List<String>) -> Boolean {

    override suspend fun invoke(value: List<String>): Boolean {
        return !cancelled.get()
    }
}
