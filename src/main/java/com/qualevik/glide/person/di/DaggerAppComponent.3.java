package com.qualevik.glide.person.di;

import androidx.fragment.app.Fragment;
import com.qualevik.glide.person.data.fcm.PushNotificationHandler;
import com.qualevik.glide.person.data.local.store.MyDocumentsLocalStoreImpl;
import com.qualevik.glide.person.data.network.api.companion.model.CompanionApi;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApi;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule;
import com.qualevik.glide.person.data.network.api.glide.PublicApi;
import com.qualevik.glide.person.data.network.api.passApi.PassApi;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule;
import com.qualevik.glide.person.data.network.api.user.UserApi;
import com.qualevik.glide.person.data.network.api.user.UserApiModule;
import com.qualevik.glide.person.data.remote.UserRemoteStoreImpl;
import com.qualevik.glide.person.data.repository.passes.PassesRepositoryImpl;
import com.qualevik.glide.person.data.repository.user.UserRepositoryImpl;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBottomSheetFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanFragment;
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
import com.qualevik.glide.person.di.home.HomeNavigationController;
import com.qualevik.glide.person.domain.checkpoint.GetValidJwtsByPassUseCase;
import com.qualevik.glide.person.domain.checkpoint.StoreJwtUseCase;
import com.qualevik.glide.person.domain.companion.CompanionLocalStore;
import com.qualevik.glide.person.domain.companion.CompanionRemoteStore;
import com.qualevik.glide.person.domain.companion.usecases.UpdateCompanionUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetUserSpecificTokenUseCase;
import com.qualevik.glide.person.domain.config.usecase.LogoutUserUseCase;
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore;
import com.qualevik.glide.person.domain.credential.CredentialsRemoteStore;
import com.qualevik.glide.person.domain.credential.CredentialsRepository;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialNotesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeNotesbyCredentialListUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeRelatedCredentialsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.NotifyAssociateProvidersUseCase;
import com.qualevik.glide.person.domain.credential.usecase.ObserveUserTypeCredentialsWithStatusUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByExtIdUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByIdUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RequestAttributesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RequestBiometricsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RequestDocumentCredentialsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.RunJSLogicAgainstAllCredUseCase;
import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore;
import com.qualevik.glide.person.domain.mydocuments.usercases.RegisterUserFaceUseCase;
import com.qualevik.glide.person.domain.passes.PassesRepository;
import com.qualevik.glide.person.domain.passes.SavePassUseCase;
import com.qualevik.glide.person.domain.passes.UpdatePassActivityCounterUseCase;
import com.qualevik.glide.person.domain.user.UserRemoteStore;
import com.qualevik.glide.person.domain.user.UserRepository;
import com.qualevik.glide.person.domain.user.usecase.RequestUserData;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeViewModel;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoRoutes;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiRoutes;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsRoutes;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesRoutes;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListRoutes;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassRoutes;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassRoutes;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanRoutes;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanViewModel;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationViewModel;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsRoutes;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel;
import com.lantaren.lib.core.di.routes.Routes;
import com.lantaren.lib.core.di.routes.RoutesFactory;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger implementation of AppComponent. It holds the app-wide providers, and the HomeActivity
 * subcomponent reaches them through its appComponent field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The $app_prodRelease suffix is part of the field name. Any code that refers to these providers
   * must use the exact name, suffix included.
   */
  private Provider<PublicApi> provideApi$app_prodReleaseProvider;

  /**
   * This is the app-level OkHttpClient provider. It is a different field from the three
   * provideOkHttpProvider fields inside HomeActivitySubcomponentImpl.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * App-level Retrofit provider. The subcomponent declares its own fields with the same names, so
   * this one has to be reached as appComponent.provideRetrofitProvider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Self reference, so code can always reach the component through one field named appComponent,
   * the same way the nested class does.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent bound to one HomeActivity instance. It is a static nested class, so it can only
   * use app-level bindings through its appComponent field, never through an implicit outer
   * instance.
   */
  private static final class HomeActivitySubcomponentImpl implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent {
    /**
     * The provider fields are not final. Each one stays null until initialize or initialize2
     * assigns it, so any provider read before that point is null.
     */
    private Provider<GetUserSpecificTokenUseCase> getUserSpecificTokenUseCaseProvider;

    private Provider<GetUserTypeCredentialNotesUseCase> getUserTypeCredentialNotesUseCaseProvider;

    private Provider<GetUserTypeNotesbyCredentialListUseCase> getUserTypeNotesbyCredentialListUseCaseProvider;

    private Provider<GetUserTypeRelatedCredentialsUseCase> getUserTypeRelatedCredentialsUseCaseProvider;

    private Provider<GetValidJwtsByPassUseCase> getValidJwtsByPassUseCaseProvider;

    private Provider<HomeNavigationController> homeNavigationControllerProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent.Factory> invitationConditionFragmentSubcomponentFactoryProvider;

    private Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

    /**
     * Maps each Fragment class to a Provider of Routes, not to a Routes instance. A fresh value is
     * therefore fetched on each lookup. A fragment class that has no entry gets nothing from this
     * map.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<Routes>>> mapOfClassOfAndProviderOfRoutesProvider;

    private Provider<HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent.Factory> msiFragmentSubcomponentFactoryProvider;

    private Provider<MsiRoutes> msiRoutesProvider;

    private Provider<MsiViewModel> msiViewModelProvider;

    private Provider<HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent.Factory> myDocumentDetailsComposeFragmentSubcomponentFactoryProvider;

    private Provider<MyDocumentDetailsRoutes> myDocumentDetailsRoutesProvider;

    private Provider<MyDocumentDetailsViewModel> myDocumentDetailsViewModelProvider;

    private Provider<HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent.Factory> myDocumentsFragmentSubcomponentFactoryProvider;

    private Provider<MyDocumentsLocalStoreImpl> myDocumentsLocalStoreImplProvider;

    private Provider<MyDocumentsRoutes> myDocumentsRoutesProvider;

    private Provider<MyDocumentsViewModel> myDocumentsViewModelProvider;

    private Provider<HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent.Factory> myPassesFragmentSubcomponentFactoryProvider;

    private Provider<MyPassesRoutes> myPassesRoutesProvider;

    private Provider<MyPassesViewModel> myPassesViewModelProvider;

    private Provider<HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.Factory> notificationListFragmentSubcomponentFactoryProvider;

    private Provider<NotificationListRoutes> notificationListRoutesProvider;

    private Provider<NotificationListViewModel> notificationListViewModelProvider;

    private Provider<NotifyAssociateProvidersUseCase> notifyAssociateProvidersUseCaseProvider;

    private Provider<ObserveUserTypeCredentialsWithStatusUseCase> observeUserTypeCredentialsWithStatusUseCaseProvider;

    private Provider<HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent.Factory> optionalInfoFragmentSubcomponentFactoryProvider;

    private Provider<OptionalInfoRoutes> optionalInfoRoutesProvider;

    private Provider<HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent.Factory> passesInvitationDialogFragmentSubcomponentFactoryProvider;

    private Provider<PassesInvitationViewModel> passesInvitationViewModelProvider;

    private Provider<PassesRepositoryImpl> passesRepositoryImplProvider;

    private Provider<HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent.Factory> principalPassFragmentSubcomponentFactoryProvider;

    private Provider<PrincipalPassRoutes> principalPassRoutesProvider;

    private Provider<PrincipalPassViewModel> principalPassViewModelProvider;

    /**
     * The provideApi$app_prodReleaseProvider fields here hold PassApi, while the numbered ones
     * hold CredentialsApi (2) and UserApi (3). The number only separates providers whose names
     * would otherwise clash, so always check the generic type rather than the suffix. The outer
     * class has a field with the same name, but that one holds PublicApi.
     */
    private Provider<PassApi> provideApi$app_prodReleaseProvider;

    private Provider<CredentialsApi> provideApi$app_prodReleaseProvider2;

    private Provider<UserApi> provideApi$app_prodReleaseProvider3;

    private Provider<CompanionApi> provideCompanionApi$app_prodReleaseProvider;

    private Provider<CompanionLocalStore> provideCompanionLocalStoreProvider;

    private Provider<CompanionRemoteStore> provideCompanionRemoteStoreProvider;

    private Provider<CredentialsRepository> provideCredeRepoProvider;

    private Provider<CredentialsLocalStore> provideCredentialLocalStoreProvider;

    private Provider<CredentialsRemoteStore> provideCredentialRemoteStoreProvider;

    private Provider<MyDocumentsLocalStore> provideMyDocumentsLocalStoreProvider;

    /**
     * There are three OkHttpClient providers in this subcomponent, told apart only by their
     * numeric suffix. The number does not by itself show which Retrofit or API provider uses which
     * client.
     */
    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<OkHttpClient> provideOkHttpProvider2;

    private Provider<OkHttpClient> provideOkHttpProvider3;

    private Provider<PassesRepository> providePassRepoProvider;

    /**
     * Like the OkHttp fields, the three Retrofit providers differ only by suffix. Do not assume
     * that Retrofit N is tied to OkHttp N or API N unless the code that wires them says so.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<Retrofit> provideRetrofitProvider3;

    private Provider<UserRepository> provideUserRepoProvider;

    private Provider<UserRemoteStore> provideUserStoreProvider;

    /**
     * PushNotificationHandler is provided inside the HomeActivity subcomponent, so each
     * subcomponent instance has its own provider field for it.
     */
    private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    private Provider<HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent.Factory> qrCodeScanFragmentSubcomponentFactoryProvider;

    private Provider<QrCodeScanRoutes> qrCodeScanRoutesProvider;

    private Provider<QrCodeScanViewModel> qrCodeScanViewModelProvider;

    private Provider<RegisterUserFaceUseCase> registerUserFaceUseCaseProvider;

    private Provider<RemoveCredentialByExtIdUseCase> removeCredentialByExtIdUseCaseProvider;

    private Provider<RemoveCredentialByIdUseCase> removeCredentialByIdUseCaseProvider;

    private Provider<RequestAttributesUseCase> requestAttributesUseCaseProvider;

    private Provider<RequestBiometricsUseCase> requestBiometricsUseCaseProvider;

    private Provider<RequestDocumentCredentialsUseCase> requestDocumentCredentialsUseCaseProvider;

    private Provider<RequestUserData> requestUserDataProvider;

    /**
     * RoutesFactory is provided per subcomponent, next to the fragment-class-to-Routes map
     * declared above.
     */
    private Provider<RoutesFactory> routesFactoryProvider;

    private Provider<RunJSLogicAgainstAllCredUseCase> runJSLogicAgainstAllCredUseCaseProvider;

    private Provider<SavePassUseCase> savePassUseCaseProvider;

    private Provider<HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<SettingsRoutes> settingsRoutesProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StoreJwtUseCase> storeJwtUseCaseProvider;

    private Provider<UpdateCompanionUseCase> updateCompanionUseCaseProvider;

    private Provider<UpdatePassActivityCounterUseCase> updatePassActivityCounterUseCaseProvider;

    private Provider<HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent.Factory> userPassFragmentSubcomponentFactoryProvider;

    private Provider<UserPassRoutes> userPassRoutesProvider;

    private Provider<UserPassViewModel> userPassViewModelProvider;

    private Provider<UserRemoteStoreImpl> userRemoteStoreImplProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory> webPageFragmentSubcomponentFactoryProvider;

    /**
     * Self reference matching the outer class's appComponent field, so code can name this
     * subcomponent through a field.
     */
    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

    /**
     * Set exactly once, in the constructor. It is the only route from this subcomponent to
     * app-level bindings such as the outer OkHttpClient and Retrofit providers.
     */
    private final DaggerAppComponent appComponent;

    /**
     * The three API modules and the HomeActivity are supplied by the caller. They are passed
     * unchanged to both initialize methods.
     */
    private HomeActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PassApiModule passApiModuleParam, UserApiModule userApiModuleParam,
        CredentialsApiModule credentialsApiModuleParam, HomeActivity homeActivityParam) {
      // This must be assigned before the initialize calls, because provider setup may read
      // app-level providers through this field, and reading it unassigned would give null.
      this.appComponent = appComponent;
      // Provider setup is split over two methods
      initialize(passApiModuleParam, userApiModuleParam, credentialsApiModuleParam, homeActivityParam);
      // initialize2 runs after initialize. A provider built here can therefore use fields that
      // initialize has already assigned, but the reverse order would see them still null.
      initialize2(passApiModuleParam, userApiModuleParam, credentialsApiModuleParam, homeActivityParam);
    }
  }
}
