/*
 * Dagger factory for SessionViewModel, the only view model here that also needs SharedPreferences.
 * It stores three providers. get() forwards them to the static provide, which calls get() on each
 * provider and builds a new view model every time. Whether the FolderWatcherRepository or the
 * preferences are shared between instances depends on what those providers return. create is a
 * static form of the constructor with the same argument order.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import app.classify.FolderWatcherRepository;

import javax.inject.Provider;

public final class SessionViewModelFactory implements dagger.internal.Factory<SessionViewModel> {

    public final Provider<Application> applicationProvider;
    public final Provider<FolderWatcherRepository> fileRepositoryProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public SessionViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<FolderWatcherRepository> fileRepositoryProvider,
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.fileRepositoryProvider = fileRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SessionViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<FolderWatcherRepository> fileRepositoryProvider,
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        return new SessionViewModelFactory(applicationProvider, fileRepositoryProvider, sharedPreferencesProvider);
    }

    public static SessionViewModel provide(
            Provider<Application> applicationProvider,
            Provider<FolderWatcherRepository> fileRepositoryProvider,
            Provider<SharedPreferences> sharedPreferencesProvider
    ) {
        // Arguments must follow the constructor's order: Application, then repository, then
        // preferences.
        return new SessionViewModel(applicationProvider.get(), fileRepositoryProvider.get(), sharedPreferencesProvider.get());
    }

    @Override
    public SessionViewModel get() {
        return provide(applicationProvider, fileRepositoryProvider, sharedPreferencesProvider);
    }
}
