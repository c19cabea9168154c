package app.component;

import android.content.Context;

import config.AppConfig;

import container.ComponentContainer;
import container.ComponentRegistrar;

import settings.RuntimeSettings;

import factory.ComponentFactory;

/**
 * Stateless registrar that builds the component from AppConfig, Context and RuntimeSettings taken
 * from the container.
 */
public final class AppRegistrar implements ComponentRegistrar {
    /**
     * Shared singleton, so it can be registered without creating a new instance.
     */
    public static final ComponentRegistrar instance = new AppRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        return ComponentFactory.create(
                container.get(AppConfig.class),
                container.get(Context.class),
                container.get(RuntimeSettings.class)
        );
    }
}
