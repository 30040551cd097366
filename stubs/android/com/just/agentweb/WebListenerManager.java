// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/** Installs listeners on a WebView. */
public interface WebListenerManager {

    /** Makes {@code downloadListener} (or the implementer's own) handle the WebView's downloads. */
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
