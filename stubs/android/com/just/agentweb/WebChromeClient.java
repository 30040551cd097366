// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

/** The chrome client AgentWeb's callers extend. */
public class WebChromeClient extends android.webkit.WebChromeClient {

    public WebChromeClient() {
    }
}
