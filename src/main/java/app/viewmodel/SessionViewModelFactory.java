package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import app.classify.FolderWatcherViewModel;

import u7.a_2;

/**
 * Builds a new SessionViewModel each time get is called, pulling every dependency fresh from its
 * provider.
 */
public final class SessionViewModelFactory implements a7.c_2<SessionViewModel> {

    public final a_2<Application> applicationProvider;
    public final a_2<FolderWatcherViewModel> fileRepositoryProvider;
    public final a_2<SharedPreferences> sharedPreferencesProvider;

    public SessionViewModelFactory(
            a_2<Application> applicationProvider,
            a_2<FolderWatcherViewModel> fileRepositoryProvider,
            a_2<SharedPreferences> sharedPreferencesProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.fileRepositoryProvider = fileRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SessionViewModelFactory create(
            a_2<Application> applicationProvider,
            a_2<FolderWatcherViewModel> fileRepositoryProvider,
            a_2<SharedPreferences> sharedPreferencesProvider
    ) {
        return new SessionViewModelFactory(applicationProvider, fileRepositoryProvider, sharedPreferencesProvider);
    }

    /**
     * Providers are read in constructor order: application, folder watcher, then preferences.
     * Static, so it can be called without a factory instance.
     */
    public static SessionViewModel provide(
            a_2<Application> applicationProvider,
            a_2<FolderWatcherViewModel> fileRepositoryProvider,
            a_2<SharedPreferences> sharedPreferencesProvider
    ) {
        return new SessionViewModel(applicationProvider.get(), fileRepositoryProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * Returns no cached instance, so each call yields a new view model.
     */
    @Override
    public SessionViewModel get() {
        return provide(applicationProvider, fileRepositoryProvider, sharedPreferencesProvider);
    }
}
