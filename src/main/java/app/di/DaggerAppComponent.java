/*
 * Builds the app's object graph by hand. initialize wires every root-level provider once, in
 * dependency order, and wraps most of them in DoubleCheck or SingleCheck so one instance is handed
 * out. Injecting App installs two dispatching injectors whose maps route each of five activities
 * and one fragment to a fresh builder. That builder is seeded with the screen and builds an inner
 * subcomponent that reads the outer providers; the subcomponent injects a cached
 * ViewModelProvider.Factory plus any app-wide singletons. FcmMessageService is injected straight
 * from the root graph, and a component must come from builder() with an Application set.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.velrevel.demo.App;
import com.velrevel.demo.AppInjector;
import com.velrevel.demo.app.classify.MediaRepository_Factory;
import app.classify.ClassifyRepository_Factory;
import app.classify.ContentRepository;
import app.classify.ContentRepository_Factory;
import app.classify.FolderWatcherRepository_Factory;
import com.velrevel.demo.app.ui.activity.BroadcastListActivity;
import com.velrevel.demo.app.ui.activity.CategoryDetailActivity;
import com.velrevel.demo.app.ui.activity.ImageProcessorActivity;
import com.velrevel.demo.app.ui.activity.MainActivity;
import com.velrevel.demo.app.ui.activity.SessionDetailActivity;
import app.ui.base.CategoryDetailInjector;
import app.ui.base.MainActivityInjector;
import app.ui.base.VmFactoryInjector;
import com.velrevel.demo.app.ui.fragment.FragmentVmFactoryInjector;
import app.ui.fragment.ModelSelectorFragment;
import app.viewmodel.CategoryListViewModelFactory;
import app.viewmodel.FolderViewModelFactory;
import app.viewmodel.HomeViewModelFactory;
import app.viewmodel.MediaViewModelFactory;
import app.viewmodel.SelectedCategoryViewModelFactory;
import app.viewmodel.SessionViewModelFactory;
import viewmodel.SessionVmFactoryProvider;
import viewmodel.MediaVmFactoryProvider;
import viewmodel.SelectedCategoryVmFactoryProvider;
import viewmodel.HomeVmFactoryProvider;
import viewmodel.CategoryListVmFactoryProvider;
import viewmodel.FolderVmFactoryProvider;
import app.core.PermissionManager;
import app.core.PermissionManagerFactory;
import app.core.ProfileManager;
import app.core.ProfileManagerFactory;
import app.core.NetworkStore;
import app.core.NetworkStoreFactory;
import app.core.SchedulerProviderFactory;
import com.google.gson.Gson;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.velrevel.demo.managers.fcm.FcmMessageService;
import com.velrevel.demo.managers.fcm.FcmServiceInjector;
import com.velrevel.demo.mvvm.repos.db.HiveDbCallback;
import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application passed to the builder; every factory below that needs a Context reads
   * this provider.
   */
  public Provider<Application> applicationProvider;

  /**
   * Cached with DoubleCheck, so the header interceptor and FcmMessageService share one
   * NetworkStore.
   */
  public Provider<NetworkStore> networkStoreProvider;

  public Provider<HeaderInterceptor> headerInterceptorProvider;

  public Provider<PersistentCookieJar> cookieJarProvider;

  /**
   * Feeds Retrofit through retrofitFactory and carries the cookie jar, the header interceptor and
   * a logging interceptor.
   */
  public Provider<OkHttpClient> cachedHttpClientProvider;

  public Provider<SharedPreferences> preferencesProvider;

  /**
   * One Gson shared by the converter, the Rx error adapter, ProfileManager, RemoteConfigManager,
   * ClassifyRepository and ContentRepository.
   */
  public Provider<Gson> gsonProvider;

  /**
   * Cached, so the Retrofit proxy for ClassifyApi is created once and shared by ProfileManager,
   * ContentRepository and every ClassifyRepository factory.
   */
  public Provider<ClassifyApi> classifyApiProvider;

  public Provider<ProfileManager> profileManagerProvider;

  /**
   * Converter handed to Retrofit, built from the shared Gson.
   */
  public Provider<ApiConverterFactory> converterFactoryProvider;

  public Provider<RxJava2CallAdapterFactory> rxJavaAdapterFactoryProvider;

  /**
   * Wraps the plain RxJava2 adapter; Retrofit receives this one, never
   * rxJavaAdapterFactoryProvider directly.
   */
  public Provider<RxErrorCallAdapterFactory> rxAdapterFactoryProvider;

  /**
   * Left uncached. It is only read through classifyApiProvider, whose DoubleCheck means Retrofit
   * is built once for the API.
   */
  public RetrofitFactory retrofitFactory;

  public Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Returned by getRestClient; built from RemoteConfigManager and the shared header interceptor.
   */
  public Provider<OkHttpClient> imageHttpClientProvider;

  public Provider<MainComponent.Builder> mainInjectorBuilderProvider;

  public Provider<CategoryDetailComponent.Builder> categoryInjectorBuilderProvider;

  public Provider<ImageProcessorComponent.Builder> imageInjectorBuilderProvider;

  public Provider<BroadcastListComponent.Builder> broadcastInjectorBuilderProvider;

  public Provider<SessionDetailComponent.Builder> sessionInjectorBuilderProvider;

  public Provider<ModelSelectorFragmentComponent.Builder> fragmentInjectorBuilderProvider;

  /**
   * Both are DoubleCheck, so one HiveDemoDb, opened with one callback, serves the media, classify
   * and content repositories.
   */
  public Provider<HiveDbCallback> hiveDbCallbackProvider;

  public Provider<HiveDemoDb> hiveDbProvider;

  public Provider<ContentRepository> contentRepositoryProvider;

  public Provider<PermissionManager> permissionManagerProvider;

  /**
   * Expects a builder whose build() has already run, since initialize reads its application and
   * modules without checking them.
   */
  public DaggerAppComponent(AppComponentBuilderImpl builder) {

    initialize(builder);
  }

  /**
   * Each call gives a new builder, and each built component has its own providers, so two
   * components never share singletons.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Creates a new DispatchingAndroidInjector on every call from the class-keyed map; the empty map
   * holds string keys, so no activity is routed by name.
   */
  public final DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Same as activityInjector but over the single-entry fragment map.
   */
  public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The expected size of five matches the five put calls. The raw Provider casts let each typed
    // builder provider fit the wildcard value type.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(5)
            .put(MainActivity.class, (Provider) mainInjectorBuilderProvider)
            .put(CategoryDetailActivity.class, (Provider) categoryInjectorBuilderProvider)
            .put(ImageProcessorActivity.class, (Provider) imageInjectorBuilderProvider)
            .put(BroadcastListActivity.class, (Provider) broadcastInjectorBuilderProvider)
            .put(SessionDetailActivity.class, (Provider) sessionInjectorBuilderProvider).build();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    // Only ModelSelectorFragment is routed; any other fragment sent to the dispatching injector
    // finds no factory here.
    return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ModelSelectorFragment.class, (Provider) fragmentInjectorBuilderProvider);
  }

  @Override
  public void inject(App app) {
    injectApp(app);}

  @Override
  public void injectFcmService(FcmMessageService messageService) {
    injectMessageService(messageService);
  }

  @Override
  public OkHttpClient getRestClient() {
    // Hands out the image client, not cachedHttpClientProvider, so callers get the client built
    // from RemoteConfigManager rather than the one behind Retrofit.
    return imageHttpClientProvider.get();
  }

  public static final class AppComponentBuilderImpl implements AppComponent.AppComponentBuilder {
    public Application application;

    public PreferencesModule preferencesModule;

    public DatabaseModule databaseModule;

    public AppComponentBuilderImpl() {
    }

    @Override
    public AppComponentBuilderImpl setApplication(Application application) {
      // A null Application fails here with a NullPointerException instead of later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // The builder has no setter for the modules, so unless these public fields were assigned
      // directly, defaults are made here and each component gets its own module instances.
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Checked after the module defaults are filled in; without setApplication no component can
      // be built.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");}
      return new DaggerAppComponent(this);
    }
  }

  /**
   * An inner, non-static class, so the component it builds can read the enclosing component's root
   * providers. seedInstance must run before build(), or build() throws IllegalStateException.
   */
  public final class MainInjectorBuilderImpl extends MainComponent.Builder {
    public MainActivity activity;

    @Override
    public void seedInstance(MainActivity activity) {
      // Stored only to satisfy the check in build(); the component built from this builder never
      // reads it back.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public MainComponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");}
      return new MainInjectorImpl(this);
    }
  }

  public final class CategoryDetailInjectorBuilderImpl extends CategoryDetailComponent.Builder {
    public CategoryDetailActivity activity;

    @Override
    public void seedInstance(CategoryDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public CategoryDetailComponent build() {
      if (activity == null) {
        throw new IllegalStateException(CategoryDetailActivity.class.getCanonicalName() + " must be set");}
      return new CategoryDetailInjectorImpl(this);
    }
  }

  public final class ImageProcessorInjectorBuilderImpl extends ImageProcessorComponent.Builder {
    public ImageProcessorActivity activity;

    @Override
    public void seedInstance(ImageProcessorActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public ImageProcessorComponent build() {
      if (activity == null) {
        throw new IllegalStateException(ImageProcessorActivity.class.getCanonicalName() + " must be set");}
      return new ImageProcessorInjectorImpl(this);
    }
  }

  public final class BroadcastListInjectorBuilderImpl extends BroadcastListComponent.Builder {
    public BroadcastListActivity activity;

    @Override
    public void seedInstance(BroadcastListActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public BroadcastListComponent build() {
      if (activity == null) {
        throw new IllegalStateException(BroadcastListActivity.class.getCanonicalName() + " must be set");}
      return new BroadcastListInjectorImpl(this);
    }
  }

  public final class SessionDetailInjectorBuilderImpl extends SessionDetailComponent.Builder {
    public SessionDetailActivity activity;

    @Override
    public void seedInstance(SessionDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public SessionDetailComponent build() {
      if (activity == null) {
        throw new IllegalStateException(SessionDetailActivity.class.getCanonicalName() + " must be set");}
      return new SessionDetailInjectorImpl(this);
    }
  }

  /**
   * Seeds a fragment rather than an activity; the resulting component is reached through
   * fragmentInjector(), not activityInjector().
   */
  public final class FragmentInjectorBuilderImpl extends ModelSelectorFragmentComponent.Builder {
    public ModelSelectorFragment fragment;

    @Override
    public void seedInstance(ModelSelectorFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public ModelSelectorFragmentComponent build() {
      if (fragment == null) {
        throw new IllegalStateException(ModelSelectorFragment.class.getCanonicalName() + " must be set");}
      return new FragmentInjectorImpl(this);
    }
  }

  /**
   * A new instance is made for each MainActivity injected, so its cached view-model factory lives
   * only as long as this component.
   */
  public final class MainInjectorImpl implements MainComponent {
    public CategoryListVmFactoryProvider categoryListVmFactoryProvider;

    public CategoryListViewModelFactory categoryListViewModelFactory;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MainInjectorImpl(MainInjectorBuilderImpl builder) {

      initialize(builder);
    }

    public final void initialize(final MainInjectorBuilderImpl builder) {
      // The repository comes from the root contentRepositoryProvider, so every MainActivity's
      // view-model factory works against the same ContentRepository.
      this.categoryListViewModelFactory = CategoryListViewModelFactory.create(applicationProvider, contentRepositoryProvider);
      // categoryListVmFactoryProvider is assigned inside the call, and DoubleCheck then makes
      // repeated get() calls return one factory.
      this.viewModelFactoryProvider = DoubleCheck.provider(categoryListVmFactoryProvider = CategoryListVmFactoryProvider.create(categoryListViewModelFactory));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * MainActivity receives the app-wide RemoteConfigManager singleton, not a per-activity copy.
     */
    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity(MainActivity instance) {
      VmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      MainActivityInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
      return instance;
    }
  }

  /**
   * Wires the same view-model pattern as MainInjectorImpl and also injects the app-wide
   * PermissionManager.
   */
  public final class CategoryDetailInjectorImpl implements CategoryDetailComponent {
    public MediaVmFactoryProvider mediaVmFactoryProvider;

    public MediaViewModelFactory mediaViewModelFactory;

    public MediaRepository_Factory mediaRepositoryFactory;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CategoryDetailInjectorImpl(CategoryDetailInjectorBuilderImpl builder) {

      initialize(builder);
    }

    public final void initialize(final CategoryDetailInjectorBuilderImpl builder) {
      // SchedulerProviderFactory.create() is called once per subcomponent, not taken from the root graph.
      this.mediaRepositoryFactory = MediaRepository_Factory.create(applicationProvider, hiveDbProvider, SchedulerProviderFactory.create());
      // No DoubleCheck wraps mediaRepositoryFactory, so this component adds no caching of
      // MediaRepository; only the view-model factory above it is cached.
      this.viewModelFactoryProvider = DoubleCheck.provider(mediaVmFactoryProvider = MediaVmFactoryProvider.create(mediaViewModelFactory = MediaViewModelFactory.create(applicationProvider, mediaRepositoryFactory)));
    }

    @Override
    public void inject(CategoryDetailActivity activity) {
      injectCategoryDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    public final CategoryDetailActivity injectCategoryDetailActivity(CategoryDetailActivity instance) {
      VmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      // PermissionManager is a root DoubleCheck, so every CategoryDetailActivity receives the same
      // instance.
      CategoryDetailInjector.injectPermissionManager(instance, permissionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the view-model factory; ClassifyRepository is wired from the shared ClassifyApi,
   * database and Gson.
   */
  public final class ImageProcessorInjectorImpl implements ImageProcessorComponent {
    public HomeVmFactoryProvider homeVmFactoryProvider;

    public HomeViewModelFactory homeViewModelFactory;

    public ClassifyRepository_Factory classifyRepositoryFactory;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ImageProcessorInjectorImpl(ImageProcessorInjectorBuilderImpl builder) {

      initialize(builder);
    }

    public final void initialize(final ImageProcessorInjectorBuilderImpl builder) {
      // classifyRepositoryFactory is passed uncached; only the view-model factory built on it is
      // wrapped in DoubleCheck.
      this.classifyRepositoryFactory = ClassifyRepository_Factory.create(classifyApiProvider, SchedulerProviderFactory.create(), hiveDbProvider, gsonProvider);
      this.viewModelFactoryProvider = DoubleCheck.provider(homeVmFactoryProvider = HomeVmFactoryProvider.create(homeViewModelFactory = HomeViewModelFactory.create(applicationProvider, classifyRepositoryFactory)));
    }

    @Override
    public void inject(ImageProcessorActivity activity) {
      injectImageProcessorActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ImageProcessorActivity injectImageProcessorActivity(ImageProcessorActivity instance) {
      VmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Its view-model factory is the only one among the subcomponents that also receives
   * SharedPreferences.
   */
  public final class BroadcastListInjectorImpl implements BroadcastListComponent {
    public SessionVmFactoryProvider sessionVmFactoryProvider;

    public SessionViewModelFactory sessionViewModelFactory;

    public FolderWatcherRepository_Factory folderWatcherRepositoryFactory;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BroadcastListInjectorImpl(BroadcastListInjectorBuilderImpl builder) {

      initialize(builder);
    }

    /**
     * FolderWatcherRepository_Factory is used here and by SessionDetailInjectorImpl, but each
     * subcomponent builds its own factory.
     */
    public final void initialize(final BroadcastListInjectorBuilderImpl builder) {
      this.folderWatcherRepositoryFactory = FolderWatcherRepository_Factory.create(SchedulerProviderFactory.create());
      this.viewModelFactoryProvider = DoubleCheck.provider(sessionVmFactoryProvider = SessionVmFactoryProvider.create(sessionViewModelFactory = SessionViewModelFactory.create(applicationProvider, folderWatcherRepositoryFactory, preferencesProvider)));
    }

    @Override
    public void inject(BroadcastListActivity activity) {
      injectBroadcastListActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BroadcastListActivity injectBroadcastListActivity(BroadcastListActivity instance) {
      VmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Follows BroadcastListInjectorImpl but builds a FolderViewModelFactory and passes no
   * preferences.
   */
  public final class SessionDetailInjectorImpl implements SessionDetailComponent {
    public FolderVmFactoryProvider folderVmFactoryProvider;

    public FolderViewModelFactory folderViewModelFactory;

    public FolderWatcherRepository_Factory folderWatcherRepositoryFactory;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SessionDetailInjectorImpl(SessionDetailInjectorBuilderImpl builder) {

      initialize(builder);
    }

    public final void initialize(final SessionDetailInjectorBuilderImpl builder) {
      this.folderWatcherRepositoryFactory = FolderWatcherRepository_Factory.create(SchedulerProviderFactory.create());
      this.viewModelFactoryProvider = DoubleCheck.provider(folderVmFactoryProvider = FolderVmFactoryProvider.create(folderViewModelFactory = FolderViewModelFactory.create(applicationProvider, folderWatcherRepositoryFactory)));
    }

    @Override
    public void inject(SessionDetailActivity activity) {
      injectSessionDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    public final SessionDetailActivity injectSessionDetailActivity(SessionDetailActivity instance) {
      VmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * SelectedCategoryViewModelFactory needs only the Application, so this component wires no
   * repository.
   */
  public final class FragmentInjectorImpl implements ModelSelectorFragmentComponent {
    public SelectedCategoryVmFactoryProvider selectedCategoryVmFactoryProvider;

    public SelectedCategoryViewModelFactory selectedCategoryViewModelFactory;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FragmentInjectorImpl(FragmentInjectorBuilderImpl builder) {

      initialize(builder);
    }

    public final void initialize(final FragmentInjectorBuilderImpl builder) {
      this.selectedCategoryViewModelFactory = SelectedCategoryViewModelFactory.create(applicationProvider);
      this.viewModelFactoryProvider = DoubleCheck.provider(selectedCategoryVmFactoryProvider = SelectedCategoryVmFactoryProvider.create(selectedCategoryViewModelFactory));
    }

    @Override
    public void inject(ModelSelectorFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final ModelSelectorFragment injectFragment(ModelSelectorFragment instance) {
      // Uses FragmentVmFactoryInjector because the target is a fragment; the activity components
      // use VmFactoryInjector.
      FragmentVmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Order matters. gsonProvider is assigned inside the converterFactoryProvider call and used from there
   * on. headerInterceptorProvider and preferencesProvider must exist before the providers that capture them.
   * The database providers come last and only the view-model graph and the subcomponents read
   * them.
   */
  public final void initialize(final AppComponentBuilderImpl builder) {
    // The Application is wrapped as a constant provider, and every later factory takes this
    // provider rather than the raw instance.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Wired before the header interceptor and FcmMessageService, which both read it, and cached so
    // they get one NetworkStore.
    this.networkStoreProvider = DoubleCheck.provider(NetworkStoreFactory.create(applicationProvider));
    // SingleCheck caches the interceptor but, unlike DoubleCheck, may run the factory more than
    // once if threads race on the first get().
    this.headerInterceptorProvider = SingleCheck.provider(HeaderInterceptorFactory.create(networkStoreProvider));
    // DoubleCheck keeps cookies in one jar for as long as this component lives.
    this.cookieJarProvider = DoubleCheck.provider(CookieJarFactory.create(applicationProvider));
    // LoggingInterceptorFactory is not cached here, so every uncached build of this client gets a fresh
    // logging interceptor.
    this.cachedHttpClientProvider = DoubleCheck.provider(CachedHttpClientFactory.create(applicationProvider, LoggingInterceptorFactory.create(), cookieJarProvider, headerInterceptorProvider));
    this.converterFactoryProvider = SingleCheck.provider(ConverterFactoryProvider.create(gsonProvider = DoubleCheck.provider(GsonProvider.create())));
    // The plain RxJava2 adapter is wrapped by the error adapter on the next line, which also takes
    // Gson.
    this.rxJavaAdapterFactoryProvider = SingleCheck.provider(RxJavaAdapterFactoryProvider.create());
    this.rxAdapterFactoryProvider = SingleCheck.provider(RxAdapterFactoryProvider.create(this.rxJavaAdapterFactoryProvider, gsonProvider));
    // Retrofit reads the cached client and both factories only when classifyApiProvider is first
    // resolved.
    this.retrofitFactory = RetrofitFactory.create(cachedHttpClientProvider, converterFactoryProvider, rxAdapterFactoryProvider);
    this.classifyApiProvider = DoubleCheck.provider(ClassifyApiFactory.create(retrofitFactory));
    // The PreferencesModule instance comes from the builder, whose build() makes sure it is set.
    this.preferencesProvider = SingleCheck.provider(PreferencesFactory.create(builder.preferencesModule, applicationProvider));
    // SchedulerProviderFactory.create() is passed as is, so the scheduler provider gets no caching
    // at this level.
    this.profileManagerProvider = DoubleCheck.provider(ProfileManagerFactory.create(networkStoreProvider, classifyApiProvider, SchedulerProviderFactory.create(), preferencesProvider, gsonProvider));
    // Wired before imageHttpClientProvider, which depends on it.
    this.remoteConfigManagerProvider = DoubleCheck.provider(RemoteConfigManagerFactory.create(preferencesProvider, gsonProvider));
    // This second OkHttpClient is separate from cachedHttpClientProvider; the two do not share the cookie
    // jar or connection pool.
    this.imageHttpClientProvider = DoubleCheck.provider(ImageHttpClientFactory.create(remoteConfigManagerProvider, headerInterceptorProvider));
    // Each anonymous provider returns a new builder on every get(), so every screen routed through
    // the injector maps gets its own subcomponent.
    this.mainInjectorBuilderProvider = new Provider<MainComponent.Builder>() {
      @Override
      public MainComponent.Builder get() {
        return new MainInjectorBuilderImpl();
      }
    };
    this.categoryInjectorBuilderProvider = new Provider<CategoryDetailComponent.Builder>() {
      @Override
      public CategoryDetailComponent.Builder get() {
        return new CategoryDetailInjectorBuilderImpl();
      }
    };
    this.imageInjectorBuilderProvider = new Provider<ImageProcessorComponent.Builder>() {
      @Override
      public ImageProcessorComponent.Builder get() {
        return new ImageProcessorInjectorBuilderImpl();
      }
    };
    this.broadcastInjectorBuilderProvider = new Provider<BroadcastListComponent.Builder>() {
      @Override
      public BroadcastListComponent.Builder get() {
        return new BroadcastListInjectorBuilderImpl();
      }
    };
    this.sessionInjectorBuilderProvider = new Provider<SessionDetailComponent.Builder>() {
      @Override
      public SessionDetailComponent.Builder get() {
        return new SessionDetailInjectorBuilderImpl();
      }
    };
    this.fragmentInjectorBuilderProvider = new Provider<ModelSelectorFragmentComponent.Builder>() {
      @Override
      public ModelSelectorFragmentComponent.Builder get() {
        return new FragmentInjectorBuilderImpl();
      }
    };
    // The same DatabaseModule instance makes both the callback and the database.
    this.hiveDbCallbackProvider = DoubleCheck.provider(RoomCallbackFactory.create(builder.databaseModule));
    // hiveDbCallbackProvider must be assigned before this line because DatabaseFactory captures
    // it.
    this.hiveDbProvider = DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule, applicationProvider, hiveDbCallbackProvider));
    // A DoubleCheck here makes this ContentRepository a singleton for the app, not one per screen.
    this.contentRepositoryProvider = DoubleCheck.provider(ContentRepository_Factory.create(classifyApiProvider, SchedulerProviderFactory.create(), hiveDbProvider, gsonProvider));
    // PermissionManagerFactory takes no inputs from this graph, yet DoubleCheck still makes
    // PermissionManager one instance for the app.
    this.permissionManagerProvider = DoubleCheck.provider(PermissionManagerFactory.create());
  }

  @CanIgnoreReturnValue
  public final App injectApp(App instance) {
    // Builds a new pair of dispatching injectors on each call, so App receives one pair per
    // injection.
    AppInjector.injectActivityInjector(instance, activityInjector());
    AppInjector.injectFragmentInjector(instance, fragmentInjector());
    AppInjector.injectProfileManager(instance, profileManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final FcmMessageService injectMessageService(FcmMessageService instance) {
    // Both members come from DoubleCheck providers, so the service shares NetworkStore and
    // ProfileManager with App and the header interceptor.
    FcmServiceInjector.injectRemoteSource(instance, networkStoreProvider.get());
    FcmServiceInjector.injectProfileManager(instance, profileManagerProvider.get());
    return instance;
  }
}
