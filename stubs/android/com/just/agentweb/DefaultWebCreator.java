// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Creates the WebView and adds it to its parent. */
public class DefaultWebCreator {

    /** The WebView, once created. */
    public WebView mWebView;

    private final Activity mActivity;
    private final ViewGroup mViewGroup;
    private final ViewGroup.LayoutParams mLayoutParams;

    DefaultWebCreator(Activity activity, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        mActivity = activity;
        mViewGroup = viewGroup;
        mLayoutParams = layoutParams;
    }

    void create() {
        mWebView = new AgentWebView(mActivity);
        // AgentWeb adds a wrapping frame; this adds the bare WebView.
        if (mLayoutParams != null) {
            mViewGroup.addView(mWebView, mLayoutParams);
        } else {
            mViewGroup.addView(mWebView);
        }
    }
}
