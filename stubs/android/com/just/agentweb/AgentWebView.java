// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The WebView AgentWeb creates; layouts may also declare it. */
public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
