package com.parse;

/** Reaches the Parse SDK's package-private reset so each Robolectric test starts from a clean SDK. */
public final class ParseTestHooks {
    private ParseTestHooks() {}

    public static void destroy() {
        if (Parse.isInitialized()) {
            Parse.destroy();
        }
    }
}
