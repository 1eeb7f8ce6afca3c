/*
 * Passes a raw response body through the injected codec's load call and returns the resulting
 * string.
 */
package org.melvorix.client1.app_update.data.mappers

import unnamed.StringCodec

class AppUpdateMapper(
    private val updateSource: StringCodec,
) {

    suspend operator fun invoke(body: String): String {
        return updateSource.load(body)
    }


}
