// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

import android.webkit.WebView;

/** The back key: first the interceptor, then the page history. */
public class EventHandlerImpl {

    private final WebView mWebView;
    private final EventInterceptor mEventInterceptor;

    public EventHandlerImpl(WebView webView, EventInterceptor eventInterceptor) {
        mWebView = webView;
        mEventInterceptor = eventInterceptor;
    }

    /** Goes one page back; false when there is nothing to go back to. */
    public boolean back() {
        if (mEventInterceptor != null && mEventInterceptor.event()) {
            return true;
        }
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
