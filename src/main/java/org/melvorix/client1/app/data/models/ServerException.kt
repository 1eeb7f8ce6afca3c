/*
 * An I/O exception that carries a mutable error code and an optional server error source. The
 * plain constructors leave the code at unknown. The numeric constructor looks the number up among
 * the ErrorsCode entries. The ErrorCode constructor stores the given code, or unknown when it is
 * null.
 */
package org.melvorix.client1.app.data.models

import java.io.IOException
import java.io.Serializable
import org.melvorix.client1.app.data.errors.ErrorsCode
import unnamed.ErrorCode
import unnamed.ServerErrorSource

open class ServerException : IOException, Serializable {
    var errorCode: ErrorCode = ErrorCode.unknown

    var errorSource: ServerErrorSource? = null

    constructor()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)


    constructor(cause: Throwable) : super(cause)


    constructor(
        message: String,
        errorCode: Int,
        serverError: ServerErrorSource? = null,
    ) : super(message) {

        this.errorSource = serverError

        val errorCodeString = errorCode.toString()
        // The number is matched as text against each entry's code or aliases; for example, 404
        // matches an entry whose code or alias is "404", and no match leaves unknown.
        this.errorCode = ErrorsCode.entries.find { entry ->
            entry.code == errorCodeString || entry.aliases.contains(errorCodeString)
        } ?: ErrorCode.unknown
    }

    constructor(
        message: String,
        errorCode: ErrorCode?,
        serverError: ServerErrorSource? = null,
    ) : super(message) {
        this.errorSource = serverError
        this.errorCode = errorCode ?: ErrorCode.unknown
    }


}
