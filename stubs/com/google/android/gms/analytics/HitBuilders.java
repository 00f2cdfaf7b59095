/*
 * STAND-IN for Google Analytics' HitBuilders (com.google.android.gms:play-services-analytics, not served
 * here), only the members the app calls: an event hit built as the map of hit parameters ("&ec" category,
 * "&ea" action, "&el" label) that TcpAppsApplication.logAnalyticsEvent hands to Firebase Analytics.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /** Builds an event hit. */
    public static class EventBuilder {

        private final Map<String, String> params = new HashMap<>();

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }

        /** The hit's parameters. */
        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
