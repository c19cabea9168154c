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
import com.velrevel.demo.app.classify.CategoryViewModel_Factory;
import app.classify.ClassifyViewModel_Factory;
import app.classify.ContentViewModel;
import app.classify.ContentViewModel_Factory;
import app.classify.FolderWatcherViewModel_Factory;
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
import app.core.CategoryDetailHelper;
import app.core.PermissionManagerFactory;
import app.core.ProfileManager;
import app.core.FcmRegistrarFactory;
import app.core.NetworkStore;
import app.core.NetworkStoreFactory;
import app.core.SchedulerProviderFactory;
import com.google.gson.Gson;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.velrevel.demo.managers.fcm.FcmMessageService;
import com.velrevel.demo.managers.fcm.FcmServiceInjector;
import com.velrevel.demo.mvvm.repos.db.HiveDbHelper;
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

/**
 * Root component graph. initialize has to create providers after the ones they depend on, because
 * each factory captures the provider object given to it.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<Application> applicationProvider;

  public Provider<NetworkStore> remoteSourceProvider;

  public Provider<HeaderInterceptor> configProvider;

  public Provider<PersistentCookieJar> cookieJarProvider;

  public Provider<OkHttpClient> serviceProvider;

  public Provider<SharedPreferences> preferencesProvider;

  public Provider<Gson> storageProvider;

  public Provider<ClassifyApi> classifyApiProvider;

  public Provider<ProfileManager> repositoryProvider;

  public Provider<ApiConverterFactory> sessionProvider;

  public Provider<RxJava2CallAdapterFactory> dispatcherProvider;

  public Provider<RxErrorCallAdapterFactory> analyticsProvider;

  public RetrofitFactory hiveModule;

  public Provider<RemoteConfigManager> appStoreProvider;

  public Provider<OkHttpClient> rootServiceProvider;

  public Provider<MainComponent.Builder> mainInjectorBuilderProvider;

  public Provider<CategoryDetailComponent.Builder> categoryInjectorBuilderProvider;

  public Provider<ImageProcessorComponent.Builder> imageInjectorBuilderProvider;

  public Provider<BroadcastListComponent.Builder> broadcastInjectorBuilderProvider;

  public Provider<SessionDetailComponent.Builder> sessionInjectorBuilderProvider;

  public Provider<ApplicationComponent.Builder> fragmentInjectorBuilderProvider;

  public Provider<HiveDbHelper> hiveDbHelperProvider;

  public Provider<HiveDemoDb> hiveDbProvider;

  public Provider<ContentViewModel> fileRepositoryProvider;

  public Provider<CategoryDetailHelper> cacheRepositoryProvider;

  public DaggerAppComponent(AppComponentBuilderImpl builder) {

    initialize(builder);
  }

  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * A new dispatching injector is built on each call, over the five activity subcomponent
   * builders; it has no injectors keyed by string.
   */
  public final DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
  }

  /**
   * Raw casts make the typed builder providers fit the AndroidInjector.Factory map; a key with a
   * mismatched builder would fail only at injection time.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(5)
            .put(MainActivity.class, (Provider) mainInjectorBuilderProvider)
            .put(CategoryDetailActivity.class, (Provider) categoryInjectorBuilderProvider)
            .put(ImageProcessorActivity.class, (Provider) imageInjectorBuilderProvider)
            .put(BroadcastListActivity.class, (Provider) broadcastInjectorBuilderProvider)
            .put(SessionDetailActivity.class, (Provider) sessionInjectorBuilderProvider).build();
  }

  /**
   * ModelSelectorFragment is the only fragment that can be injected; any other fragment has no
   * factory in this map.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(ModelSelectorFragment.class, (Provider) fragmentInjectorBuilderProvider);
  }

  @Override
  public void inject(App storageManagerApp) {
    injectStorageManagerApp(storageManagerApp);}

  @Override
  public void injectFcmService(FcmMessageService messageService) {
    injectMessageService(messageService);
  }

  /**
   * Returns the single rest client, not the cookie client that Retrofit uses.
   */
  @Override
  public OkHttpClient getRestClient() {
    return rootServiceProvider.get();
  }

  public static final class AppComponentBuilderImpl implements AppComponent.AppComponentBuilder {
    public Application application;

    public PreferencesModule preferencesModule;

    public DatabaseModule networkModule;

    public AppComponentBuilderImpl() {
    }

    @Override
    public AppComponentBuilderImpl setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The modules get defaults when missing, but the Application does not: leaving it unset throws
     * IllegalStateException.
     */
    @Override
    public AppComponent build() {
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (networkModule == null) {
        this.networkModule = new DatabaseModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");}
      return new DaggerAppComponent(this);
    }
  }

  /**
   * A new builder comes with each activity injection. seedInstance rejects null, and build fails
   * when it was never called.
   */
  public final class MainInjectorBuilderImpl extends MainComponent.Builder {
    public MainActivity activity;

    @Override
    public void seedInstance(MainActivity activity) {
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

  public final class FragmentInjectorBuilderImpl extends ApplicationComponent.Builder {
    public ModelSelectorFragment fragment;

    @Override
    public void seedInstance(ModelSelectorFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public ApplicationComponent build() {
      if (fragment == null) {
        throw new IllegalStateException(ModelSelectorFragment.class.getCanonicalName() + " must be set");}
      return new FragmentInjectorImpl(this);
    }
  }

  public final class MainInjectorImpl implements MainComponent {
    public CategoryListVmFactoryProvider mainViewModelModule;

    public CategoryListViewModelFactory mainModule;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MainInjectorImpl(MainInjectorBuilderImpl builder) {

      initialize(builder);
    }

    /**
     * The holder factory is wrapped in DoubleCheck, so each subcomponent instance shares one
     * ViewModelProvider.Factory.
     */
    public final void initialize(final MainInjectorBuilderImpl builder) {
      this.mainModule = CategoryListViewModelFactory.create(applicationProvider, fileRepositoryProvider);
      this.viewModelFactoryProvider = DoubleCheck.provider(mainViewModelModule = CategoryListVmFactoryProvider.create(mainModule));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The UI helper receives the app-wide RemoteConfigManager singleton, not a per-activity copy.
     */
    @CanIgnoreReturnValue
    public final MainActivity injectMainActivity(MainActivity instance) {
      VmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      MainActivityInjector.injectMainUiHelper(instance, appStoreProvider.get());
      return instance;
    }
  }

  public final class CategoryDetailInjectorImpl implements CategoryDetailComponent {
    public MediaVmFactoryProvider categoryViewModelModule;

    public MediaViewModelFactory categoryPresenterModule;

    public CategoryViewModel_Factory categoryModule;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CategoryDetailInjectorImpl(CategoryDetailInjectorBuilderImpl builder) {

      initialize(builder);
    }

    public final void initialize(final CategoryDetailInjectorBuilderImpl builder) {
      // SchedulerProviderFactory.create() is called once per subcomponent, not taken from the root graph.
      this.categoryModule = CategoryViewModel_Factory.create(applicationProvider, hiveDbProvider, SchedulerProviderFactory.create());
      this.viewModelFactoryProvider = DoubleCheck.provider(categoryViewModelModule = MediaVmFactoryProvider.create(categoryPresenterModule = MediaViewModelFactory.create(applicationProvider, categoryModule)));
    }

    @Override
    public void inject(CategoryDetailActivity activity) {
      injectCategoryDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    public final CategoryDetailActivity injectCategoryDetailActivity(CategoryDetailActivity instance) {
      VmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      CategoryDetailInjector.injectCategoryDetailHelper(instance, cacheRepositoryProvider.get());
      return instance;
    }
  }

  public final class ImageProcessorInjectorImpl implements ImageProcessorComponent {
    public HomeVmFactoryProvider imageViewModelModule;

    public HomeViewModelFactory imagePresenterModule;

    public ClassifyViewModel_Factory imageModule;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ImageProcessorInjectorImpl(ImageProcessorInjectorBuilderImpl builder) {

      initialize(builder);
    }

    public final void initialize(final ImageProcessorInjectorBuilderImpl builder) {
      this.imageModule = ClassifyViewModel_Factory.create(classifyApiProvider, SchedulerProviderFactory.create(), hiveDbProvider, storageProvider);
      this.viewModelFactoryProvider = DoubleCheck.provider(imageViewModelModule = HomeVmFactoryProvider.create(imagePresenterModule = HomeViewModelFactory.create(applicationProvider, imageModule)));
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

  public final class BroadcastListInjectorImpl implements BroadcastListComponent {
    public SessionVmFactoryProvider broadcastViewModelModule;

    public SessionViewModelFactory broadcastPresenterModule;

    public FolderWatcherViewModel_Factory broadcastModule;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BroadcastListInjectorImpl(BroadcastListInjectorBuilderImpl builder) {

      initialize(builder);
    }

    /**
     * FolderWatcherViewModel_Factory is used here and by SessionDetailInjectorImpl, but each
     * subcomponent builds its own factory.
     */
    public final void initialize(final BroadcastListInjectorBuilderImpl builder) {
      this.broadcastModule = FolderWatcherViewModel_Factory.create(SchedulerProviderFactory.create());
      this.viewModelFactoryProvider = DoubleCheck.provider(broadcastViewModelModule = SessionVmFactoryProvider.create(broadcastPresenterModule = SessionViewModelFactory.create(applicationProvider, broadcastModule, preferencesProvider)));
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

  public final class SessionDetailInjectorImpl implements SessionDetailComponent {
    public FolderVmFactoryProvider sessionViewModelModule;

    public FolderViewModelFactory sessionPresenterModule;

    public FolderWatcherViewModel_Factory sessionModule;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SessionDetailInjectorImpl(SessionDetailInjectorBuilderImpl builder) {

      initialize(builder);
    }

    public final void initialize(final SessionDetailInjectorBuilderImpl builder) {
      this.sessionModule = FolderWatcherViewModel_Factory.create(SchedulerProviderFactory.create());
      this.viewModelFactoryProvider = DoubleCheck.provider(sessionViewModelModule = FolderVmFactoryProvider.create(sessionPresenterModule = FolderViewModelFactory.create(applicationProvider, sessionModule)));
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

  public final class FragmentInjectorImpl implements ApplicationComponent {
    public SelectedCategoryVmFactoryProvider fragmentPresenterModule;

    public SelectedCategoryViewModelFactory fragmentModule;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FragmentInjectorImpl(FragmentInjectorBuilderImpl builder) {

      initialize(builder);
    }

    /**
     * This one depends only on the Application, with no repository or network provider.
     */
    public final void initialize(final FragmentInjectorBuilderImpl builder) {
      this.fragmentModule = SelectedCategoryViewModelFactory.create(applicationProvider);
      this.viewModelFactoryProvider = DoubleCheck.provider(fragmentPresenterModule = SelectedCategoryVmFactoryProvider.create(fragmentModule));
    }

    @Override
    public void inject(ModelSelectorFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final ModelSelectorFragment injectFragment(ModelSelectorFragment instance) {
      FragmentVmFactoryInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Order matters. storageProvider is assigned inside the sessionProvider call and used from there
   * on. configProvider and preferencesProvider must exist before the providers that capture them.
   * The database providers come last and only the view-model graph and the subcomponents read
   * them.
   */
  public final void initialize(final AppComponentBuilderImpl builder) {
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.remoteSourceProvider = DoubleCheck.provider(NetworkStoreFactory.create(applicationProvider));
    // SingleCheck caches without locking, so a concurrent first call may build two
    // HeaderInterceptor instances.
    this.configProvider = SingleCheck.provider(HeaderInterceptorFactory.create(remoteSourceProvider));
    this.cookieJarProvider = DoubleCheck.provider(CookieJarFactory.create(applicationProvider));
    // ConfigFactory is not cached here, so every uncached build of this client gets a fresh
    // logging interceptor.
    this.serviceProvider = DoubleCheck.provider(ServiceWithCookieFactory.create(applicationProvider, ConfigFactory.create(), cookieJarProvider, configProvider));
    this.sessionProvider = SingleCheck.provider(ConverterFactoryProvider.create(storageProvider = DoubleCheck.provider(GsonProvider.create())));
    this.dispatcherProvider = SingleCheck.provider(SingletonServiceFactory.create());
    this.analyticsProvider = SingleCheck.provider(RxAdapterFactoryProvider.create(this.dispatcherProvider, storageProvider));
    // RetrofitFactory is not wrapped, so only classifyApiProvider's DoubleCheck keeps Retrofit
    // from being built more than once.
    this.hiveModule = RetrofitFactory.create(serviceProvider, sessionProvider, analyticsProvider);
    this.classifyApiProvider = DoubleCheck.provider(ClassifyApiFactory.create(hiveModule));
    this.preferencesProvider = SingleCheck.provider(PreferencesFactory.create(builder.preferencesModule, applicationProvider));
    this.repositoryProvider = DoubleCheck.provider(FcmRegistrarFactory.create(remoteSourceProvider, classifyApiProvider, SchedulerProviderFactory.create(), preferencesProvider, storageProvider));
    this.appStoreProvider = DoubleCheck.provider(RemoteConfigManagerFactory.create(preferencesProvider, storageProvider));
    // This second OkHttpClient is separate from serviceProvider; the two do not share the cookie
    // jar or connection pool.
    this.rootServiceProvider = DoubleCheck.provider(ServiceFactory.create(appStoreProvider, configProvider));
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
    this.fragmentInjectorBuilderProvider = new Provider<ApplicationComponent.Builder>() {
      @Override
      public ApplicationComponent.Builder get() {
        return new FragmentInjectorBuilderImpl();
      }
    };
    // builder.networkModule is a DatabaseModule despite its name. The same instance makes both the
    // callback and the database.
    this.hiveDbHelperProvider = DoubleCheck.provider(RoomCallbackFactory.create(builder.networkModule));
    this.hiveDbProvider = DoubleCheck.provider(DatabaseFactory.create(builder.networkModule, applicationProvider, hiveDbHelperProvider));
    // A DoubleCheck here makes this ContentViewModel a singleton for the app, not one per screen.
    this.fileRepositoryProvider = DoubleCheck.provider(ContentViewModel_Factory.create(classifyApiProvider, SchedulerProviderFactory.create(), hiveDbProvider, storageProvider));
    this.cacheRepositoryProvider = DoubleCheck.provider(PermissionManagerFactory.create());
  }

  /**
   * The two injectors are built on each call, but the profile manager is the shared singleton.
   */
  @CanIgnoreReturnValue
  public final App injectStorageManagerApp(App instance) {
    AppInjector.injectActivityInjector(instance, activityInjector());
    AppInjector.injectFragmentInjector(instance, fragmentInjector());
    AppInjector.injectProfileManager(instance, repositoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  public final FcmMessageService injectMessageService(FcmMessageService instance) {
    FcmServiceInjector.injectRemoteSource(instance, remoteSourceProvider.get());
    FcmServiceInjector.injectProfileManager(instance, repositoryProvider.get());
    return instance;
  }
}
