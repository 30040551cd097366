/*
 * Replaces the WebView's download handling for OfficeWebActivity. Any download the page starts
 * fetches the activity's url into the app download folder and shows the activity's loading layout.
 * Progress is pushed to the UI thread through ProgressUpdateRunnable. On success the saved path is
 * written to localPath and filePath, the layout is hidden and OpenDocRunnable opens the file; on
 * failure only the layout is hidden. FileOpenClickListener and ShareDialogListener later read the
 * activity fields set here.
 */
package web;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.WebListenerManager;
import com.bellelin.docs.ui.web.OfficeWebActivity;

import java.io.File;
import java.util.Objects;

import util.FileHelper;

public class DownloadWebSettings extends AbsAgentWebSettings {
    public final OfficeWebActivity activity;
    public AgentWeb agentWeb;

    public DownloadWebSettings(OfficeWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public WebListenerManager setDownloader(final WebView webView, DownloadListener downloadListener) {
        // The activity's own activity field is the host context for the download implementation.
        OfficeWebActivity hostActivity = this.activity.activity;
        // bindAgentWebSupport must have been called before setDownloader, otherwise this throws
        // NullPointerException.
        Objects.requireNonNull(this.agentWeb);
        // Anonymous DefaultDownloadImpl that overrides how a request is built, and how it is
        // queued and reported.
        DefaultDownloadImpl agentWebDownloadListener =
                new DefaultDownloadImpl(hostActivity, webView, null) {
                    @Override
                    public ResourceRequest createResourceRequest(String url) {
                        // The folder is created when absent so the task's target exists; the task
                        // is given the folder, not a file name.
                        String appPath = FileHelper.getDownloadDir(mContext);
                        File appFile = new File(appPath);
                        if (!appFile.exists()) {
                            appFile.mkdir();
                        }
                        DownloadImpl dm = DownloadImpl.getInstance(mContext);
                        String downloadUrl = activity.url;
                        // Throws NullPointerException if DownloadImpl.getInstance returned null.
                        Objects.requireNonNull(dm);
                        // the document is always fetched from the activity's url
                        ResourceRequest request = ResourceRequest.with(DownloadImpl.mContext);
                        request.mDownloadTask.setUrl(downloadUrl);
                        request.mDownloadTask.setFile(appFile);
                        request.mDownloadTask.setQuickProgress(true);
                        DownloadTask task = request.mDownloadTask;
                        task.mEnableIndicator = true;
                        task.autoOpenIgnoreMD5();
                        request.mDownloadTask.setRetry(5);  //下载异常，自动重试次数
                        request.mDownloadTask.blockMaxTime = 100000L;
                        return request;
                    }

                    @Override
                    public void taskEnqueue(ResourceRequest task) {
                        task.enqueue(new DownloadListenerAdapter() {
                                    @Override
                                    public boolean onResult(Throwable e, Uri path, String fileName, Extra extra) {
                                        // A failed download stores no file and opens nothing.
                                        if (e != null) {
                                            activity.views.loadingLayout.setVisibility(View.GONE);
                                            return true;
                                        }
                                        Log.e("office", "onResult>>" + path.getPath());
                                        // Both fields get the same path: OpenDocRunnable opens
                                        // filePath, while FileOpenClickListener and
                                        // ShareDialogListener act on localPath.
                                        activity.localPath = activity.filePath = path.getPath();
                                        activity.views.loadingLayout.setVisibility(View.GONE);
                                        // Opening the document is posted to the UI thread after
                                        // the loading layout is hidden.
                                        activity.runOnUiThread(new OpenDocRunnable(DownloadWebSettings.this));
                                        return true;
                                    }

                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        // The loading layout stays visible until onResult hides
                                        // it, on success or failure.
                                        activity.views.loadingLayout.setVisibility(View.VISIBLE);
                                        Log.e("office", "onStart>>");
                                    }

                                    @Override
                                    public void onProgress(String url, long downloaded, long total, long usedTime) {
                                        // Progress callbacks hand the byte counts to
                                        // ProgressUpdateRunnable on the UI thread, which updates
                                        // the text and the bar.
                                        activity.runOnUiThread(new ProgressUpdateRunnable(DownloadWebSettings.this, downloaded, total));
                                    }

                                }
                        );
                    }


                };
        // Installed on the WebView in place of any listener it had.
        webView.setDownloadListener(agentWebDownloadListener);
        return this;
    }
}
