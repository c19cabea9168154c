/*
 * Checks that AnalyticsConnectorFactory.instance builds an AnalyticsConnector from a component
 * container and which types it asks for, in order, using a dynamic proxy as the container.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.events.Subscriber;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsConnectorFactoryTest {
    @Test
    public void buildsTheAnalyticsConnectorFromTheAppContextAndSubscriber() {
        List<Object> asked = new ArrayList<>();
        // Every call on the proxy records its first argument; only Context.class gets an answer,
        // the application, so FirebaseApp and Subscriber come back null and the connector is still
        // built from them.
        ComponentContainer container = (ComponentContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ComponentContainer.class}, (proxy, method, args) -> {
                    asked.add(args[0]);
                    return args[0] == Context.class ? RuntimeEnvironment.getApplication() : null;
                });

        assertTrue(AnalyticsConnectorFactory.instance.create(container) instanceof AnalyticsConnector);
        // FirebaseApp is asked for first, then Context, then Subscriber, each once.
        assertEquals(Arrays.asList(FirebaseApp.class, Context.class, Subscriber.class), asked);
    }
}
