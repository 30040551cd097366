package web;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadTask;
import com.download.library.Extra;
import com.just.agentweb.AgentWeb;
import com.bellelin.docs.ui.web.OfficeWebActivity;

import java.io.File;
import java.util.Objects;

import o6.a1_2;
import o6.n_2;

import u4.z_2;

import utils.FileHelper;

/**
 * Takes over WebView downloads: fetches the document from the activity's url into the download
 * directory, then opens it.
 */
public class DownloadWebViewClient extends o6.a {
    public final OfficeWebActivity activity;
    public AgentWeb agentWeb;

    public DownloadWebViewClient(OfficeWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void d(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public a1_2 b(final WebView webView, DownloadListener downloadListener) {
        OfficeWebActivity hostActivity = this.activity.activity;
        // d must have been called before b, otherwise this throws NullPointerException.
        Objects.requireNonNull(this.agentWeb);
        n_2 agentWebDownloadListener =
                new n_2(hostActivity, webView, null) {
                    @Override
                    public z_2 b(String url) {
                        String appPath = FileHelper.getDownloadDir(a_4);
                        File appFile = new File(appPath);
                        // mkdir creates only the last directory level, so the parent directory
                        // must already exist.
                        if (!appFile.exists()) {
                            appFile.mkdir();
                        }
                        u4.e_2 dm = u4.e_2.c(a_4);
                        String downloadUrl = activity.url;
                        Objects.requireNonNull(dm);
                        // the document is always fetched from the activity's url
                        z_2 request = z_2.b(u4.e_2.c);
                        request.a.setUrl(downloadUrl);
                        request.a.setFile(appFile);
                        request.a.setQuickProgress(true);
                        DownloadTask task = request.a;
                        task.mEnableIndicator = true;
                        task.autoOpenIgnoreMD5();
                        request.a.setRetry(5);  //下载异常，自动重试次数
                        request.a.blockMaxTime = 100000L;
                        return request;
                    }

                    @Override
                    public void e(z_2 task) {
                        task.a(new u4.g_2() {
                                    @Override
                                    public boolean a(Throwable e, Uri path, String fileName, Extra extra) {
                                        Log.e("office", "onResult>>" + path.getPath());
                                        // Both fields point at the same downloaded file. filePath
                                        // is opened next, and localPath is later used for opening
                                        // and sharing.
                                        activity.localPath = activity.filePath = path.getPath();
                                        activity.views.loadingLayout.setVisibility(View.GONE);
                                        // Opening goes through runOnUiThread, so it also works
                                        // when the result arrives on another thread.
                                        activity.runOnUiThread(new OpenDocRunnable(DownloadWebViewClient.this));
                                        return true;
                                    }

                                    @Override
                                    public void b(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        activity.views.loadingLayout.setVisibility(View.VISIBLE);
                                        Log.e("office", "onStart>>");
                                    }

                                    @Override
                                    public void c(String url, long downloaded, long total, long usedTime) {
                                        // Each progress event posts a new runnable carrying that
                                        // event's byte counts.
                                        activity.runOnUiThread(new ProgressUpdateRunnable(DownloadWebViewClient.this, downloaded, total));
                                    }

                                }
                        );
                    }


                };
        // This replaces any download listener the WebView already had.
        webView.setDownloadListener(agentWebDownloadListener);
        return this;
    }
}
