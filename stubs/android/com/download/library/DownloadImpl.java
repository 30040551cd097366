// Stand-in for Downloader (com.download.library), which no registry here serves: only what this
// app calls, under the library's real names, written from the app's callers.
package com.download.library;

import android.content.Context;

/** The downloader; it keeps the application context requests are made with. */
public class DownloadImpl {

    /** The application context, set by {@link #getInstance}. */
    public static volatile Context mContext;

    private static volatile DownloadImpl sInstance;

    private DownloadImpl() {
    }

    public static DownloadImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownloadImpl.class) {
                if (sInstance == null) {
                    mContext = context.getApplicationContext();
                    sInstance = new DownloadImpl();
                }
            }
        }
        return sInstance;
    }
}
