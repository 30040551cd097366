// Stand-in for Downloader (com.download.library), which no registry here serves: only what this
// app calls, under the library's real names, written from the app's callers.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** A download over HTTP, run on its own thread. */
public class DownloadTask extends Extra {

    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    DownloadTask(Context context) {
        mContext = context;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** The file to write, or an existing directory to write into under the download's name. */
    public void setFile(File file) {
        mFile = file;
    }

    /** Reports progress after every block read instead of about once a second. */
    public void setQuickProgress(boolean quickProgress) {
        mQuickProgress = quickProgress;
    }

    /** Tries again this many times after a failed attempt. */
    public void setRetry(int retry) {
        mRetry = retry;
    }

    /**
     * Asks for the file to be opened when done. The stand-in opens nothing itself; a listener's
     * onResult gets the file.
     */
    public void autoOpenIgnoreMD5() {
        mAutoOpen = true;
    }

    void start(final DownloadListenerAdapter listener) {
        new Thread(() -> run(listener), "DownloadTask").start();
    }

    private void run(DownloadListenerAdapter listener) {
        long begin = SystemClock.elapsedRealtime();
        boolean[] started = {false};
        File[] target = {null};
        Throwable error = null;
        for (int attempt = 0; attempt <= mRetry; attempt++) {
            try {
                download(listener, begin, started, target);
                error = null;
                break;
            } catch (IOException e) {
                error = e;
            }
        }
        Throwable result = error;
        Uri path = target[0] == null ? null : Uri.fromFile(target[0]);
        String fileName = target[0] == null ? null : target[0].getName();
        mMainHandler.post(() -> listener.onResult(result, path, fileName, this));
    }

    private void download(DownloadListenerAdapter listener, long begin, boolean[] started,
                          File[] target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        try {
            String userAgent = connection.getRequestProperty("User-Agent");
            if (blockMaxTime > 0) {
                connection.setReadTimeout((int) Math.min(blockMaxTime, Integer.MAX_VALUE));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + mUrl);
            }
            String disposition = connection.getHeaderField("Content-Disposition");
            String mimetype = connection.getContentType();
            long length = connection.getContentLengthLong();
            File file = targetFile(disposition);
            target[0] = file;
            if (!started[0]) {
                started[0] = true;
                mMainHandler.post(() -> listener.onStart(mUrl, userAgent, disposition, mimetype,
                        length, this));
            }
            long downloaded = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (mQuickProgress || now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        long done = downloaded;
                        mMainHandler.post(() -> listener.onProgress(mUrl, done, length, now - begin));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The set file, or a file in the set directory (the cache directory if none is set). */
    private File targetFile(String disposition) {
        File dir = mFile == null ? mContext.getCacheDir() : mFile;
        if (mFile != null && !mFile.isDirectory()) {
            return mFile;
        }
        return new File(dir, fileName(disposition));
    }

    private String fileName(String disposition) {
        if (disposition != null) {
            int at = disposition.indexOf("filename=");
            if (at >= 0) {
                String name = disposition.substring(at + "filename=".length()).trim();
                int end = name.indexOf(';');
                if (end >= 0) {
                    name = name.substring(0, end);
                }
                name = name.replace("\"", "").trim();
                if (!name.isEmpty()) {
                    return new File(name).getName();
                }
            }
        }
        String path = Uri.parse(mUrl).getLastPathSegment();
        return path == null || path.isEmpty() ? "download" : path;
    }
}
