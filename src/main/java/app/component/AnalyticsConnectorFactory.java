/*
 * Builds the analytics connector for the component container: each create call takes the
 * FirebaseApp, an Android Context and an event Subscriber from the container and hands them to
 * AnalyticsConnectorImpl.getInstance, returning that result as a plain Object.
 */
package app.component;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.firebase.events.Subscriber;

import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

/**
 * Stateless factory that builds the analytics connector from FirebaseApp, Context and Subscriber taken
 * from the container.
 */
public final class AnalyticsConnectorFactory implements ComponentFactory<Object> {
    /**
     * One shared object serves every registration, since create reads all its inputs from the
     * container passed in.
     */
    public static final ComponentFactory<Object> instance = new AnalyticsConnectorFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return AnalyticsConnectorImpl.getInstance(
                container.get(FirebaseApp.class),
                container.get(Context.class),
                container.get(Subscriber.class)
        );
    }
}
