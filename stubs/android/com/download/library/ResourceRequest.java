// Stand-in for Downloader (com.download.library), which no registry here serves: only what this
// app calls, under the library's real names, written from the app's callers.
package com.download.library;

import android.content.Context;

/** One download: its task holds what to fetch and where to put it. */
public class ResourceRequest {

    /** What to fetch and how; set it up before {@link #enqueue}. */
    public DownloadTask mDownloadTask;

    private ResourceRequest(Context context) {
        mDownloadTask = new DownloadTask(context.getApplicationContext());
    }

    public static ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }

    /** Starts the download in the background; {@code listener} hears of it on the main thread. */
    public void enqueue(DownloadListenerAdapter listener) {
        mDownloadTask.start(listener);
    }
}
