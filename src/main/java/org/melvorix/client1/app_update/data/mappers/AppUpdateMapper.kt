package org.melvorix.client1.app_update.data.mappers

import unnamed.Context2

class AppUpdateMapper(
    private val updateSource: Context2,
) {

    /**
     * Passes the fetched body through updateSource.load; the repository decodes whatever this
     * returns as JSON.
     */
    suspend operator fun invoke(body: String): String {
        return updateSource.load(body)
    }


}
