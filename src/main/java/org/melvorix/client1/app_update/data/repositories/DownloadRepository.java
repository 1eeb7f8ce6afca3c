/*
 * Keeps the three data sources that the download work needs and hands each call to a block built
 * by DownloadRepositoryBlocks from this repository and the call's arguments. The caller's
 * coroutine suspends in withContext until that block finishes, and the block's result comes back
 * through the continuation.
 */
package org.melvorix.client1.app_update.data.repositories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ApkLocalDataSource;
import unnamed.DownloadApi;
import unnamed.DownloadFileStore;
import unnamed.DownloadInfo;

/**
 * Runs the download and file-writing work in context Dispatchers.IO through withContext.
 */
public final class DownloadRepository {
    public final DownloadApi downloadApi;
    public final DownloadFileStore fileStore;
    public final ApkLocalDataSource apkWriter;

    public DownloadRepository(DownloadApi downloadApi, DownloadFileStore fileStore, ApkLocalDataSource apkWriter) {
        // getClass() throws NullPointerException on a null argument, so a repository can never
        // hold a null dependency.
        downloadApi.getClass();
        fileStore.getClass();
        apkWriter.getClass();
        this.downloadApi = downloadApi;
        this.fileStore = fileStore;
        this.apkWriter = apkWriter;
    }

    /**
     * Returns withContext's result unchanged, which may be COROUTINE_SUSPENDED.
     */
    public final Object initDownload(String url, String fileName, Continuation<? super DownloadInfo> continuation) {
        // The block captures this repository, so it can reach downloadApi, fileStore and apkWriter
        // while it runs on the other dispatcher.
        Function2 block = DownloadRepositoryBlocks.initDownload(this, url, fileName);
        return BuildersKt.withContext(Dispatchers.getIO(), block, continuation);
    }

    public final Object writeApkToFile(String url, DownloadInfo downloadInfo, Continuation<? super Unit> continuation) {
        Function2 block = DownloadRepositoryBlocks.writeApkToFile(this, url, downloadInfo);
        // The block's own value is dropped. If withContext suspended, the COROUTINE_SUSPENDED
        // marker passes through so the caller resumes later; otherwise Unit is returned whatever
        // the block gave back.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), block, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
