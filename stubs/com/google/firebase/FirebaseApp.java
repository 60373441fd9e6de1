/* Stand-in for Firebase (a service, not rebuilt): accepts the call and does nothing. */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private FirebaseApp() {
    }

    public static void initializeApp(Context context) {
    }
}
