// Stand-in for the analytics SDK behind SdkLauncher (no registry here serves it): only what the
// app calls, written from its callers. It sends nothing anywhere; it only keeps, in this process,
// the current user and the events logged.
package sdk

import org.json.JSONObject

class SdkLauncher private constructor() {

    /** Marks [userId] as the user later events belong to (called after login). */
    fun logger(userId: String) {
        setUser(userId)
    }

    /** Logs named events with their parameters. */
    class EventLogger internal constructor() {
        /** The events logged so far, as (name, parameters as JSON text). */
        val events: MutableList<Pair<String, String>> = ArrayList()

        fun logEvent(name: String, params: JSONObject?) {
            synchronized(events) { events.add(name to (params?.toString() ?: "{}")) }
        }
    }

    companion object {
        @JvmStatic
        val instance = SdkLauncher()

        @JvmStatic
        val logger = EventLogger()

        /** The user events belong to; null when logged out. */
        @JvmStatic
        var userId: String? = null
            private set

        /** Sets the user events belong to; null on logout. */
        @JvmStatic
        fun setUser(userId: String?) {
            this.userId = userId
        }
    }
}
