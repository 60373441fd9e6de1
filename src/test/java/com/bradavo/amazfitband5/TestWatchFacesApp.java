package com.bradavo.amazfitband5;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.parse.ParseTestHooks;

/**
 * Robolectric's application for every test (found by its name): grants the network-state
 * permission that a device grants at install, so Parse wires its connectivity listener, and clears
 * the Parse SDK that the previous test started.
 */
public class TestWatchFacesApp extends WatchFacesApp {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ParseTestHooks.destroy();
        super.onCreate();
    }
}
