package org.melvorix.client1.app_update.data.repositories;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.ApkFileWriter;
import unnamed.DownloadApi;
import unnamed.DownloadFileStore;
import unnamed.DownloadInfo;
import unnamed.DownloadRepositoryCompanion;
import unnamed.WithContextHelper;
import unnamed.at0;
import unnamed.bl0;
import unnamed.dy0;
import unnamed.vt0;

/**
 * Runs the download and file-writing work in context at0.c through WithContextHelper.K.
 */
public final class DownloadRepository {
    public final DownloadApi downloadApi;
    public final DownloadFileStore fileStore;
    public final ApkFileWriter apkWriter;

    static {
        new DownloadRepositoryCompanion(0);
    }

    public DownloadRepository(DownloadApi downloadApi, DownloadFileStore fileStore, ApkFileWriter apkWriter) {
        downloadApi.getClass();
        fileStore.getClass();
        apkWriter.getClass();
        this.downloadApi = downloadApi;
        this.fileStore = fileStore;
        this.apkWriter = apkWriter;
    }

    /**
     * Returns K's result unchanged, which may be COROUTINE_SUSPENDED.
     */
    public final Object initDownload(String url, String fileName, bl0 continuation) {
        vt0 dispatcher = dy0.a;
        DownloadRepositoryImpl$initDownload$2 mapper = new DownloadRepositoryImpl$initDownload$2(this, url, fileName, null);
        return WithContextHelper.K(at0.c, mapper, continuation);
    }

    public final Object writeApkToFile(String url, DownloadInfo downloadInfo, bl0 continuation) {
        vt0 dispatcher = dy0.a;
        DownloadRepositoryImpl$writeApkToFile$2 mapper = new DownloadRepositoryImpl$writeApkToFile$2(this, url, downloadInfo, null);
        Object result = WithContextHelper.K(at0.c, mapper, continuation);
        // The suspension marker is passed through so the caller suspends. Any other result is
        // discarded and Unit is returned instead.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
