/*
 * Unchecked exception carrying no message or cause; only its type identifies it.
 */
package org.melvorix.client1.app.data.errors

class BadDataResponseException : RuntimeException()
