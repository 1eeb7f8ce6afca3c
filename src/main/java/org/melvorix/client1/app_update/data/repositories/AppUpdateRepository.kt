package org.melvorix.client1.app_update.data.repositories

import unnamed.AppUpdateInfo

/** The update check (the update module's repository); updateInfo is the last release it read. */
interface AppUpdateRepository {
    var updateInfo: AppUpdateInfo

    suspend fun checkUpdate(): AppUpdateInfo
}
