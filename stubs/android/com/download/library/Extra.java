// Stand-in for Downloader (com.download.library), which no registry here serves: only what this
// app calls, under the library's real names, written from the app's callers.
package com.download.library;

import java.io.File;

/** How a download is made. */
public class Extra {

    protected String mUrl;
    /** The file to write, or the directory to write into. */
    protected File mFile;
    protected boolean mQuickProgress;
    protected int mRetry;
    protected boolean mAutoOpen;
    /** Whether a progress notification is wanted; the stand-in posts none. */
    public boolean mEnableIndicator;
    /** Longest wait, in ms, for data before the attempt fails; 0 waits without limit. */
    public long blockMaxTime;
}
