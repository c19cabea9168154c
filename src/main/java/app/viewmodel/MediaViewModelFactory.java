package app.viewmodel;

import android.app.Application;

import app.classify.MediaRepository;

import u7.a_2;

/**
 * Builds a new MediaViewModel on each get from the application and repository providers.
 */
public final class MediaViewModelFactory implements a7.c_2<MediaViewModel> {

    public final a_2<Application> applicationProvider;
    public final a_2<MediaRepository> repositoryProvider;

    public MediaViewModelFactory(a_2<Application> applicationProvider, a_2<MediaRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MediaViewModelFactory create(a_2<Application> applicationProvider, a_2<MediaRepository> repositoryProvider) {
        return new MediaViewModelFactory(applicationProvider, repositoryProvider);
    }

    /**
     * Reads the application provider first, then the repository provider, once per call.
     */
    public static MediaViewModel provide(a_2<Application> applicationProvider, a_2<MediaRepository> repositoryProvider) {
        return new MediaViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    @Override
    public MediaViewModel get() {
        return provide(applicationProvider, repositoryProvider);
    }
}
