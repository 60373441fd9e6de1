/*
 * Reads the Parse application id, client key and server URL from the manifest's meta-data when the
 * process starts, before any screen queries the backend.
 */
package com.bradavo.amazfitband5;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.parse.Parse;

/** Starts Parse with the server, application id and client key of the manifest's meta-data. */
public class WatchFacesApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Bundle settings;
        // The package always looks itself up, so a NameNotFoundException is turned into an
        // unchecked failure.
        try {
            settings = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // A missing key reads as null.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(settings.getString("com.parse.APPLICATION_ID"))
                .clientKey(settings.getString("com.parse.CLIENT_KEY"))
                .server(settings.getString("com.parse.SERVER_URL"))
                .build());
    }
}
