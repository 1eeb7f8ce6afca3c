/*
 * Checked exception with no message or cause, so only its type identifies the failure.
 */
package org.melvorix.client1.app.data.errors

class CorruptedFileException : Exception()
