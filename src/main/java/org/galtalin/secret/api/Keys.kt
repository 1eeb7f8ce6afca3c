/*
 * Nests a two-value Variant enum inside an otherwise empty Keys class.
 */
package org.galtalin.secret.api

class Keys {

    enum class Variant {
        PROD, STAGE
    }
}
