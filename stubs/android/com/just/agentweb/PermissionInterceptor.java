// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

/** Decides permission requests for downloads; the app passes none. */
public interface PermissionInterceptor {
}
