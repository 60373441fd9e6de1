package com.parse;

/** Reaches the Parse SDK's package-private reset so each Robolectric test starts from a clean SDK. */
public final class ParseTestHooks {
    private ParseTestHooks() {}

    public static void destroy() {
        if (Parse.isInitialized()) {
            // Parse.initialize builds its command cache on a background thread; one built after the
            // previous test's permissions were cleared has no notifier, which Parse.destroy would use.
            ParseEventuallyQueue queue = Parse.getEventuallyQueue();
            if (queue instanceof ParseCommandCache && ((ParseCommandCache) queue).notifier == null) {
                ((ParseCommandCache) queue).notifier = new ConnectivityNotifier();
            }
            Parse.destroy();
        }
    }
}
