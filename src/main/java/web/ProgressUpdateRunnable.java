package web;

import com.bellelin.docs.ui.web.OfficeWebActivity;

public final class ProgressUpdateRunnable implements Runnable {
    public final long downloaded;
    public final DownloadWebSettings outer;
    public final long total;

    public ProgressUpdateRunnable(DownloadWebSettings downloadWebSettings, long downloaded, long total) {
        this.outer = downloadWebSettings;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public final void run() {
        OfficeWebActivity activity = this.outer.activity;
        // Sizes are shown in whole kilobytes. For example, 2048 bytes shows as 2KB and 1500 bytes
        // shows as 1KB.
        activity.views.progressText.setText("正在加载" + (((int) downloaded) / 1024) + "KB/" + (((int) total) / 1024) + "KB，请稍后...");
        // Multiplying by 100 before dividing keeps integer precision. For example, 512 of 2048
        // bytes gives 51200 / 2048 = 25 percent. An unknown total leaves the bar at 0.
        activity.views.progressBar.setProgress(total > 0 ? (int) ((downloaded * 100) / total) : 0);
    }
}
