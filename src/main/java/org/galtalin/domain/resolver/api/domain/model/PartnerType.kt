/*
 * Partner types, with DEFAULT first and an empty companion object.
 */
package org.galtalin.domain.resolver.api.domain.model

enum class PartnerType {
    DEFAULT,
    ONJABET,
    ONE_X_CASINO_38,
    APP_300,
    B2B_PLATFORM;

    companion object
}
