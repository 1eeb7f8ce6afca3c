/*
 * The view model starts on START and switches to UPDATE.
 */
package org.melvorix.client1.app.presentation.model

internal enum class ScreenType {
    START,
    UPDATE
}
