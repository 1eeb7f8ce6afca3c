/*
 * Fetches release data from a fixed endpoint, runs the body through AppUpdateMapper, decodes it as
 * ReleaseResponse JSON and reduces it to an AppUpdateInfo holding the APK URL and version.
 */
package org.melvorix.client1.app_update.data.repositories

import kotlinx.serialization.json.Json
import org.melvorix.client1.app_update.data.mappers.AppUpdateMapper
import unnamed.ApiProvider
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppUpdateInfo
import unnamed.ReleaseResponse
import unnamed.UpdateData
import unnamed.Version

class AppUpdateRepositoryImpl(
    private val mapper: AppUpdateMapper,
    private val json: Json,
    private val apiProvider: ApiProvider,
    private val config: AppConfig,
) : AppUpdateRepository {
    /**
     * Starts with an empty URL and version 0.0.0.
     */
    override var updateInfo = AppUpdateInfo(apkUrl = "", version = Version.parse("0.0.0"))

    override suspend fun checkUpdate(): AppUpdateInfo {
        val data = mapper(
            apiProvider.provider()
                .get(
                    AppConstants.baseUrl + "/releases_android/sample_app/ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                )
                .string(),
        )

        // Throws if the mapped body is not valid ReleaseResponse JSON, so the failure reaches the
        // caller of checkUpdate.
        val model = json.decodeFromString(ReleaseResponse.serializer(), data)

        // A missing release gives 0.0.0 versions and an empty URL, and each null field inside a
        // release falls back the same way, so a null minVersion becomes 0.0.0.
        val updateData = model.release?.let { release ->
            UpdateData(
                minimalVersion = Version.parse(release.minVersion ?: "0.0.0"),
                version = Version.parse(release.version ?: "0.0.0"),
                url = release.url.orEmpty(),
                compatibleVersions = release.versions.orEmpty().map { Version.parse(it) },
            )
        } ?: UpdateData(
            minimalVersion = Version.parse("0.0.0"),
            version = Version.parse("0.0.0"),
            url = "",
            compatibleVersions = emptyList(),
        )

        return AppUpdateInfo(
            apkUrl = updateData.url,
            version = updateData.version,
        )
    }

}
