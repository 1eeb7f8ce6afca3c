/*
 * Three time zone categories: Ural plus, Ural minus and other.
 */
package org.galtalin.domain.preferences.domain.model

enum class TimeZoneUral {
    URAL_PLUS,

    /** Урал отрицательный */
    URAL_MINUS,

    /** Другое */
    OTHER,
}
