/* Stand-in for the AdMob SDK (a service, not rebuilt): loads no ad unless a test hands one in. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** An ad request; k.e.b.c.a.e is the same request under its short name. */
public class AdRequest {
    public final List<String> testDevices;

    public AdRequest(Builder builder) {
        this.testDevices = new ArrayList<>(builder.testDevices);
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
