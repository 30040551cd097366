// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

/** An AgentWeb before it is ready to load a url. */
public class PreAgentWeb {

    private final AgentWeb mAgentWeb;

    public PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    /** Creates the WebView in its parent and applies the clients and settings. */
    public PreAgentWeb ready() {
        mAgentWeb.ready();
        return this;
    }

    /** Loads {@code url}, getting ready first if needed. */
    public AgentWeb go(String url) {
        mAgentWeb.ready();
        mAgentWeb.loadUrl(url);
        return mAgentWeb;
    }
}
