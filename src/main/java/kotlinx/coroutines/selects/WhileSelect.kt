/*
 * Runs select rounds one after another, stopping once the chosen clause's result is false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.selects

import kotlin.coroutines.coroutineContext

public suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    var shouldContinue = true

    while (shouldContinue) {
        // A new instance each round, so builder registers its clauses on a fresh select.
        val selectImplementation = SelectImplementation<Boolean>(coroutineContext)
        builder(selectImplementation)
        shouldContinue = selectImplementation.doSelect()
    }
}
