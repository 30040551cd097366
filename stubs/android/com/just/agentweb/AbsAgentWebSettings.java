// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Settings for AgentWeb's WebView; subclasses get the AgentWeb and may install a downloader. */
public abstract class AbsAgentWebSettings implements WebListenerManager {

    public AbsAgentWebSettings() {
    }

    /** Gives the settings the AgentWeb they belong to, before the downloader is installed. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }

    void applySettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        // AgentWeb also sets cache mode, zoom and more here.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
