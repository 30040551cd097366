/*
 * Runnable that DownloadWebSettings posts to the UI thread after a successful download; it opens
 * the activity's filePath through openDocument.
 */
package web;

import com.bellelin.docs.ui.web.OfficeWebActivity;

public final class OpenDocRunnable implements Runnable {
    public final DownloadWebSettings outer;

    public OpenDocRunnable(DownloadWebSettings downloadWebSettings) {
        this.outer = downloadWebSettings;
    }

    @Override
    public final void run() {
        OfficeWebActivity activity = this.outer.activity;
        activity.openDocument(activity.filePath);
    }
}
