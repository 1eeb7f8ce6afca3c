/*
 * Extends Throwable directly, so a catch block for Exception will not catch it.
 */
package org.melvorix.client1.app.data.errors

class JsonApiException(
    message: String,
) : Throwable(message)
