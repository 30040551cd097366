// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

/**
 * A WebView placed into a parent view, with the client, settings and downloader the builder
 * gives it. {@link PreAgentWeb#ready()} creates the view and {@link PreAgentWeb#go} loads a url.
 */
public class AgentWeb {

    /** Creates and holds the WebView. */
    public DefaultWebCreator mWebCreator;
    /** Back-key handling; left null until the caller sets one. */
    public EventHandlerImpl mIEventHandler;
    /** Pause/resume/destroy of the WebView; set once the view exists. */
    public DefaultWebLifeCycleImpl mWebLifeCycle;

    private final Activity mActivity;
    private final android.webkit.WebChromeClient mWebChromeClient;
    private final AbsAgentWebSettings mAgentWebSettings;
    private boolean mReady;

    public AgentWeb(AgentBuilder builder) {
        mActivity = builder.mActivity;
        mWebChromeClient = builder.mWebChromeClient;
        mAgentWebSettings = builder.mAgentWebSettings;
        mWebCreator = new DefaultWebCreator(builder.mActivity, builder.mViewGroup,
                builder.mLayoutParams);
    }

    /**
     * What gets the back key before the page history does. The stand-in has no full-screen video
     * to leave, so nothing does.
     */
    public EventInterceptor getInterceptor() {
        return null;
    }

    void ready() {
        if (mReady) {
            return;
        }
        mReady = true;
        mWebCreator.create();
        mWebLifeCycle = new DefaultWebLifeCycleImpl(mWebCreator.mWebView);
        AbsAgentWebSettings settings = mAgentWebSettings;
        if (settings == null) {
            settings = new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
        }
        settings.applySettings(mWebCreator.mWebView);
        settings.bindAgentWebSupport(this);
        // AgentWeb sets its own client here, which also hands phone, mail and intent links to
        // other apps; this one is plain.
        mWebCreator.mWebView.setWebViewClient(new WebViewClient());
        if (mWebChromeClient != null) {
            mWebCreator.mWebView.setWebChromeClient(mWebChromeClient);
        }
        // The stand-in has no built-in downloader; settings that want one install their own.
        settings.setDownloader(mWebCreator.mWebView, null);
    }

    void loadUrl(String url) {
        mWebCreator.mWebView.loadUrl(url);
    }

    /** What the AgentWeb is built from. */
    public static class AgentBuilder {
        private final Activity mActivity;
        /** The view the WebView goes into. */
        public ViewGroup mViewGroup;
        /** Layout params of the WebView in {@link #mViewGroup}. */
        public ViewGroup.LayoutParams mLayoutParams;
        /** Whether a loading indicator is wanted; the stand-in draws none. */
        public boolean mEnableIndicator;
        /** Colour of the loading indicator. */
        public int mIndicatorColor;
        public android.webkit.WebChromeClient mWebChromeClient;
        /** Settings applied to the WebView; they also install its downloader. */
        public AbsAgentWebSettings mAgentWebSettings;
        /** 0 for a builder made for an Activity, 1 for one made for a Fragment. */
        public int mTag;

        public AgentBuilder(Activity activity) {
            mActivity = activity;
        }
    }
}
