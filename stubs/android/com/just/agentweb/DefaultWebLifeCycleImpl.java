// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Ends the WebView's life with its screen. */
public class DefaultWebLifeCycleImpl {

    public WebView mWebView;

    public DefaultWebLifeCycleImpl(WebView webView) {
        mWebView = webView;
    }

    /** Stops loading, takes the WebView out of its parent and destroys it. */
    public void onDestroy() {
        if (mWebView == null) {
            return;
        }
        mWebView.stopLoading();
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
    }
}
