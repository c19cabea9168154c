// Stand-in for Firebase Analytics' AnalyticsConnectorImpl (firebase-measurement-connector), because
// Firebase Analytics is not served here: one connector per process that keeps the conditional
// user properties in memory instead of handing them to the measurement service.
package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    private static AnalyticsConnectorImpl instance;
    private final List<ConditionalUserProperty> properties = new ArrayList<>();

    public static synchronized AnalyticsConnector getInstance(FirebaseApp app, Context context, Subscriber subscriber) {
        if (instance == null) instance = new AnalyticsConnectorImpl();
        return instance;
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return 25; // the measurement service's limit per origin
    }

    @Override
    public synchronized void setConditionalUserProperty(ConditionalUserProperty property) {
        clearConditionalUserProperty(property.name, null, null);
        properties.add(property);
    }

    @Override
    public synchronized void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
        // The clear event and its params are ignored here; the real connector passes them to the
        // measurement service.
        properties.removeIf(p -> p.name.equals(userPropertyName));
    }

    @Override
    public synchronized List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        List<ConditionalUserProperty> result = new ArrayList<>();
        for (ConditionalUserProperty p : properties) {
            if (p.origin.equals(origin) && (propertyNamePrefix == null || p.name.startsWith(propertyNamePrefix))) result.add(p);
        }
        return result;
    }
}
