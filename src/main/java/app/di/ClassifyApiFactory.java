/*
 * Supplies ClassifyApi by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideApiService, which fails with a NullPointerException if it returns null.
 * Each get() asks the provider again; caching is left to the DoubleCheck that DaggerAppComponent
 * wraps around create().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ClassifyApiFactory implements Factory<ClassifyApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ClassifyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClassifyApi get() {
    return provideApiFrom(retrofitProvider);
  }

  public static ClassifyApi provideApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClassifyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ClassifyApiFactory(retrofitProvider);
  }

  public static ClassifyApi provideApiFrom(Provider<Retrofit> retrofitProvider) {
    return provideApi(retrofitProvider.get());
  }
}
