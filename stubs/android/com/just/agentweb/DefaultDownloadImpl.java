// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadListenerAdapter;
import com.download.library.ResourceRequest;

/**
 * The WebView's download listener: each download the page starts becomes a request from
 * {@link #createResourceRequest} that {@link #taskEnqueue} starts.
 */
public class DefaultDownloadImpl implements DownloadListener {

    /** The application context. */
    protected Context mContext;

    public DefaultDownloadImpl(Activity activity, WebView webView,
                               PermissionInterceptor permissionInterceptor) {
        mContext = activity.getApplicationContext();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // AgentWeb checks storage permission first; this starts every download at once.
        taskEnqueue(createResourceRequest(url));
    }

    /** A request that downloads {@code url}. */
    protected ResourceRequest createResourceRequest(String url) {
        ResourceRequest request = ResourceRequest.with(mContext);
        request.mDownloadTask.setUrl(url);
        return request;
    }

    /** Starts {@code request}. */
    protected void taskEnqueue(ResourceRequest request) {
        request.enqueue(new DownloadListenerAdapter());
    }
}
