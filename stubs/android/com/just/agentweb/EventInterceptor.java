// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: only what this app
// calls, under the library's real names, written from the app's callers.
package com.just.agentweb;

/** Gets the back key before the page history does. */
public interface EventInterceptor {

    /** True when the back key was used up here. */
    boolean event();
}
