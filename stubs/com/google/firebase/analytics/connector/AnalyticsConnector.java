// Stand-in for Firebase Analytics' AnalyticsConnector (firebase-measurement-connector), because
// Firebase Analytics is not served here. Only the members this app's code uses.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

import java.util.List;

public interface AnalyticsConnector {
    int getMaxUserProperties(String origin);

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty);

    void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams);

    List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix);

    class ConditionalUserProperty {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
        public long triggerTimeout;
        public long timeToLive;
        public long creationTimestamp;
    }
}
