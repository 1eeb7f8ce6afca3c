/*
 * Carries only a message, and extends Throwable directly rather than Exception.
 */
package org.melvorix.client1.app.presentation

internal class OnCreateException(
    message: String
): Throwable(message)
