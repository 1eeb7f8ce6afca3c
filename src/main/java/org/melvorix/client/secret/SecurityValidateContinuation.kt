/*
 * A suspending invokable that passes its flag straight to the injected SecurityImpl's validate
 * call.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.SecurityImpl

internal class SecurityValidateContinuation(
    private val securityImpl: SecurityImpl
) {
    suspend operator fun invoke(flag: Boolean) = securityImpl.validate(flag)
}
