/* Stand-in for Play Billing's BillingResult (a service, not rebuilt): a response code and a debug message. */
package com.android.billingclient.api;

public class BillingResult {
    public int a;
    public String b = "";

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.a = responseCode;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
