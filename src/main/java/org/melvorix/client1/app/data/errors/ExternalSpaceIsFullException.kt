package org.melvorix.client1.app.data.errors

/**
 * Внешнее хранилище заполнено.
 */
class ExternalSpaceIsFullException : Exception()
