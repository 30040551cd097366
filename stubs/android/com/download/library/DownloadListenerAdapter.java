// Stand-in for Downloader (com.download.library), which no registry here serves: only what this
// app calls, under the library's real names, written from the app's callers.
package com.download.library;

import android.net.Uri;

/** Hears of a download, on the main thread; override what is wanted. */
public class DownloadListenerAdapter {

    public DownloadListenerAdapter() {
    }

    /** The response has arrived and the file is about to be written. */
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength, Extra extra) {
    }

    /** {@code downloaded} of {@code length} bytes (-1 if unknown) are written. */
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * The download ended, with {@code throwable} null on success; {@code path} is the file
     * written to. Return true when the result is handled.
     */
    public boolean onResult(Throwable throwable, Uri path, String fileName, Extra extra) {
        return false;
    }
}
