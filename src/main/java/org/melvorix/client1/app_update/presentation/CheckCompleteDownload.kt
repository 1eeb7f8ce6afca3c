/*
 * Posts a start event for an empty file and a resume event otherwise, both carrying the url.
 */
package org.melvorix.client1.app_update.presentation

import java.io.File

internal fun DownloadViewModel.checkCompleteDownload(file: File, url : String) {
    if (file.length() == 0L) {
        postEvent(DownloadEvent.StartDownload(url))
    } else {
        postEvent(DownloadEvent.ResumeDownload(url))
    }
}
