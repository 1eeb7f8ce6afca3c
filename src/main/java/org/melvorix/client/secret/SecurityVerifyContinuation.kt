/*
 * A suspending invokable that passes its flag straight to the injected SecurityImpl's verify call.
 */
package org.melvorix.client.secret

import org.galtalin.secret.impl.SecurityImpl

internal class SecurityVerifyContinuation(
    private val securityImpl: SecurityImpl
) {
    suspend operator fun invoke(flag: Boolean) = securityImpl.verify(flag)
}
