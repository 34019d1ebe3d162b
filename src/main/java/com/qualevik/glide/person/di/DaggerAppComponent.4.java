package com.qualevik.glide.person.di;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.qualevik.glide.person.data.fcm.FcmMessagingService;
import com.qualevik.glide.person.data.fcm.PushNotificationHandler;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_AddNewFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAccountFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddCompanionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBottomSheetFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBrowsePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeChangeUsernameFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCredentialpageFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDashboardFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDataDownloadFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeIvitationConditionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeMsiFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeMyPassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeNotificationListFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeOptionalInfoFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributePassFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributePrincipalPassFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeSettingsFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeWebPageFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_MyDocumentsDetailsFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_MyDocumentsragment;
import com.qualevik.glide.person.di.update.AppUpdateModule_ProvidesPlayServiceExecutorFactory;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.AccountFragment;
import com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadFragment;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameFragment;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewViewModel;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageViewModel;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoFragment;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanViewModel;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultFragment;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultViewModel;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationViewModel;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesViewModel;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.termsandcond.InvitationConditionFragment;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel;
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity;
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity;
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateFeedback;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;
import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity;
import com.lantaren.lib.core.di.viewmodel.ViewModelFactory;
import com.lantaren.lib.core.di.viewmodel.ViewModelKey;
import com.lantaren.lib.core.di.viewmodel.ViewModelKeyCreator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Self reference, kept so that nested subcomponents can be given the same parent handle that
   * they keep in their own appComponent field.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent scoped to HomeActivity. It holds one provider per home-screen fragment injector
   * and per view model, and reaches app-wide bindings through the parent component reference.
   */
  private static final class HomeActivitySubcomponentImpl implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent {
    /**
     * View-model providers referenced by the view-model map; the account and companion-add entries
     * resolve through these fields.
     */
    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AddCompanionViewModel> addCompanionViewModelProvider;

    /**
     * From here on, one field per home fragment holds the factory that creates that fragment's
     * injector; each field is registered under its fragment class in the dispatch map.
     */
    private Provider<HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory> addCompanionFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory> addMultiplePassesFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent.Factory> passesInvitationDialogFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory> browsePassesFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory> changeUsernameFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent.Factory> qrCodeScanFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory> checkpointScanResultFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory> companionListFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory> credentialPageFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory> dataDownloadFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent.Factory> invitationConditionFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent.Factory> msiFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent.Factory> myPassesFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.Factory> notificationListFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent.Factory> optionalInfoFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent.Factory> userPassFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent.Factory> principalPassFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory> webPageFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent.Factory> myDocumentsFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent.Factory> myDocumentDetailsComposeFragmentSubcomponentFactoryProvider;

    private Provider<HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory> addNewFragmentSubcomponentFactoryProvider;

    /**
     * Parent component, used to reach app-level providers such as the app context, the activity
     * and service injector factories, and the update module.
     */
    private final DaggerAppComponent appComponent;

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-injector-factory map used to dispatch injection for everything
      // reachable from the home screen. The size hint of 31 matches the entries exactly: 6
      // activities and 1 service taken from the parent component, plus 24 fragments owned by this
      // subcomponent. Keep the hint in step when adding or removing an entry. Each class should
      // appear only once as a key. The raw (Provider) casts are needed because Java generics are
      // invariant, so a Provider of a specific subcomponent factory cannot be passed where a
      // Provider of AndroidInjector.Factory<?> is expected. Parent entries are repeated here so
      // that injection requests for activities and the messaging service also resolve through this
      // map, not only fragment requests.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31).put(LauncherActivity.class, (Provider) appComponent.launcherActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) appComponent.registrationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(CheckFaceActivity.class, (Provider) appComponent.checkFaceActivitySubcomponentFactoryProvider).put(UpdateAppActivity.class, (Provider) appComponent.updateAppActivitySubcomponentFactoryProvider).put(MRZScanActivity.class, (Provider) appComponent.mRZScanActivitySubcomponentFactoryProvider).put(FcmMessagingService.class, (Provider) appComponent.fcmMessagingServiceSubcomponentFactoryProvider).put(MyPassesFragment.class, (Provider) myPassesFragmentSubcomponentFactoryProvider).put(BrowsePassesFragment.class, (Provider) browsePassesFragmentSubcomponentFactoryProvider).put(QrCodeScanFragment.class, (Provider) qrCodeScanFragmentSubcomponentFactoryProvider).put(CredentialPageFragment.class, (Provider) credentialPageFragmentSubcomponentFactoryProvider).put(CheckpointScanResultFragment.class, (Provider) checkpointScanResultFragmentSubcomponentFactoryProvider).put(AddMultiplePassesFragment.class, (Provider) addMultiplePassesFragmentSubcomponentFactoryProvider).put(InvitationConditionFragment.class, (Provider) invitationConditionFragmentSubcomponentFactoryProvider).put(WebPageFragment.class, (Provider) webPageFragmentSubcomponentFactoryProvider).put(PassesInvitationDialogFragment.class, (Provider) passesInvitationDialogFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(ChangeUsernameFragment.class, (Provider) changeUsernameFragmentSubcomponentFactoryProvider).put(DataDownloadFragment.class, (Provider) dataDownloadFragmentSubcomponentFactoryProvider).put(OptionalInfoFragment.class, (Provider) optionalInfoFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) notificationListFragmentSubcomponentFactoryProvider).put(CompanionListFragment.class, (Provider) companionListFragmentSubcomponentFactoryProvider).put(AddCompanionFragment.class, (Provider) addCompanionFragmentSubcomponentFactoryProvider).put(PrincipalPassFragment.class, (Provider) principalPassFragmentSubcomponentFactoryProvider).put(UserPassFragment.class, (Provider) userPassFragmentSubcomponentFactoryProvider).put(MsiFragment.class, (Provider) msiFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(MyDocumentDetailsComposeFragment.class, (Provider) myDocumentDetailsComposeFragmentSubcomponentFactoryProvider).put(MyDocumentsFragment.class, (Provider) myDocumentsFragmentSubcomponentFactoryProvider).put(AddNewFragment.class, (Provider) addNewFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the string-keyed injector map; it is always empty here, so dispatch
      // relies solely on the class keys above. A fresh map and a fresh injector are built on every
      // call, and nothing is cached.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private PushNotificationHandler pushNotificationHandler() {
      // A new handler is created on every call, so no state is kept between calls. The context
      // comes from the app-level provider, not from the activity, so the handler does not hold a
      // reference to HomeActivity.
      return new PushNotificationHandler((Context) appComponent.provideAppContextProvider.get());
    }

    private Map<ViewModelKey, Provider<ViewModel>> mapOfViewModelKeyAndProviderOfViewModel() {
      // Builds the view-model map handed to ViewModelFactory. Each key pairs an owning screen
      // class with a view-model class, so the same view-model type can be registered under several
      // owners. For example, MyDocumentDetailsViewModel is keyed both under MyDocumentsFragment
      // and under MyDocumentDetailsComposeFragment, and both keys share
      // myDocumentDetailsViewModelProvider. MyDocumentsFragment owns three keys in total:
      // MyDocumentsViewModel, AllDocumentsViewModel and MyDocumentDetailsViewModel. The size hint
      // of 25 equals the number of put calls. InvitationConditionFragment and WebPageFragment
      // receive injector entries above but have no view-model entry here, so a lookup for either
      // of them finds nothing in this map. OptionalInfoViewModel is the only entry built from
      // OptionalInfoViewModel_Factory.create() with no arguments instead of from a stored provider
      // field.
      return MapBuilder.<ViewModelKey, Provider<ViewModel>>newMapBuilder(25).put(ViewModelKeyCreator.createViewModelKey(MyPassesFragment.class, MyPassesViewModel.class), (Provider) myPassesViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(DashboardFragment.class, DashboardViewModel.class), (Provider) dashboardViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(BrowsePassesFragment.class, BrowsePassesViewModel.class), (Provider) browsePassesViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(QrCodeScanFragment.class, QrCodeScanViewModel.class), (Provider) qrCodeScanViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(CredentialPageFragment.class, CredentialPageViewModel.class), (Provider) credentialPageViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(CheckpointScanResultFragment.class, CheckpointScanResultViewModel.class), (Provider) checkpointScanResultViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(AddMultiplePassesFragment.class, AddMultiplePassesViewModel.class), (Provider) addMultiplePassesViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(PassesInvitationDialogFragment.class, PassesInvitationViewModel.class), (Provider) passesInvitationViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(AccountFragment.class, AccountViewModel.class), (Provider) accountViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(ChangeUsernameFragment.class, ChangeUsernameViewModel.class), (Provider) changeUsernameViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(DataDownloadFragment.class, DataDownloadViewModel.class), (Provider) dataDownloadViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(OptionalInfoFragment.class, OptionalInfoViewModel.class), (Provider) OptionalInfoViewModel_Factory.create()).put(ViewModelKeyCreator.createViewModelKey(NotificationListFragment.class, NotificationListViewModel.class), (Provider) notificationListViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(CompanionListFragment.class, CompanionListViewModel.class), (Provider) companionListViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(AddCompanionFragment.class, AddCompanionViewModel.class), (Provider) addCompanionViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(PrincipalPassFragment.class, PrincipalPassViewModel.class), (Provider) principalPassViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(UserPassFragment.class, UserPassViewModel.class), (Provider) userPassViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MsiFragment.class, MsiViewModel.class), (Provider) msiViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(SettingsFragment.class, SettingsViewModel.class), (Provider) settingsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MyDocumentsFragment.class, MyDocumentsViewModel.class), (Provider) myDocumentsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MyDocumentsFragment.class, AllDocumentsViewModel.class), (Provider) allDocumentsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MyDocumentsFragment.class, MyDocumentDetailsViewModel.class), (Provider) myDocumentDetailsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MyDocumentDetailsComposeFragment.class, MyDocumentDetailsViewModel.class), (Provider) myDocumentDetailsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(HomeActivity.class, HomeViewModel.class), (Provider) homeViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(AddNewFragment.class, AddNewViewModel.class), (Provider) addNewViewModelProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      // Every call creates a new factory over a freshly built view-model map. Instances from
      // separate calls share the underlying providers but not the map itself.
      return new ViewModelFactory(mapOfViewModelKeyAndProviderOfViewModel());
    }

    private InAppUpdateUtils inAppUpdateUtils() {
      // The executor is taken from the parent's appUpdateModule, and the update manager comes from
      // the parent component. A new InAppUpdateFeedback is created for each InAppUpdateUtils, so
      // feedback state is not shared between instances.
      return new InAppUpdateUtils(AppUpdateModule_ProvidesPlayServiceExecutorFactory.providesPlayServiceExecutor(appComponent.appUpdateModule), appComponent.appUpdateManager(), new InAppUpdateFeedback());
    }
  }
}
