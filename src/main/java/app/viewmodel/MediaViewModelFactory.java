/*
 * Dagger factory for MediaViewModel, taking an Application provider and a MediaRepository
 * provider. Both get() and the static provide resolve the providers on each call and construct a
 * new view model, so the factory holds no instance of its own. create is a static form of the
 * constructor.
 */
package app.viewmodel;

import android.app.Application;

import app.classify.MediaRepository;

import javax.inject.Provider;

public final class MediaViewModelFactory implements dagger.internal.Factory<MediaViewModel> {

    public final Provider<Application> applicationProvider;
    public final Provider<MediaRepository> repositoryProvider;

    public MediaViewModelFactory(Provider<Application> applicationProvider, Provider<MediaRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MediaViewModelFactory create(Provider<Application> applicationProvider, Provider<MediaRepository> repositoryProvider) {
        return new MediaViewModelFactory(applicationProvider, repositoryProvider);
    }

    public static MediaViewModel provide(Provider<Application> applicationProvider, Provider<MediaRepository> repositoryProvider) {
        return new MediaViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public MediaViewModel get() {
        return provide(applicationProvider, repositoryProvider);
    }
}
