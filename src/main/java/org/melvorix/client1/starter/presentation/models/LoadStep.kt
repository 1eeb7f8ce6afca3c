/*
 * Eight ordered constants, ZERO to SEVEN, with ordinals 0 to 7, plus an empty companion object.
 */
package org.melvorix.client1.starter.presentation.models

internal enum class LoadStep {
    ZERO,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN;

    companion object
}
