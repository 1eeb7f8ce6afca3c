/*
 * Mobile service options, each carrying a fixed integer value.
 */
package org.melvorix.client1.advertising.domain.models

enum class MobileServices(val value: Int) {
    GMS(22),
    HMS(33),
    NONE(40);
}
