package com.qualevik.glide.person.di;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_AddNewFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddCompanionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDashboardFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeMsiFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeNotificationListFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributePassFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributePrincipalPassFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeSettingsFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_MyDocumentsDetailsFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_MyDocumentsragment;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialsWithStatusUseCase;
import com.qualevik.glide.person.presentation.base.AppBaseComposeFragment_MembersInjector;
import com.qualevik.glide.person.presentation.base.AppBaseComposeRouteFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.HomeNotificationParser;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.dashboard.adapter.ActivePassesAdapter;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

// Nested subcomponent implementations for the home activity and its fragments; each one
// injects its target's members from the shared component and the home activity subcomponent.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to every nested subcomponent, so each one reads shared providers from
   * the same root instance instead of holding its own copies.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for the home activity; the fragment subcomponents below borrow its view model
   * factory, routes factory, android injector and use cases, so those bindings exist once per home
   * activity.
   */
  private static final class HomeActivitySubcomponentImpl implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Order follows the class hierarchy: the base activity's android injector is set first, then
     * the home activity's own fields. Values fetched through appComponent providers come from the
     * root component, while the rest are built by this subcomponent.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // A new parser is constructed on every injection, so each home activity instance gets its
      // own, not a shared one.
      HomeActivity_MembersInjector.injectHomeNotificationParser(instance, new HomeNotificationParser());
      HomeActivity_MembersInjector.injectNotificationHandler(instance, pushNotificationHandler());
      // App state and connectivity manager come from root-level providers, so every activity
      // injected here reads the same instances those providers hand out.
      HomeActivity_MembersInjector.injectAppState(instance, appComponent.appStateProvider.get());
      HomeActivity_MembersInjector.injectInternetConnectivityManager(instance, appComponent.internetConnectivityManagerProvider.get());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // The base URL provider is built on each call from the flavor module held by the root
      // component, so the host differs per build flavor rather than per activity.
      HomeActivity_MembersInjector.injectBaseUrlProvider(instance, FlavorAppModule_ProvideHostProvideFactory.provideHostProvide(appComponent.flavorAppModule));
      HomeActivity_MembersInjector.injectInAppUpdateUtils(instance, inAppUpdateUtils());
      return instance;
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }
  }

  /**
   * Each fragment subcomponent below keeps the root component and the parent home activity
   * subcomponent, and resolves everything through those two; none of them holds state of its own.
   */
  private static final class AddNewFragmentSubcomponentImpl implements HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent {
    private final AddNewFragmentSubcomponentImpl addNewFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    /**
     * The fragment argument is accepted to match the subcomponent factory signature but is not
     * stored, so the subcomponent never keeps a reference to the fragment it was created for.
     */
    private AddNewFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        AddNewFragment addNewFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * Base class fields go first: the android injector, then the view model factory and the routes
     * factory from the shared fragment base. Fragments that need more get extra injections after
     * these three.
     */
    private AddNewFragment injectAddNewFragment(AddNewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      // Routes factory comes from a provider on the home activity subcomponent, so fragments under
      // the same activity share whatever scoping that provider applies.
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AddNewFragment addNewFragment) {
      injectAddNewFragment(addNewFragment);
    }
  }

  private static final class MyDocumentsFragmentSubcomponentImpl implements HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent {
    private final MyDocumentsFragmentSubcomponentImpl myDocumentsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private MyDocumentsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        MyDocumentsFragment myDocumentsFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * This fragment is a compose screen, so its view model factory and routes factory go through
     * the compose base class injectors instead of the core fragment ones used by the other
     * fragments.
     */
    private MyDocumentsFragment injectMyDocumentsFragment(MyDocumentsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      AppBaseComposeFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      AppBaseComposeRouteFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MyDocumentsFragment myDocumentsFragment) {
      injectMyDocumentsFragment(myDocumentsFragment);
    }
  }

  private static final class MyDocumentDetailsComposeFragmentSubcomponentImpl implements HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent {
    private final MyDocumentDetailsComposeFragmentSubcomponentImpl myDocumentDetailsComposeFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private MyDocumentDetailsComposeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        MyDocumentDetailsComposeFragment myDocumentDetailsComposeFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * Despite the compose name, this fragment is injected through the core fragment injectors,
     * unlike the documents list screen above.
     */
    private MyDocumentDetailsComposeFragment injectMyDocumentDetailsComposeFragment(MyDocumentDetailsComposeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MyDocumentDetailsComposeFragment myDocumentDetailsComposeFragment) {
      injectMyDocumentDetailsComposeFragment(myDocumentDetailsComposeFragment);
    }
  }

  private static final class SettingsFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        SettingsFragment settingsFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }
  }

  private static final class DashboardFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent {
    private final DashboardFragmentSubcomponentImpl dashboardFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private DashboardFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        DashboardFragment dashboardFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * Besides the base three fields, the dashboard also gets app resources from the root component
     * and a fresh adapter.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      // Resources come from the root component's provider, not the activity subcomponent, so they
      // are not tied to the activity's lifetime.
      DashboardFragment_MembersInjector.injectRes(instance, appComponent.provideAppResourcesProvider.get());
      // A new adapter is created per injection; two dashboard instances never share an adapter and
      // its item list.
      DashboardFragment_MembersInjector.injectActivePassesAdapter(instance, new ActivePassesAdapter());
      return instance;
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }
  }

  private static final class MsiFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent {
    private final MsiFragmentSubcomponentImpl msiFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private MsiFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, MsiFragment msiFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    private MsiFragment injectMsiFragment(MsiFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MsiFragment msiFragment) {
      injectMsiFragment(msiFragment);
    }
  }

  private static final class UserPassFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent {
    private final UserPassFragmentSubcomponentImpl userPassFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private UserPassFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, UserPassFragment userPassFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * Adds the companion image use case and in-app update utilities, both resolved through the
     * home activity subcomponent, on top of the base three fields.
     */
    private UserPassFragment injectUserPassFragment(UserPassFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      UserPassFragment_MembersInjector.injectGetCompanionImageUseCase(instance, homeActivitySubcomponentImpl.getCompanionBase64ImageUseCase());
      UserPassFragment_MembersInjector.injectInAppUpdateUtils(instance, homeActivitySubcomponentImpl.inAppUpdateUtils());
      return instance;
    }

    @Override
    public void inject(UserPassFragment userPassFragment) {
      injectUserPassFragment(userPassFragment);
    }
  }

  private static final class PrincipalPassFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent {
    private final PrincipalPassFragmentSubcomponentImpl principalPassFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private PrincipalPassFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, PrincipalPassFragment principalPassFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * Built fresh on each call, wrapping the observe use case from the parent subcomponent; only
     * this fragment's injection uses it.
     */
    private GetUserTypeCredentialsWithStatusUseCase getUserTypeCredentialsWithStatusUseCase(
        ) {
      return new GetUserTypeCredentialsWithStatusUseCase(homeActivitySubcomponentImpl.observeUserTypeCredentialsWithStatusUseCase());
    }

    /**
     * Base three fields first, then the credentials use case built locally and the update
     * utilities shared with the user pass screen's source.
     */
    private PrincipalPassFragment injectPrincipalPassFragment(PrincipalPassFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      PrincipalPassFragment_MembersInjector.injectGetUserTypeCredentialsWithStatusUseCase(instance, getUserTypeCredentialsWithStatusUseCase());
      PrincipalPassFragment_MembersInjector.injectInAppUpdateUtils(instance, homeActivitySubcomponentImpl.inAppUpdateUtils());
      return instance;
    }

    @Override
    public void inject(PrincipalPassFragment principalPassFragment) {
      injectPrincipalPassFragment(principalPassFragment);
    }
  }

  private static final class AddCompanionFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent {
    private final AddCompanionFragmentSubcomponentImpl addCompanionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private AddCompanionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, AddCompanionFragment addCompanionFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * The user configuration injected here is read from the home activity subcomponent at
     * injection time, so later changes to it are not reflected in an already injected fragment.
     */
    private AddCompanionFragment injectAddCompanionFragment(AddCompanionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      AddCompanionFragment_MembersInjector.injectUserConf(instance, homeActivitySubcomponentImpl.getConfiguration());
      return instance;
    }

    @Override
    public void inject(AddCompanionFragment addCompanionFragment) {
      injectAddCompanionFragment(addCompanionFragment);
    }
  }

  private static final class CompanionListFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent {
    private final CompanionListFragmentSubcomponentImpl companionListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private CompanionListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, CompanionListFragment companionListFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * Shares the companion image use case source with the user pass screen, so both render
     * companion images the same way.
     */
    private CompanionListFragment injectCompanionListFragment(CompanionListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      CompanionListFragment_MembersInjector.injectGetCompanionImageUseCase(instance, homeActivitySubcomponentImpl.getCompanionBase64ImageUseCase());
      return instance;
    }

    @Override
    public void inject(CompanionListFragment companionListFragment) {
      injectCompanionListFragment(companionListFragment);
    }
  }

  private static final class NotificationListFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent {
    private final NotificationListFragmentSubcomponentImpl notificationListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private NotificationListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        NotificationListFragment notificationListFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(NotificationListFragment notificationListFragment) {
      injectNotificationListFragment(notificationListFragment);
    }
  }
}
