package com.qualevik.glide.person.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.data.fcm.FcmMessagingService;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_AddNewFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddCompanionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDashboardFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeMsiFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributePassFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributePrincipalPassFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeSettingsFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_MyDocumentsDetailsFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_MyDocumentsragment;
import com.qualevik.glide.person.di.launcher.LauncherActivityFragmentProvider_ContributeSplashFragment;
import com.qualevik.glide.person.di.launcher.LauncherNavigationController;
import com.qualevik.glide.person.di.launcher.LauncherNavigationController_Factory;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.config.usecase.CheckUserOnlineAuth;
import com.qualevik.glide.person.domain.config.usecase.CheckUserOnlineAuth_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration_Factory;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment;
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashFragment;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashRoutes;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashViewModel;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity;
import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity;
import com.qualevik.nfc.fido.idx.IdxCommService;
import com.qualevik.nfc.fido.interactors.AuthOnlineUseCase;
import com.qualevik.nfc.fido.interactors.AuthOnlineUseCase_Factory;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.lantaren.lib.core.di.routes.Routes;
import com.lantaren.lib.core.di.routes.RoutesFactory;
import com.lantaren.lib.core.di.routes.RoutesFactory_Factory;
import com.lantaren.lib.core.di.viewmodel.ViewModelFactory;
import com.lantaren.lib.core.di.viewmodel.ViewModelKey;
import com.lantaren.lib.core.di.viewmodel.ViewModelKeyCreator;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the application instance passed in when the component is built.
   */
  private Provider<GlidePersonApplication> arg0Provider;

  private Provider<IdxCommService> idxCommServiceProvider;

  private Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  private Provider<ConfigurationRepository> provideConfigRepoProvider;

  private Provider<UserStore> provideConfigStoreProvider;

  private Provider<IXUAF> provideFidoSdkProvider;

  /**
   * Self-reference handed to each subcomponent so nested graphs read the app-level providers from
   * this single instance.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Per-activity graph for LauncherActivity. It owns the splash screen's view model, navigation
   * and routes, and builds the SplashFragment subcomponent that reads them back from this
   * instance.
   */
  private static final class LauncherActivitySubcomponentImpl implements ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent {
    private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<LauncherActivity> arg0Provider;

    private Provider<GetConfiguration> getConfigurationProvider;

    private Provider<AuthOnlineUseCase> authOnlineUseCaseProvider;

    private Provider<CheckUserOnlineAuth> checkUserOnlineAuthProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<LauncherNavigationController> launcherNavigationControllerProvider;

    private Provider<SplashRoutes> splashRoutesProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<Routes>>> mapOfClassOfAndProviderOfRoutesProvider;

    private Provider<RoutesFactory> routesFactoryProvider;

    private Provider<LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    /**
     * The activity is passed straight into initialize and not kept in a field; it is reachable
     * afterwards only through arg0Provider.
     */
    private LauncherActivitySubcomponentImpl(DaggerAppComponent appComponent, LauncherActivity launcherActivityParam) {
      this.appComponent = appComponent;
      initialize(launcherActivityParam);
    }

    /**
     * Only SplashViewModel is registered, keyed by the pair (SplashFragment, SplashViewModel); a
     * ViewModelFactory built from this map can serve no other view model, and the map is
     * immutable.
     */
    private Map<ViewModelKey, Provider<ViewModel>> mapOfViewModelKeyAndProviderOfViewModel() {
      return Collections.<ViewModelKey, Provider<ViewModel>>singletonMap(ViewModelKeyCreator.createViewModelKey(SplashFragment.class, SplashViewModel.class), ((Provider) (splashViewModelProvider)));
    }

    /**
     * A new ViewModelFactory and a new map are built on every call, so each injected fragment
     * receives its own factory instance backed by the same shared provider.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfViewModelKeyAndProviderOfViewModel());
    }

    // Wires the splash screen's view model, routes and fragment subcomponent factory.
    private void initialize(final LauncherActivity launcherActivityParam) {
      // The factory is created lazily inside get() and captures this subcomponent, so each
      // fragment subcomponent built from it sees this activity's providers; it must stay here
      // rather than in the app component.
      this.splashFragmentSubcomponentFactoryProvider = new Provider<LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory(appComponent, launcherActivitySubcomponentImpl);
        }
      };
      // Each use-case provider below is unscoped, so every get() builds a fresh instance from the
      // app-level singletons it reads through appComponent.
      this.getConfigurationProvider = GetConfiguration_Factory.create(appComponent.provideConfigRepoProvider);
      this.authOnlineUseCaseProvider = AuthOnlineUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.idxCommServiceProvider, appComponent.initFidoSdkUseCaseProvider);
      this.checkUserOnlineAuthProvider = CheckUserOnlineAuth_Factory.create(appComponent.provideConfigStoreProvider, authOnlineUseCaseProvider);
      // SplashViewModel depends on both checkUserOnlineAuthProvider and getConfigurationProvider,
      // so those two must be assigned above this line; reordering leaves a null provider captured
      // in the factory.
      this.splashViewModelProvider = SplashViewModel_Factory.create(appComponent.provideFidoSdkProvider, getConfigurationProvider, appComponent.initFidoSdkUseCaseProvider, checkUserOnlineAuthProvider);
      // The activity instance is wrapped once, so every LauncherNavigationController built here
      // navigates through this exact LauncherActivity and not a later one.
      this.arg0Provider = InstanceFactory.create(launcherActivityParam);
      // Built only after arg0Provider is set, because the factory captures the provider reference
      // at create time.
      this.launcherNavigationControllerProvider = LauncherNavigationController_Factory.create(arg0Provider);
      this.splashRoutesProvider = SplashRoutes_Factory.create(launcherNavigationControllerProvider);
      // The map holds one entry, sized 1 up front; any fragment class not listed here gets no
      // Routes from RoutesFactory, so a new launcher screen needs both a put here and a larger
      // builder size.
      this.mapOfClassOfAndProviderOfRoutesProvider = MapProviderFactory.<Class<? extends Fragment>, Routes>builder(1).put(SplashFragment.class, ((Provider) (splashRoutesProvider))).build();
      // DoubleCheck makes RoutesFactory a single instance for the life of this activity
      // subcomponent, so every SplashFragment injected from the same activity shares one factory
      // and one route map.
      this.routesFactoryProvider = DoubleCheck.provider(RoutesFactory_Factory.create(mapOfClassOfAndProviderOfRoutesProvider));
    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    /**
     * Only the Android injector is set on the activity; view models and routes reach the fragments
     * through their own subcomponents.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Per-fragment graph for SplashFragment. It keeps no state of its own and pulls everything from
   * the parent launcher subcomponent, so it must be created with the same instance that owns the
   * activity.
   */
  private static final class SplashFragmentSubcomponentImpl implements LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent {
    private final SplashFragmentSubcomponentImpl splashFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl;

    /**
     * The fragment parameter is accepted but not stored, since nothing in this subcomponent
     * depends on the fragment instance itself.
     */
    private SplashFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl,
        SplashFragment splashFragmentParam) {
      this.appComponent = appComponent;
      this.launcherActivitySubcomponentImpl = launcherActivitySubcomponentImpl;
    }

    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    /**
     * The Android injector is set first, then the view model factory and routes factory; the
     * routes factory comes from the scoped provider, so all splash fragments of one activity get
     * the same RoutesFactory.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, launcherActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, launcherActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, launcherActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds a per-service subcomponent for FcmMessagingService; it holds only the app component, so
   * the service sees app-level bindings alone.
   */
  private static final class FcmMessagingServiceSubcomponentFactory implements ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FcmMessagingServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent create(
        FcmMessagingService service) {
      // A null service fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(service);
      return new FcmMessagingServiceSubcomponentImpl(appComponent, service);
    }
  }

  /**
   * Builds a subcomponent for each MRZScanActivity instance, tied to the app component only.
   */
  private static final class MRZScanActivitySubcomponentFactory implements ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MRZScanActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent create(
        MRZScanActivity activity) {
      // A null activity is rejected here rather than surfacing later during injection.
      Preconditions.checkNotNull(activity);
      return new MRZScanActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Builds a subcomponent for each UpdateAppActivity instance, tied to the app component only.
   */
  private static final class UpdateAppActivitySubcomponentFactory implements ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UpdateAppActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent create(
        UpdateAppActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UpdateAppActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Builds a subcomponent for each CheckFaceActivity instance, tied to the app component only.
   */
  private static final class CheckFaceActivitySubcomponentFactory implements ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CheckFaceActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent create(
        CheckFaceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CheckFaceActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Home-screen fragment factories, starting here, carry the HomeActivitySubcomponentImpl as well
   * as the app component, so the fragments they create share that activity's bindings; each must
   * be created by the same home activity subcomponent that hosts the fragment.
   */
  private static final class AddNewFragmentSubcomponentFactory implements HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private AddNewFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent create(
        AddNewFragment fragment) {
      // A null fragment is rejected before a subcomponent is built around it.
      Preconditions.checkNotNull(fragment);
      return new AddNewFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the MyDocumentsFragment subcomponent under the home activity's graph.
   */
  private static final class MyDocumentsFragmentSubcomponentFactory implements HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private MyDocumentsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent create(
        MyDocumentsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyDocumentsFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the MyDocumentDetailsComposeFragment subcomponent under the home activity's graph.
   */
  private static final class MyDocumentDetailsComposeFragmentSubcomponentFactory implements HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private MyDocumentDetailsComposeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent create(
        MyDocumentDetailsComposeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyDocumentDetailsComposeFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the SettingsFragment subcomponent under the home activity's graph.
   */
  private static final class SettingsFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the DashboardFragment subcomponent under the home activity's graph.
   */
  private static final class DashboardFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private DashboardFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent create(
        DashboardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DashboardFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the MsiFragment subcomponent under the home activity's graph.
   */
  private static final class MsiFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private MsiFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent create(
        MsiFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MsiFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the UserPassFragment subcomponent under the home activity's graph.
   */
  private static final class UserPassFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private UserPassFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent create(
        UserPassFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UserPassFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the PrincipalPassFragment subcomponent under the home activity's graph.
   */
  private static final class PrincipalPassFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private PrincipalPassFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent create(
        PrincipalPassFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PrincipalPassFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the AddCompanionFragment subcomponent under the home activity's graph.
   */
  private static final class AddCompanionFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private AddCompanionFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent create(
        AddCompanionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AddCompanionFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  private static final class CompanionListFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private CompanionListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }
  }
}
