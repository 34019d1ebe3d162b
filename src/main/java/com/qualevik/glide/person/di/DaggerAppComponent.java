/*
 * Builds and holds the app's dependency graph: one application-level component plus a nested
 * subcomponent per activity, service and fragment, looked up by class through dagger.android's
 * DispatchingAndroidInjector. Factory.create makes every module and calls the constructor, which
 * runs initialize to assign the application providers; inject then gives the application a
 * class-keyed map of subcomponent factories. Each activity subcomponent builds its own provider
 * graph on top of the application's fields. Its fragment subcomponents read that activity
 * subcomponent's fields directly, so the fragments of one activity share its cached repositories,
 * stores and routes factory. DoubleCheck or SingleCheck caches an object for the lifetime of the
 * component that owns the field, while unscoped providers and the small helper methods build a new
 * object on each call. A provider must be assigned before a later factory call captures it, which
 * fixes the statement order inside every initialize method.
 */
package com.qualevik.glide.person.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.AppState_Factory;
import com.qualevik.glide.person.DataDogManager;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.data.fcm.FcmEventBus;
import com.qualevik.glide.person.data.fcm.FcmEventBus_Factory;
import com.qualevik.glide.person.data.fcm.FcmMessagingService;
import com.qualevik.glide.person.data.local.AuthModule;
import com.qualevik.glide.person.data.local.AuthModule_ProvideConfigStoreFactory;
import com.qualevik.glide.person.data.local.AuthModule_ProvideSharedPreferenceUserFactory;
import com.qualevik.glide.person.data.local.PrivacyModule;
import com.qualevik.glide.person.data.local.PrivacyModule_ProvideDataDogManagerFactory;
import com.qualevik.glide.person.data.local.PrivacyModule_ProvidePrivacyLocalStoreFactory;
import com.qualevik.glide.person.data.local.PrivacyModule_ProvideSharedPreferenceUserFactory;
import com.qualevik.glide.person.data.local.PrivacyModule_ProvideUserPrivacyConfigFactory;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.local.db.AppRoomDatabase;
import com.qualevik.glide.person.data.local.db.DbRoomModule;
import com.qualevik.glide.person.data.local.db.DbRoomModule_ProvideCompanionDaoFactory;
import com.qualevik.glide.person.data.local.db.DbRoomModule_ProvideCredentialDaoFactory;
import com.qualevik.glide.person.data.local.db.DbRoomModule_ProvideDataBaseFactory;
import com.qualevik.glide.person.data.local.db.dao.CompanionDao;
import com.qualevik.glide.person.data.local.db.dao.CredentialDao;
import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.glide.person.data.network.api.glide.PublicApi;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.api.idx.IdxModule;
import com.qualevik.glide.person.data.network.api.idx.IdxModule_ProvideFidoTokenFactory;
import com.qualevik.glide.person.data.network.api.idx.IdxModule_ProvideIdxOkHttpFactory;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager;
import com.qualevik.glide.person.data.network.connection.InternetConnectivityManager_Factory;
import com.qualevik.glide.person.data.remote.PublicRemoteStoreImpl;
import com.qualevik.glide.person.data.remote.PublicRemoteStoreImpl_Factory;
import com.qualevik.glide.person.data.repository.config.ConfigRepositoryImpl;
import com.qualevik.glide.person.data.repository.config.ConfigRepositoryImpl_Factory;
import com.qualevik.glide.person.di.update.AppUpdateModule;
import com.qualevik.glide.person.di.update.AppUpdateModule_ProvideAppUpdateManagerFactory;
import com.qualevik.glide.person.domain.PublicRemoteStore;
import com.qualevik.glide.person.domain.config.ConfigurationRepository;
import com.qualevik.glide.person.domain.config.PrivacyLocalStore;
import com.qualevik.glide.person.domain.config.model.PrivacyConfig;
import com.qualevik.glide.person.domain.config.usecase.GetSupportedVersionUseCase;
import com.qualevik.glide.person.domain.config.usecase.PingUseCase;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity;
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity;
import com.qualevik.glide.person.presentation.screens.registration.face.CustomCaptureFragmentFactory_Factory;
import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity;
import com.qualevik.nfc.fido.FidoModule;
import com.qualevik.nfc.fido.FidoModule_ProvideFidoSdkFactory;
import com.qualevik.nfc.fido.FidoModule_ProvideIdxApi$fido_releaseFactory;
import com.qualevik.nfc.fido.FidoModule_ProvideIdxRetrofitFactory;
import com.qualevik.nfc.fido.FidoModule_ProvideRegProviderFactory;
import com.qualevik.nfc.fido.idx.IdxCommService;
import com.qualevik.nfc.fido.idx.IdxCommService_Factory;
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase;
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase_Factory;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase_Factory;
import com.qualevik.nfc.fido.local.ConfigurationModule;
import com.qualevik.nfc.fido.local.ConfigurationModule_ProvideConfigStoreFactory;
import com.qualevik.nfc.fido.local.ConfigurationModule_ProvideSharedPreferenceUserFactory;
import com.qualevik.nfc.fido.local.FidoStore;
import com.qualevik.nfc.fido.network.FidoTokenProvider;
import com.qualevik.nfc.fido.network.IdxApi;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.qualevik.glide.person.GlidePersonApplication_MembersInjector;
import com.qualevik.glide.person.data.fcm.FcmMessagingService_MembersInjector;
import com.qualevik.glide.person.data.fcm.PushNotificationHandler;
import com.qualevik.glide.person.data.local.store.CompanionLocalStoreImpl;
import com.qualevik.glide.person.data.local.store.CompanionLocalStoreImpl_Factory;
import com.qualevik.glide.person.data.local.store.CredentialsLocalStoreImpl;
import com.qualevik.glide.person.data.local.store.CredentialsRemoteStoreImpl;
import com.qualevik.glide.person.data.remote.CompanionRemoteStoreImpl;
import com.qualevik.glide.person.data.repository.credentials.CredentialsRepositoryImpl;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_AddNewFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAccountFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddCompanionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBrowsePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeChangeUsernameFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCredentialpageFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDashboardFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDataDownloadFragment;
import com.qualevik.glide.person.domain.companion.CompanionLocalStore;
import com.qualevik.glide.person.domain.companion.usecases.AddCompanionImageUseCase;
import com.qualevik.glide.person.domain.companion.usecases.CreateCompanionUseCase;
import com.qualevik.glide.person.domain.companion.usecases.DeleteCompanionUseCase;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase;
import com.qualevik.glide.person.domain.companion.usecases.GetMyCompanionsUseCase;
import com.qualevik.glide.person.domain.config.usecase.ChangePersonNameUseCase;
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.domain.config.usecase.GetNoteFromUrlUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetPrivacyUrl;
import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetAndFetchCredentialTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetAsscoiatedServiceProvidersUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialByExtIdUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetPrincipalPassStatusUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.DeleteMyDocumentUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetAllDocumentsUseCase;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetDocumentWithAssociateCredentialsUseCaseFlow;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetRecentDocumentsUseCase;
import com.qualevik.glide.person.domain.notification.DeleteAllPersonNotificationUseCase;
import com.qualevik.glide.person.domain.notification.DeletePersonNotificationUseCase;
import com.qualevik.glide.person.domain.notification.GetPersonNotificationsUseCase;
import com.qualevik.glide.person.domain.passes.AddListToMyPassesUseCase;
import com.qualevik.glide.person.domain.passes.CheckInterlineFlightPassUseCase;
import com.qualevik.glide.person.domain.passes.CheckPassUseCase;
import com.qualevik.glide.person.domain.passes.DeletePassUseCase;
import com.qualevik.glide.person.domain.passes.FetchOrGetPassUseCase;
import com.qualevik.glide.person.domain.passes.GetActivePassesUseCase;
import com.qualevik.glide.person.domain.passes.GetAllPassesUseCase;
import com.qualevik.glide.person.domain.passes.GetInviattionPassesUseCase;
import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase;
import com.qualevik.glide.person.domain.passes.GetPassUseCase;
import com.qualevik.glide.person.domain.user.usecase.AddUserExtInfoUseCase;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.account.AccountRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameRoutes;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewRoutes;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewViewModel;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesRoutes;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionRoutes;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListRoutes;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageRoutes;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageViewModel;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardRoutes;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsViewModel;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultRoutes;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultViewModel;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesRoutes;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesViewModel;
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import androidx.fragment.app.Fragment;
import com.qualevik.glide.person.data.local.store.MyDocumentsLocalStoreImpl;
import com.qualevik.glide.person.data.network.api.companion.model.CompanionApi;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApi;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule;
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
import androidx.lifecycle.ViewModel;
import com.qualevik.glide.person.di.update.AppUpdateModule_ProvidesPlayServiceExecutorFactory;
import com.qualevik.glide.person.presentation.screens.home.account.AccountFragment;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadFragment;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameFragment;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewFragment;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoFragment;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsComposeFragment;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.termsandcond.InvitationConditionFragment;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateFeedback;
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils;
import com.lantaren.lib.core.di.viewmodel.ViewModelFactory;
import com.lantaren.lib.core.di.viewmodel.ViewModelKey;
import com.lantaren.lib.core.di.viewmodel.ViewModelKeyCreator;
import com.qualevik.glide.person.data.local.store.CredentialsLocalStoreImpl_Factory;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule_ProvideCompanionApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.user.UserApiModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.remote.CompanionRemoteStoreImpl_Factory;
import com.qualevik.glide.person.data.remote.UserRemoteStoreImpl_Factory;
import com.qualevik.glide.person.data.repository.credentials.CredentialsRepositoryImpl_Factory;
import com.qualevik.glide.person.data.repository.passes.PassesRepositoryImpl_Factory;
import com.qualevik.glide.person.data.repository.user.UserRepositoryImpl_Factory;
import com.qualevik.glide.person.domain.checkpoint.GetValidJwtsByPassUseCase_Factory;
import com.qualevik.glide.person.domain.checkpoint.StoreJwtUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.CreateCompanionUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.DeleteCompanionUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.GetMyCompanionsUseCase_Factory;
import com.qualevik.glide.person.domain.companion.usecases.UpdateCompanionUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.ChangePersonNameUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.DeleteAccountUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetBearerTokenUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetPrivacyUrl_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetUserSpecificTokenUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetAsscoiatedServiceProvidersUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialByExtIdUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialsByTypeUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetPrincipalPassStatusUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.NotifyAssociateProvidersUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.ObserveUserTypeCredentialsWithStatusUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByExtIdUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RemoveCredentialByIdUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RequestAttributesUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RequestBiometricsUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RequestDocumentCredentialsUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.RunJSLogicAgainstAllCredUseCase_Factory;
import com.qualevik.glide.person.domain.notification.DeleteAllPersonNotificationUseCase_Factory;
import com.qualevik.glide.person.domain.notification.DeletePersonNotificationUseCase_Factory;
import com.qualevik.glide.person.domain.notification.GetPersonNotificationsUseCase_Factory;
import com.qualevik.glide.person.domain.passes.AddListToMyPassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetActivePassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetAllPassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetInviattionPassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetMyPassesUseCase_Factory;
import com.qualevik.glide.person.domain.passes.GetPassUseCase_Factory;
import com.qualevik.glide.person.domain.user.usecase.RequestUserData_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.AccountViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesViewModel_Factory;
import com.qualevik.nfc.fido.interactors.DeregisterFidoAAIDsUseCase_Factory;
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase_Factory;
import com.qualevik.glide.person.data.fcm.PushNotificationHandler_Factory;
import com.qualevik.glide.person.data.local.store.CredentialsRemoteStoreImpl_Factory;
import com.qualevik.glide.person.data.local.store.MyDocumentsLocalStoreImpl_Factory;
import com.qualevik.glide.person.di.home.HomeNavigationController_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetNoteFromUrlUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.LogoutUserUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.AddAssociatedServicesUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetAndFetchCredentialTypeUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialNotesUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeNotesbyCredentialListUseCase_Factory;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeRelatedCredentialsUseCase_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.DeleteMyDocumentUseCase_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetAllDocumentsUseCase_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetDocumentWithAssociateCredentialsUseCaseFlow_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.GetRecentDocumentsUseCase_Factory;
import com.qualevik.glide.person.domain.mydocuments.usercases.RegisterUserFaceUseCase_Factory;
import com.qualevik.glide.person.domain.passes.CheckInterlineFlightPassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.CheckPassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.DeletePassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.FetchOrGetPassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.SavePassUseCase_Factory;
import com.qualevik.glide.person.domain.passes.UpdatePassActivityCounterUseCase_Factory;
import com.qualevik.glide.person.domain.user.usecase.AddUserExtInfoUseCase_Factory;
import com.qualevik.glide.person.presentation.screens.home.HomeViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.AccountRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.msi.MsiViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel_Factory;
import com.lantaren.lib.core.di.routes.RoutesFactory_Factory;
import dagger.internal.MapProviderFactory;
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialsWithStatusUseCase;
import com.qualevik.glide.person.presentation.base.AppBaseComposeFragment_MembersInjector;
import com.qualevik.glide.person.presentation.base.AppBaseComposeRouteFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.HomeNotificationParser;
import com.qualevik.glide.person.presentation.screens.home.companion.add.AddCompanionFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.dashboard.adapter.ActivePassesAdapter;
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.PrincipalPassFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment_MembersInjector;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;
import com.qualevik.glide.person.data.network.api.registration.RegistrationApi;
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule;
import com.qualevik.glide.person.data.repository.registration.RegistrationRepositoryImpl;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRegisterFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeVerifyFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeWebPageFragment;
import com.qualevik.glide.person.di.registration.RegistrationNavigationController;
import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase;
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase;
import com.qualevik.glide.person.domain.config.usecase.ResendVerificationEmailUseCase;
import com.qualevik.glide.person.domain.passes.AddToMyPassesUseCase;
import com.qualevik.glide.person.domain.credential.usecase.GetCredentialArgsByExtId;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment_MembersInjector;
import com.qualevik.glide.person.domain.registration.CreateUserUseCase;
import com.qualevik.glide.person.domain.registration.RecoverUserUseCase;
import com.qualevik.glide.person.domain.registration.RegisterUserUseCase;
import com.qualevik.glide.person.domain.registration.RegistrationRepository;
import com.qualevik.glide.person.domain.registration.SendRecoveryEmailUseCase;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialogViewModel;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog_Factory;
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment_MembersInjector;
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.MyPassesAdapter;
import com.qualevik.glide.person.presentation.screens.registration.completed.OnboardingCompletedFragment;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionRoutes;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel;
import com.qualevik.glide.person.presentation.screens.registration.intro.OnboardingIntroFragment;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeRoutes;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeViewModel;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationRoutes;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondRoutes;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel;
import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountRoutes;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultRoutes;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel;
import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule_ProvideOkHttpFactory;
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule_ProvideRetrofitFactory;
import com.qualevik.glide.person.data.repository.registration.RegistrationRepositoryImpl_Factory;
import com.qualevik.glide.person.di.registration.RegistrationActivityModule_Companion_ProvideApi$app_prodReleaseFactory;
import com.qualevik.glide.person.di.registration.RegistrationNavigationController_Factory;
import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.GetUserVerificationStatusUseCase_Factory;
import com.qualevik.glide.person.domain.config.usecase.ResendVerificationEmailUseCase_Factory;
import com.qualevik.glide.person.domain.registration.CreateUserUseCase_Factory;
import com.qualevik.glide.person.domain.registration.RecoverUserUseCase_Factory;
import com.qualevik.glide.person.domain.registration.RegisterUserUseCase_Factory;
import com.qualevik.glide.person.domain.registration.SendRecoveryEmailUseCase_Factory;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountViewModel_Factory;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultViewModel_Factory;
import com.qualevik.glide.person.di.launcher.LauncherActivityFragmentProvider_ContributeSplashFragment;
import com.qualevik.glide.person.di.launcher.LauncherNavigationController;
import com.qualevik.glide.person.domain.config.usecase.CheckUserOnlineAuth;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashFragment;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashRoutes;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashViewModel;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity_MembersInjector;
import com.qualevik.nfc.fido.interactors.AuthOnlineUseCase;
import com.qualevik.glide.person.di.launcher.LauncherNavigationController_Factory;
import com.qualevik.glide.person.domain.config.usecase.CheckUserOnlineAuth_Factory;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashRoutes_Factory;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashViewModel_Factory;
import com.qualevik.nfc.fido.interactors.AuthOnlineUseCase_Factory;
import dagger.internal.Preconditions;

// Generated app component: wires the Dagger provider fields, creates the activity and
// service subcomponent factories, and sets up the shared dependencies used by the component.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as a field because appUpdateManager() and the inAppUpdateUtils() helpers in the activity
   * subcomponents call this module's methods directly, on each injection, long after initialize
   * has returned. Most other modules are needed only while initialize runs, where the provider
   * factories capture them, so the constructor does not store them.
   */
  private final AppUpdateModule appUpdateModule;

  /**
   * Kept so HomeActivity injection can call provideHostProvide on it directly each time an
   * activity is injected. That call is separate from provideHostProvideProvider, but that provider
   * is unscoped too, so neither path caches the base URL provider in this class.
   */
  private final FlavorAppModule flavorAppModule;

  /**
   * Kept for iXUAF(), which the FCM service subcomponent uses to get the FIDO SDK by a direct
   * module call with the cached app context, instead of going through provideFidoSdkProvider.
   */
  private final FidoModule fidoModule;

  /**
   * Self reference handed to every subcomponent factory and subcomponent. The nested classes are
   * static and have no implicit outer instance, so they reach the application providers only
   * through this explicit reference.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Provider for the LauncherActivity subcomponent factory. It and the six fields that follow hold
   * anonymous providers assigned first in initialize; each get() returns a new small factory bound
   * to this component, and these providers are the values of the class-keyed map that the
   * dispatching injectors search.
   */
  private Provider<ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.Factory>
      launcherActivitySubcomponentFactoryProvider;

  /**
   * Its factory gives every new registration subcomponent a fresh UserApiModule and
   * RegistrationRetrofitModule, so each RegistrationActivity builds its own client, Retrofit and
   * cached RegistrationApi.
   */
  private Provider<ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent.Factory>
      registrationActivitySubcomponentFactoryProvider;

  /**
   * Its factory builds new PassApiModule, UserApiModule and CredentialsApiModule instances per
   * HomeActivity, so each home activity gets a separate graph of cached repositories and stores
   * layered over the shared application providers.
   */
  private Provider<ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  /**
   * Its subcomponent keeps its own cached CompanionLocalStore, distinct from the home
   * subcomponent's store but built over the same application database provider.
   */
  private Provider<ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.Factory>
      checkFaceActivitySubcomponentFactoryProvider;

  /**
   * The UpdateAppActivity subcomponent injects nothing but the application-level dispatching
   * injector.
   */
  private Provider<ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.Factory>
      updateAppActivitySubcomponentFactoryProvider;

  /**
   * The MRZScanActivity subcomponent, like the update one, injects only the application-level
   * dispatching injector.
   */
  private Provider<ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.Factory>
      mRZScanActivitySubcomponentFactoryProvider;

  /**
   * The only service entry in the injector maps; its subcomponent injects the FIDO SDK, the shared
   * FcmEventBus and a new PushNotificationHandler.
   */
  private Provider<ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.Factory>
      fcmMessagingServiceSubcomponentFactoryProvider;

  /**
   * Cached with DoubleCheck, so one UserStore exists per component. It feeds the FIDO token
   * provider, the config repository and the OkHttp builders in this file that take a config store,
   * so all of them read and write the same object.
   */
  private Provider<UserStore> provideConfigStoreProvider;

  /**
   * Unscoped SharedPreferences from AuthModule. Its only reader is the cached UserStore provider,
   * so on that path the module method runs once per component.
   */
  private Provider<SharedPreferences> provideSharedPreferenceUserProvider;

  /**
   * Application obtained from arg0Provider through AppModule and cached. The three
   * SharedPreferences providers and InternetConnectivityManager take this provider rather than the
   * raw instance.
   */
  private Provider<Application> provideApplicationProvider;
  /**
   * Wraps the application object given to Factory.create so module factories can take it as a
   * Provider like any other dependency.
   */
  private Provider<GlidePersonApplication> arg0Provider;

  /**
   * One AppState per component; the same object is injected into the application and HomeActivity
   * and handed to the public, pass, credentials, user and registration OkHttp builders.
   */
  private Provider<AppState> appStateProvider;

  /**
   * Cached app Context. The database, the FIDO SDK, the update manager, notification handlers,
   * resources and the registration view model are all built from this one value.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Unscoped: each get() calls provideFidoSdk on the module again, and nothing in this class
   * caches the result. Consumers that are themselves cached, such as the FIDO initialiser, ask
   * once; unscoped consumers ask each time they are built.
   */
  private Provider<IXUAF> provideFidoSdkProvider;

  /**
   * Unlike UserStore, FidoStore is not cached here: each get() calls the ConfigurationModule again
   * over a new SharedPreferences request. Whether callers end up with the same object is decided
   * by the module, not by this class.
   */
  private Provider<FidoStore> provideConfigStoreProvider2;

  /**
   * Unscoped SharedPreferences from ConfigurationModule, requested again for each FidoStore
   * request.
   */
  private Provider<SharedPreferences> provideSharedPreferenceUserProvider2;

  /**
   * Unscoped token provider built from the cached UserStore, not from FidoStore; its only consumer
   * here is the IDX OkHttp client.
   */
  private Provider<FidoTokenProvider> provideFidoTokenProvider;

  /**
   * Unscoped host provider from FlavorAppModule. The IDX client, the public, pass, credentials,
   * user and registration Retrofit builders and several view models read it.
   */
  private Provider<BaseUrlProvider> provideHostProvideProvider;

  /**
   * IDX OkHttp client built from the token and host providers. It is unscoped, so every request
   * for the IDX API through this chain builds a new client and Retrofit unless a cached consumer
   * sits above it.
   */
  private Provider<OkHttpClient> provideIdxOkHttpProvider;

  /**
   * Unscoped Retrofit over the IDX client; FidoModule builds it without the host provider, which
   * only the client receives.
   */
  private Provider<Retrofit> provideIdxRetrofitProvider;

  /**
   * Unscoped IdxApi. idxCommServiceProvider is cached and so asks once, while
   * RegisterUserFaceUseCase in the home subcomponent reads this provider directly and gets a fresh
   * chain whenever it is built.
   */
  private Provider<IdxApi> provideIdxApi$fido_releaseProvider;

  /**
   * Cached registration challenge provider with no dependencies; idxCommService and the
   * register-user and register-face use cases all receive this one instance.
   */
  private Provider<RegistrationChallengeProvider> provideRegProvider;

  /**
   * Cached service built from the IDX API, FidoStore and the challenge provider. The initialiser,
   * single-shot auth and online-auth use cases share this instance.
   */
  private Provider<IdxCommService> idxCommServiceProvider;

  /**
   * Unscoped CaptureFragmentFactory from AppModule wrapping a new CustomCaptureFragmentFactory;
   * its only reader is the cached initialiser, so it is built once on that path.
   */
  private Provider<CaptureFragmentFactory> provideCaptureFactoryProvider;

  /**
   * Cached FIDO SDK initialiser. Each use case in this file that takes an initialiser, in this
   * component or in an activity subcomponent, receives this same instance.
   */
  private Provider<InitFidoSdkUseCase> initFidoSdkUseCaseProvider;

  /**
   * Cached single-shot auth use case. The public, pass, credentials, user and registration OkHttp
   * builders and GetBearerTokenUseCase all take this provider, so they share one instance.
   */
  private Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  /**
   * SingleCheck caches the public API client after the first get(). Unlike DoubleCheck it does not
   * lock, so two threads racing on the first call may each build a client before one value is
   * kept.
   */
  private Provider<OkHttpClient> provideOkHttpProvider;

  /**
   * Retrofit for the public API, cached the same way over the cached client and the host provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;
  /**
   * Cached PublicApi shared by ConfigRepositoryImpl and PublicRemoteStoreImpl.
   */
  private Provider<PublicApi> provideApi$app_prodReleaseProvider;

  /**
   * One Room database per component. Every DAO, local store and repository in this file, including
   * those in the activity subcomponents, reads through this provider.
   */
  private Provider<AppRoomDatabase> provideDataBaseProvider;

  /**
   * Unscoped provider of the concrete config repository; it is read only through the cached
   * ConfigurationRepository binding below.
   */
  private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

  /**
   * ConfigurationRepository binding: DoubleCheck over the concrete provider, so one
   * ConfigRepositoryImpl serves the application and every subcomponent that asks for the
   * interface.
   */
  private Provider<ConfigurationRepository> provideConfigRepoProvider;

  /**
   * Cached connectivity manager built from the Application; HomeActivity and the QR scan,
   * principal pass, user pass and verify-account view models receive this one instance.
   */
  private Provider<InternetConnectivityManager> internetConnectivityManagerProvider;

  /**
   * Unscoped SharedPreferences from PrivacyModule, read by the cached privacy store.
   */
  private Provider<SharedPreferences> provideSharedPreferenceUserProvider3;

  /**
   * Cached privacy store; the privacy config provider and the manager built by PrivacyModule both
   * read this same instance.
   */
  private Provider<PrivacyLocalStore> providePrivacyLocalStoreProvider;

  /**
   * Unscoped: each get() calls the PrivacyModule again with the cached store, so no PrivacyConfig
   * value is held in this class. CredentialPageViewModel is its only consumer here.
   */
  private Provider<PrivacyConfig> provideUserPrivacyConfigProvider;

  /**
   * One ProfileSettingsViewModel per component, held by this DoubleCheck rather than by any view
   * model map; AccountViewModel and SettingsViewModel both receive this same object.
   */
  private Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

  /**
   * One FcmEventBus per component, so FcmMessagingService and NotificationListViewModel hold the
   * same bus.
   */
  private Provider<FcmEventBus> fcmEventBusProvider;

  /**
   * Cached CompanionDao from the database; CompanionRemoteStoreImpl in the home subcomponent is
   * its consumer.
   */
  private Provider<CompanionDao> provideCompanionDaoProvider;

  /**
   * Unscoped concrete public remote store over the cached PublicApi, reached through the cached
   * binding below.
   */
  private Provider<PublicRemoteStoreImpl> publicRemoteStoreImplProvider;

  /**
   * Cached PublicRemoteStore binding; GetNoteFromUrlUseCase in the home subcomponent reads it.
   */
  private Provider<PublicRemoteStore> providePublicRmoteProvider;

  /**
   * Cached manager built from the app context and the privacy store; SettingsViewModel is its only
   * consumer in this file.
   */
  private Provider<DataDogManager> provideDataDogManagerProvider;

  /**
   * Cached CredentialDao; MyDocumentsLocalStoreImpl in the home subcomponent reads documents
   * through it.
   */
  private Provider<CredentialDao> provideCredentialDaoProvider;

  /**
   * Cached Resources from the app context, injected into DashboardFragment and into the
   * AddPassDialog built for BrowsePassesFragment and PassesInvitationDialogFragment.
   */
  private Provider<Resources> provideAppResourcesProvider;

  /**
   * Receives one instance of every module from Factory.create. Only three modules are kept in
   * fields; the rest are used just while initialize runs.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      IdxModule idxModuleParam,
      PublicApiModule publicApiModuleParam,
      FidoModule fidoModuleParam,
      ConfigurationModule configurationModuleParam,
      AuthModule authModuleParam,
      DbRoomModule dbRoomModuleParam,
      PrivacyModule privacyModuleParam,
      FlavorAppModule flavorAppModuleParam,
      AppUpdateModule appUpdateModuleParam,
      GlidePersonApplication glidePersonApplicationParam) {

    this.appUpdateModule = appUpdateModuleParam;
    this.flavorAppModule = flavorAppModuleParam;
    this.fidoModule = fidoModuleParam;
    // Must run in the constructor before the component is returned, because inject and every
    // subcomponent read provider fields that stay null until initialize has assigned them.
    initialize(appModuleParam, idxModuleParam, publicApiModuleParam, fidoModuleParam, configurationModuleParam, authModuleParam, dbRoomModuleParam, privacyModuleParam, flavorAppModuleParam, appUpdateModuleParam, glidePersonApplicationParam);

  }

  /**
   * Entry point. Each call returns a new Factory, and each create on it builds a separate
   * component with its own set of cached objects.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a seven-entry map from activity or service class to the provider of its subcomponent
   * factory. The raw Provider casts let typed factory providers sit under the wildcard
   * AndroidInjector.Factory value type. The map is rebuilt on each call, but its values are the
   * fields assigned in initialize, so it must not be read before initialize has run.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(CheckFaceActivity.class, (Provider) checkFaceActivitySubcomponentFactoryProvider).put(UpdateAppActivity.class, (Provider) updateAppActivitySubcomponentFactoryProvider).put(MRZScanActivity.class, (Provider) mRZScanActivitySubcomponentFactoryProvider).put(FcmMessagingService.class, (Provider) fcmMessagingServiceSubcomponentFactoryProvider).build();
  }

  /**
   * Wraps that map in a new DispatchingAndroidInjector. The string-keyed map is empty, so lookup
   * is by class only; an object whose class is not one of the seven keys cannot be injected
   * through this injector.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * New use case per call over the cached config repository; the application receives one during
   * its injection.
   */
  private GetSupportedVersionUseCase getSupportedVersionUseCase() {
    return new GetSupportedVersionUseCase(provideConfigRepoProvider.get());
  }

  /**
   * New PingUseCase per call over the same cached config repository.
   */
  private PingUseCase pingUseCase() {
    return new PingUseCase(provideConfigRepoProvider.get());
  }

  /**
   * Calls the update module directly on each call, so each InAppUpdateUtils built in an activity
   * subcomponent receives the result of a separate module call.
   */
  private AppUpdateManager appUpdateManager() {
    return AppUpdateModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(appUpdateModule, provideAppContextProvider.get());
  }

  /**
   * Direct module call with the cached app context, equivalent to one get() on the unscoped
   * provideFidoSdkProvider; used by FCM service injection.
   */
  private IXUAF iXUAF() {
    return FidoModule_ProvideFidoSdkFactory.provideFidoSdk(fidoModule, provideAppContextProvider.get());
  }

  /**
   * Assigns every application-level provider. Each factory create call captures the Provider
   * objects it is given at that moment, so a provider must be assigned before any later line
   * passes it on; moving a consumer above its dependency would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final IdxModule idxModuleParam,
      final PublicApiModule publicApiModuleParam,
      final FidoModule fidoModuleParam,
      final ConfigurationModule configurationModuleParam,
      final AuthModule authModuleParam,
      final DbRoomModule dbRoomModuleParam,
      final PrivacyModule privacyModuleParam,
      final FlavorAppModule flavorAppModuleParam,
      final AppUpdateModule appUpdateModuleParam,
      final GlidePersonApplication glidePersonApplicationParam) {
    // The seven subcomponent factory providers capture only appComponent, so they have no ordering
    // needs and can come first; none of them runs until an activity or service is injected.
    this.launcherActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.Factory get() {
        return new LauncherActivitySubcomponentFactory(appComponent);
      }
    };
    this.registrationActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent.Factory get() {
        return new RegistrationActivitySubcomponentFactory(appComponent);
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory(appComponent);
      }
    };
    this.checkFaceActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.Factory get() {
        return new CheckFaceActivitySubcomponentFactory(appComponent);
      }
    };
    this.updateAppActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.Factory get() {
        return new UpdateAppActivitySubcomponentFactory(appComponent);
      }
    };
    this.mRZScanActivitySubcomponentFactoryProvider = new Provider<ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.Factory get() {
        return new MRZScanActivitySubcomponentFactory(appComponent);
      }
    };
    this.fcmMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.Factory>() {
      @Override
      public ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.Factory get() {
        return new FcmMessagingServiceSubcomponentFactory(appComponent);
      }
    };
    // The application instance; the Application and Context providers just below both derive from
    // it and are cached.
    this.arg0Provider = InstanceFactory.create(glidePersonApplicationParam);
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam, arg0Provider));
    // Unscoped, but read only by the cached UserStore on the next line, so it is requested once on
    // that path.
    this.provideSharedPreferenceUserProvider = AuthModule_ProvideSharedPreferenceUserFactory.create(authModuleParam, provideApplicationProvider);
    this.provideConfigStoreProvider = DoubleCheck.provider(AuthModule_ProvideConfigStoreFactory.create(authModuleParam, provideSharedPreferenceUserProvider));
    // AppState needs no dependencies and is cached.
    this.appStateProvider = DoubleCheck.provider(AppState_Factory.create());
    // Cached Context from AppModule; the FIDO SDK provider on the next line captures it, so it
    // must come before.
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam, arg0Provider));
    // Not wrapped in DoubleCheck, so each get() goes back to the module.
    this.provideFidoSdkProvider = FidoModule_ProvideFidoSdkFactory.create(fidoModuleParam, provideAppContextProvider);
    // FidoStore chain: SharedPreferences then store, both unscoped, both over the cached
    // Application.
    this.provideSharedPreferenceUserProvider2 = ConfigurationModule_ProvideSharedPreferenceUserFactory.create(configurationModuleParam, provideApplicationProvider);
    this.provideConfigStoreProvider2 = ConfigurationModule_ProvideConfigStoreFactory.create(configurationModuleParam, provideSharedPreferenceUserProvider2);
    // Token provider reads the cached UserStore, not the FidoStore assigned on the line above.
    this.provideFidoTokenProvider = IdxModule_ProvideFidoTokenFactory.create(idxModuleParam, provideConfigStoreProvider);
    this.provideHostProvideProvider = FlavorAppModule_ProvideHostProvideFactory.create(flavorAppModuleParam);
    // IDX client takes the token and host providers, so both must already be assigned.
    this.provideIdxOkHttpProvider = IdxModule_ProvideIdxOkHttpFactory.create(idxModuleParam, provideFidoTokenProvider, provideHostProvideProvider);
    this.provideIdxRetrofitProvider = FidoModule_ProvideIdxRetrofitFactory.create(fidoModuleParam, provideIdxOkHttpProvider);
    this.provideIdxApi$fido_releaseProvider = FidoModule_ProvideIdxApi$fido_releaseFactory.create(fidoModuleParam, provideIdxRetrofitProvider);
    // Challenge provider takes no dependencies and is cached.
    this.provideRegProvider = DoubleCheck.provider(FidoModule_ProvideRegProviderFactory.create(fidoModuleParam));
    // idxCommService is cached, so the unscoped IDX API chain beneath it is built once on this
    // path; it also needs FidoStore and the challenge provider assigned above.
    this.idxCommServiceProvider = DoubleCheck.provider(IdxCommService_Factory.create(provideIdxApi$fido_releaseProvider, provideConfigStoreProvider2, provideRegProvider));
    // Capture factory provider wraps a new CustomCaptureFragmentFactory each time the module is
    // asked.
    this.provideCaptureFactoryProvider = AppModule_ProvideCaptureFactoryFactory.create(appModuleParam, CustomCaptureFragmentFactory_Factory.create());
    // Cached initialiser over the unscoped SDK, the cached comm service and the capture factory.
    this.initFidoSdkUseCaseProvider = DoubleCheck.provider(InitFidoSdkUseCase_Factory.create(provideFidoSdkProvider, idxCommServiceProvider, provideCaptureFactoryProvider));
    // Single-shot auth depends on the initialiser and comm service, so it must follow them; it
    // also takes FidoStore and the app context.
    this.singleShotAuthUseCaseProvider = DoubleCheck.provider(SingleShotAuthUseCase_Factory.create(provideFidoSdkProvider, provideConfigStoreProvider2, idxCommServiceProvider, initFidoSdkUseCaseProvider, provideAppContextProvider));
    // The public client needs AppState, UserStore, single-shot auth and the host, all assigned
    // above; the three SingleCheck lines must stay in client, Retrofit, API order.
    this.provideOkHttpProvider = SingleCheck.provider(PublicApiModule_ProvideOkHttpFactory.create(publicApiModuleParam, appStateProvider, provideConfigStoreProvider, singleShotAuthUseCaseProvider, provideHostProvideProvider));
    this.provideRetrofitProvider = SingleCheck.provider(PublicApiModule_ProvideRetrofitFactory.create(publicApiModuleParam, provideOkHttpProvider, provideHostProvideProvider));
    this.provideApi$app_prodReleaseProvider = SingleCheck.provider(PublicApiModule_ProvideApi$app_prodReleaseFactory.create(publicApiModuleParam, provideRetrofitProvider));
    // Cached database over the cached app context; the DAO and repository providers below capture
    // it.
    this.provideDataBaseProvider = DoubleCheck.provider(DbRoomModule_ProvideDataBaseFactory.create(dbRoomModuleParam, provideAppContextProvider));
    // Concrete config repository takes UserStore, PublicApi and the database.
    this.configRepositoryImplProvider = ConfigRepositoryImpl_Factory.create(provideConfigStoreProvider, provideApi$app_prodReleaseProvider, provideDataBaseProvider);
    // The raw cast exposes the concrete provider as a ConfigurationRepository provider before
    // caching it.
    this.provideConfigRepoProvider = DoubleCheck.provider((Provider) configRepositoryImplProvider);
    // Connectivity manager built from the cached Application and cached itself.
    this.internetConnectivityManagerProvider = DoubleCheck.provider(InternetConnectivityManager_Factory.create(provideApplicationProvider));
    // Privacy chain: unscoped SharedPreferences, cached store, unscoped config read from the
    // store.
    this.provideSharedPreferenceUserProvider3 = PrivacyModule_ProvideSharedPreferenceUserFactory.create(privacyModuleParam, provideApplicationProvider);
    this.providePrivacyLocalStoreProvider = DoubleCheck.provider(PrivacyModule_ProvidePrivacyLocalStoreFactory.create(privacyModuleParam, provideSharedPreferenceUserProvider3));
    this.provideUserPrivacyConfigProvider = PrivacyModule_ProvideUserPrivacyConfigFactory.create(privacyModuleParam, providePrivacyLocalStoreProvider);
    // Single ProfileSettingsViewModel for the component, built with no dependencies.
    this.profileSettingsViewModelProvider = DoubleCheck.provider(ProfileSettingsViewModel_Factory.create());
    // Single event bus for the component, built with no dependencies.
    this.fcmEventBusProvider = DoubleCheck.provider(FcmEventBus_Factory.create());
    // DAO factories read the database provider, so they must come after it is assigned.
    this.provideCompanionDaoProvider = DoubleCheck.provider(DbRoomModule_ProvideCompanionDaoFactory.create(dbRoomModuleParam, provideDataBaseProvider));
    // Concrete public remote store over the cached PublicApi, then cached behind the interface
    // with a raw cast.
    this.publicRemoteStoreImplProvider = PublicRemoteStoreImpl_Factory.create(provideApi$app_prodReleaseProvider);
    this.providePublicRmoteProvider = DoubleCheck.provider((Provider) publicRemoteStoreImplProvider);
    // Manager takes the app context and the privacy store assigned above.
    this.provideDataDogManagerProvider = DoubleCheck.provider(PrivacyModule_ProvideDataDogManagerFactory.create(privacyModuleParam, provideAppContextProvider, providePrivacyLocalStoreProvider));
    this.provideCredentialDaoProvider = DoubleCheck.provider(DbRoomModule_ProvideCredentialDaoFactory.create(dbRoomModuleParam, provideDataBaseProvider));
    // Cached Resources over the cached app context.
    this.provideAppResourcesProvider = DoubleCheck.provider(AppModule_ProvideAppResourcesFactory.create(appModuleParam, provideAppContextProvider));
  }

  /**
   * Called once the component exists; runs all members injection for the application.
   */
  @Override
  public void inject(GlidePersonApplication glidePersonApplication) {
    injectGlidePersonApplication(glidePersonApplication);
  }

  /**
   * Sets the application's injector first; dagger.android activities and services use it to find
   * their subcomponent factories by class. Then it sets the shared config repository, a new
   * GetSupportedVersionUseCase, the shared AppState and a new PingUseCase.
   */
  private GlidePersonApplication injectGlidePersonApplication(GlidePersonApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    GlidePersonApplication_MembersInjector.injectConfigurationRepository(instance, provideConfigRepoProvider.get());
    GlidePersonApplication_MembersInjector.injectGetSupportedVersionUseCase(instance, getSupportedVersionUseCase());
    GlidePersonApplication_MembersInjector.injectAppState(instance, appStateProvider.get());
    GlidePersonApplication_MembersInjector.injectPingUseCase(instance, pingUseCase());
    return instance;
  }

  /**
   * Subcomponent for one FcmMessagingService. It keeps no providers of its own and builds
   * everything it injects from the application component.
   */
  private static final class FcmMessagingServiceSubcomponentImpl implements ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent {
    private final FcmMessagingServiceSubcomponentImpl fcmMessagingServiceSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    /**
     * The factory checks the service for null; this constructor does not store it.
     */
    private FcmMessagingServiceSubcomponentImpl(DaggerAppComponent appComponent, FcmMessagingService service) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FcmMessagingService fcmMessagingService) {
      injectFcmMessagingService(fcmMessagingService);
    }

    /**
     * New PushNotificationHandler per call over the cached app context; this service and
     * HomeActivity each get their own handler.
     */
    private PushNotificationHandler pushNotificationHandler() {
      return new PushNotificationHandler((Context) appComponent.provideAppContextProvider.get());
    }

    /**
     * Injects the FIDO SDK from a direct module call, the component's shared FcmEventBus and a new
     * notification handler; no android injector member is set for the service here.
     */
    private FcmMessagingService injectFcmMessagingService(FcmMessagingService instance) {
      FcmMessagingService_MembersInjector.injectFidoSdk(instance, appComponent.iXUAF());
      FcmMessagingService_MembersInjector.injectFcmEventBus(instance, (FcmEventBus) appComponent.fcmEventBusProvider.get());
      FcmMessagingService_MembersInjector.injectNotificationHandler(instance, pushNotificationHandler());
      return instance;
    }
  }

  /**
   * Subcomponent for MRZScanActivity with no providers of its own.
   */
  private static final class MRZScanActivitySubcomponentImpl implements ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent {
    private final MRZScanActivitySubcomponentImpl mRZScanActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private MRZScanActivitySubcomponentImpl(DaggerAppComponent appComponent, MRZScanActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MRZScanActivity mrzScanActivity) {
      injectMRZScanActivity(mrzScanActivity);
    }

    /**
     * Injects the application-level dispatching injector, whose map holds only the seven activity
     * and service entries, so no fragment factory can be found through it.
     */
    private MRZScanActivity injectMRZScanActivity(MRZScanActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for UpdateAppActivity with no providers of its own.
   */
  private static final class UpdateAppActivitySubcomponentImpl implements ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent {
    private final UpdateAppActivitySubcomponentImpl updateAppActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private UpdateAppActivitySubcomponentImpl(DaggerAppComponent appComponent, UpdateAppActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(UpdateAppActivity updateAppActivity) {
      injectUpdateAppActivity(updateAppActivity);
    }

    /**
     * Same as MRZ injection: only the seven-entry application injector is set.
     */
    private UpdateAppActivity injectUpdateAppActivity(UpdateAppActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for CheckFaceActivity holding its own cached CompanionLocalStore.
   */
  private static final class CheckFaceActivitySubcomponentImpl implements ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent {
    /**
     * Concrete store provider, kept only so the cached binding below can wrap it.
     */
    private Provider<CompanionLocalStoreImpl> companionLocalStoreImplProvider;
    /**
     * Cached once per CheckFaceActivity subcomponent; it is a different instance from the home
     * subcomponent's store, though both read the same application database.
     */
    private Provider<CompanionLocalStore> provideCompanionLocalStoreProvider;
    private final CheckFaceActivitySubcomponentImpl checkFaceActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private CheckFaceActivitySubcomponentImpl(DaggerAppComponent appComponent, CheckFaceActivity activity) {
      this.appComponent = appComponent;
      // initialize assigns the store providers before anything can call
      // addCompanionImageUseCase().
      initialize(activity);
    }

    /**
     * New use case per call over this subcomponent's cached store.
     */
    private AddCompanionImageUseCase addCompanionImageUseCase() {
      return new AddCompanionImageUseCase(provideCompanionLocalStoreProvider.get());
    }

    private void initialize(final CheckFaceActivity activity) {
      // Assigns the concrete provider and wraps it in DoubleCheck in one expression; the raw cast
      // exposes the concrete provider as a CompanionLocalStore provider.
      provideCompanionLocalStoreProvider = DoubleCheck.provider((Provider) (companionLocalStoreImplProvider = CompanionLocalStoreImpl_Factory.create(appComponent.provideDataBaseProvider)));
    }

    @Override
    public void inject(CheckFaceActivity checkFaceActivity) {
      injectCheckFaceActivity(checkFaceActivity);
    }

    /**
     * Injects the application injector, then one new AddCompanionImageUseCase.
     */
    private CheckFaceActivity injectCheckFaceActivity(CheckFaceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      CheckFaceActivity_MembersInjector.injectAddCompanionImageUseCase(instance, addCompanionImageUseCase());
      return instance;
    }
  }

  /**
   * Subcomponent for one HomeActivity: it holds the provider graph for all home fragments, their
   * view models and routes. Its cached providers live as long as this subcomponent, and each home
   * fragment subcomponent reads these fields directly, so fragments of one activity share the same
   * repositories, stores and RoutesFactory.
   */
  private static final class HomeActivitySubcomponentImpl implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent {

    /**
     * Fragment subcomponent factory providers, one per home fragment; each get() returns a new
     * factory bound to this subcomponent and the application component.
     */
    private Provider<HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;
    /**
     * Routes providers are unscoped; each get() builds a new routes object over a new
     * HomeNavigationController for this subcomponent's activity.
     */
    private Provider<AccountRoutes> accountRoutesProvider;
    /**
     * View model providers in this subcomponent are unscoped; each get() builds a new view model
     * from its use-case providers, and no view model caching happens in this class.
     */
    private Provider<AccountViewModel> accountViewModelProvider;
    private Provider<AddAssociatedServicesUseCase> addAssociatedServicesUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory> addCompanionFragmentSubcomponentFactoryProvider;
    private Provider<AddCompanionRoutes> addCompanionRoutesProvider;
    private Provider<AddCompanionViewModel> addCompanionViewModelProvider;
    private Provider<AddListToMyPassesUseCase> addListToMyPassesUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory> addMultiplePassesFragmentSubcomponentFactoryProvider;
    private Provider<AddMultiplePassesRoutes> addMultiplePassesRoutesProvider;
    private Provider<AddMultiplePassesViewModel> addMultiplePassesViewModelProvider;
    private Provider<HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory> addNewFragmentSubcomponentFactoryProvider;
    private Provider<AddNewRoutes> addNewRoutesProvider;
    private Provider<AddNewViewModel> addNewViewModelProvider;
    private Provider<AddUserExtInfoUseCase> addUserExtInfoUseCaseProvider;
    private Provider<AllDocumentsViewModel> allDocumentsViewModelProvider;
    /**
     * Wraps this subcomponent's HomeActivity; assigned in initialize2 before the navigation
     * controller provider that captures it.
     */
    private Provider<HomeActivity> arg0Provider;
    private Provider<HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory> browsePassesFragmentSubcomponentFactoryProvider;
    private Provider<BrowsePassesRoutes> browsePassesRoutesProvider;
    private Provider<BrowsePassesViewModel> browsePassesViewModelProvider;
    private Provider<ChangePersonNameUseCase> changePersonNameUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory> changeUsernameFragmentSubcomponentFactoryProvider;
    private Provider<ChangeUsernameRoutes> changeUsernameRoutesProvider;
    private Provider<ChangeUsernameViewModel> changeUsernameViewModelProvider;
    private Provider<CheckInterlineFlightPassUseCase> checkInterlineFlightPassUseCaseProvider;
    private Provider<CheckPassUseCase> checkPassUseCaseProvider;
    private Provider<CheckPushedCredentialsUseCase> checkPushedCredentialsUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory> checkpointScanResultFragmentSubcomponentFactoryProvider;
    private Provider<CheckpointScanResultRoutes> checkpointScanResultRoutesProvider;
    private Provider<CheckpointScanResultViewModel> checkpointScanResultViewModelProvider;
    private Provider<HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory> companionListFragmentSubcomponentFactoryProvider;
    private Provider<CompanionListRoutes> companionListRoutesProvider;
    private Provider<CompanionListViewModel> companionListViewModelProvider;
    /**
     * Concrete companion store, read through the cached provideCompanionLocalStoreProvider.
     */
    private Provider<CompanionLocalStoreImpl> companionLocalStoreImplProvider;
    private Provider<CompanionRemoteStoreImpl> companionRemoteStoreImplProvider;
    private Provider<CreateCompanionUseCase> createCompanionUseCaseProvider;
    private Provider<HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory> credentialPageFragmentSubcomponentFactoryProvider;
    private Provider<CredentialPageRoutes> credentialPageRoutesProvider;
    private Provider<CredentialPageViewModel> credentialPageViewModelProvider;
    /**
     * Unscoped concrete credentials store. It is built from passesRepositoryImplProvider, not
     * providePassRepoProvider, so the cached store receives its own PassesRepositoryImpl rather
     * than the one cached behind the PassesRepository binding.
     */
    private Provider<CredentialsLocalStoreImpl> credentialsLocalStoreImplProvider;
    private Provider<CredentialsRemoteStoreImpl> credentialsRemoteStoreImplProvider;
    /**
     * Concrete credentials repository over CredentialsApi, the database and UserStore, read
     * through the cached binding.
     */
    private Provider<CredentialsRepositoryImpl> credentialsRepositoryImplProvider;
    private Provider<HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;
    private Provider<DashboardRoutes> dashboardRoutesProvider;
    private Provider<DashboardViewModel> dashboardViewModelProvider;
    private Provider<HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory> dataDownloadFragmentSubcomponentFactoryProvider;
    private Provider<DataDownloadRoutes> dataDownloadRoutesProvider;
    private Provider<DataDownloadViewModel> dataDownloadViewModelProvider;
    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;
    private Provider<DeleteAllPersonNotificationUseCase> deleteAllPersonNotificationUseCaseProvider;
    private Provider<DeleteCompanionUseCase> deleteCompanionUseCaseProvider;
    private Provider<DeleteMyDocumentUseCase> deleteMyDocumentUseCaseProvider;
    private Provider<DeletePassUseCase> deletePassUseCaseProvider;
    private Provider<DeletePersonNotificationUseCase> deletePersonNotificationUseCaseProvider;
    /**
     * The FIDO deregistration use cases come from a separate com.qualevik.nfc package. They are still
     * provided by this subcomponent, so their lifetime follows the HomeActivity subcomponent and
     * not the application.
     */
    private Provider<DeregisterFidoAAIDsUseCase> deregisterFidoAAIDsUseCaseProvider;
    private Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider;
    private Provider<FetchCredentialTypeListUseCase> fetchCredentialTypeListUseCaseProvider;
    private Provider<FetchCredentialTypeUseCase> fetchCredentialTypeUseCaseProvider;
    private Provider<FetchOrGetPassUseCase> fetchOrGetPassUseCaseProvider;
    private Provider<GetActivePassesUseCase> getActivePassesUseCaseProvider;
    private Provider<GetAllDocumentsUseCase> getAllDocumentsUseCaseProvider;
    private Provider<GetAllPassesUseCase> getAllPassesUseCaseProvider;
    private Provider<GetAndFetchCredentialTypeUseCase> getAndFetchCredentialTypeUseCaseProvider;
    private Provider<GetAsscoiatedServiceProvidersUseCase> getAsscoiatedServiceProvidersUseCaseProvider;
    private Provider<GetBearerTokenUseCase> getBearerTokenUseCaseProvider;
    private Provider<GetCompanionBase64ImageUseCase> getCompanionBase64ImageUseCaseProvider;
    private Provider<GetConfiguration> getConfigurationProvider;
    private Provider<GetCredentialByExtIdUseCase> getCredentialByExtIdUseCaseProvider;
    private Provider<GetCredentialsByTypeUseCase> getCredentialsByTypeUseCaseProvider;
    private Provider<GetDocumentWithAssociateCredentialsUseCaseFlow> getDocumentWithAssociateCredentialsUseCaseFlowProvider;
    private Provider<GetInviattionPassesUseCase> getInviattionPassesUseCaseProvider;
    private Provider<GetMyCompanionsUseCase> getMyCompanionsUseCaseProvider;
    private Provider<GetMyPassesUseCase> getMyPassesUseCaseProvider;
    private Provider<GetNoteFromUrlUseCase> getNoteFromUrlUseCaseProvider;
    private Provider<GetPassUseCase> getPassUseCaseProvider;
    private Provider<GetPersonNotificationsUseCase> getPersonNotificationsUseCaseProvider;
    private Provider<GetPrincipalPassStatusUseCase> getPrincipalPassStatusUseCaseProvider;
    private Provider<GetPrivacyUrl> getPrivacyUrlProvider;
    private Provider<GetRecentDocumentsUseCase> getRecentDocumentsUseCaseProvider;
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
     * Map provider from fragment class to Routes provider; the cached routesFactoryProvider is
     * built over it.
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
     * PassApi from the pass Retrofit chain; UserRemoteStoreImpl also takes this provider, not the
     * UserApi one.
     */
    private Provider<PassApi> provideApi$app_prodReleaseProvider;

    /**
     * CredentialsApi from its own client and Retrofit chain.
     */
    private Provider<CredentialsApi> provideApi$app_prodReleaseProvider2;

    /**
     * UserApi from its own client and Retrofit chain; the user repository reads it.
     */
    private Provider<UserApi> provideApi$app_prodReleaseProvider3;

    /**
     * CompanionApi built from the pass Retrofit provider.
     */
    private Provider<CompanionApi> provideCompanionApi$app_prodReleaseProvider;

    /**
     * Cached per home subcomponent: one CompanionLocalStore for this activity's fragments and use
     * cases.
     */
    private Provider<CompanionLocalStore> provideCompanionLocalStoreProvider;

    /**
     * Cached companion remote store over the app context, CompanionApi and the app-level
     * CompanionDao.
     */
    private Provider<CompanionRemoteStore> provideCompanionRemoteStoreProvider;

    /**
     * Cached CredentialsRepository per home subcomponent; the credential request, type and removal
     * use cases read it.
     */
    private Provider<CredentialsRepository> provideCredeRepoProvider;

    /**
     * Cached CredentialsLocalStore per home subcomponent, read by the JWT, ext-id, notes and
     * status use cases.
     */
    private Provider<CredentialsLocalStore> provideCredentialLocalStoreProvider;

    /**
     * Cached credentials remote store over CredentialsApi, used by CheckPushedCredentialsUseCase.
     */
    private Provider<CredentialsRemoteStore> provideCredentialRemoteStoreProvider;

    /**
     * Cached documents store over the app-level CredentialDao.
     */
    private Provider<MyDocumentsLocalStore> provideMyDocumentsLocalStoreProvider;

    /**
     * Pass API client. It and the next two are unscoped OkHttp clients, one per API module, and
     * each reads the shared UserStore, single-shot auth and AppState.
     */
    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<OkHttpClient> provideOkHttpProvider2;

    private Provider<OkHttpClient> provideOkHttpProvider3;

    /**
     * Cached PassesRepository per home subcomponent; most pass use cases, MyPassesAdapter and
     * AddToMyPassesUseCase read it.
     */
    private Provider<PassesRepository> providePassRepoProvider;

    /**
     * Unscoped Retrofit for the pass API; CompanionApi is also built from it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<Retrofit> provideRetrofitProvider3;

    /**
     * Cached UserRepository per home subcomponent, used by account deletion and name change.
     */
    private Provider<UserRepository> provideUserRepoProvider;

    /**
     * Cached user remote store, used by the user data and ext-info use cases.
     */
    private Provider<UserRemoteStore> provideUserStoreProvider;

    /**
     * Unscoped handler provider used by CheckPushedCredentialsUseCase; HomeActivity's own handler
     * comes from pushNotificationHandler() instead.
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
     * Cached once per home subcomponent, so each home fragment injected with a routes factory
     * receives the same RoutesFactory.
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
     * Self reference that the anonymous factory providers in initialize pass to each fragment
     * subcomponent factory.
     */
    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

    /**
     * Application component, read for shared providers and helper methods.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Receives fresh API modules from HomeActivitySubcomponentFactory for each activity instance.
     */
    private HomeActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PassApiModule passApiModuleParam, UserApiModule userApiModuleParam,
        CredentialsApiModule credentialsApiModuleParam, HomeActivity homeActivityParam) {
      this.appComponent = appComponent;
      // Provider setup is split over two methods
      initialize(passApiModuleParam, userApiModuleParam, credentialsApiModuleParam, homeActivityParam);
      // initialize2 reads providers set by initialize, such as providePassRepoProvider,
      // provideCredeRepoProvider and getConfigurationProvider, so it must run second.
      initialize2(passApiModuleParam, userApiModuleParam, credentialsApiModuleParam, homeActivityParam);
    }

    /**
     * Thirty-one entries: the seven application-level activity and service factories plus
     * twenty-four home fragments. HomeActivity and its fragments are injected through this map, so
     * a home fragment missing from it has no factory to be found.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31).put(LauncherActivity.class, (Provider) appComponent.launcherActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) appComponent.registrationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(CheckFaceActivity.class, (Provider) appComponent.checkFaceActivitySubcomponentFactoryProvider).put(UpdateAppActivity.class, (Provider) appComponent.updateAppActivitySubcomponentFactoryProvider).put(MRZScanActivity.class, (Provider) appComponent.mRZScanActivitySubcomponentFactoryProvider).put(FcmMessagingService.class, (Provider) appComponent.fcmMessagingServiceSubcomponentFactoryProvider).put(MyPassesFragment.class, (Provider) myPassesFragmentSubcomponentFactoryProvider).put(BrowsePassesFragment.class, (Provider) browsePassesFragmentSubcomponentFactoryProvider).put(QrCodeScanFragment.class, (Provider) qrCodeScanFragmentSubcomponentFactoryProvider).put(CredentialPageFragment.class, (Provider) credentialPageFragmentSubcomponentFactoryProvider).put(CheckpointScanResultFragment.class, (Provider) checkpointScanResultFragmentSubcomponentFactoryProvider).put(AddMultiplePassesFragment.class, (Provider) addMultiplePassesFragmentSubcomponentFactoryProvider).put(InvitationConditionFragment.class, (Provider) invitationConditionFragmentSubcomponentFactoryProvider).put(WebPageFragment.class, (Provider) webPageFragmentSubcomponentFactoryProvider).put(PassesInvitationDialogFragment.class, (Provider) passesInvitationDialogFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(ChangeUsernameFragment.class, (Provider) changeUsernameFragmentSubcomponentFactoryProvider).put(DataDownloadFragment.class, (Provider) dataDownloadFragmentSubcomponentFactoryProvider).put(OptionalInfoFragment.class, (Provider) optionalInfoFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) notificationListFragmentSubcomponentFactoryProvider).put(CompanionListFragment.class, (Provider) companionListFragmentSubcomponentFactoryProvider).put(AddCompanionFragment.class, (Provider) addCompanionFragmentSubcomponentFactoryProvider).put(PrincipalPassFragment.class, (Provider) principalPassFragmentSubcomponentFactoryProvider).put(UserPassFragment.class, (Provider) userPassFragmentSubcomponentFactoryProvider).put(MsiFragment.class, (Provider) msiFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(MyDocumentDetailsComposeFragment.class, (Provider) myDocumentDetailsComposeFragmentSubcomponentFactoryProvider).put(MyDocumentsFragment.class, (Provider) myDocumentsFragmentSubcomponentFactoryProvider).put(AddNewFragment.class, (Provider) addNewFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * New injector per call over a freshly built map of the same providers.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Per-call handler for HomeActivity injection, over the cached app context.
     */
    private PushNotificationHandler pushNotificationHandler() {
      return new PushNotificationHandler((Context) appComponent.provideAppContextProvider.get());
    }

    /**
     * Twenty-five entries keyed by host class plus view model class, so one host can own several
     * view models: MyDocumentsFragment has three, and MyDocumentDetailsViewModel sits under both
     * MyDocumentsFragment and MyDocumentDetailsComposeFragment with the same provider.
     * OptionalInfoViewModel's factory is created inline on each call; InvitationConditionFragment
     * and WebPageFragment have no entry.
     */
    private Map<ViewModelKey, Provider<ViewModel>> mapOfViewModelKeyAndProviderOfViewModel() {
      return MapBuilder.<ViewModelKey, Provider<ViewModel>>newMapBuilder(25).put(ViewModelKeyCreator.createViewModelKey(MyPassesFragment.class, MyPassesViewModel.class), (Provider) myPassesViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(DashboardFragment.class, DashboardViewModel.class), (Provider) dashboardViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(BrowsePassesFragment.class, BrowsePassesViewModel.class), (Provider) browsePassesViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(QrCodeScanFragment.class, QrCodeScanViewModel.class), (Provider) qrCodeScanViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(CredentialPageFragment.class, CredentialPageViewModel.class), (Provider) credentialPageViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(CheckpointScanResultFragment.class, CheckpointScanResultViewModel.class), (Provider) checkpointScanResultViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(AddMultiplePassesFragment.class, AddMultiplePassesViewModel.class), (Provider) addMultiplePassesViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(PassesInvitationDialogFragment.class, PassesInvitationViewModel.class), (Provider) passesInvitationViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(AccountFragment.class, AccountViewModel.class), (Provider) accountViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(ChangeUsernameFragment.class, ChangeUsernameViewModel.class), (Provider) changeUsernameViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(DataDownloadFragment.class, DataDownloadViewModel.class), (Provider) dataDownloadViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(OptionalInfoFragment.class, OptionalInfoViewModel.class), (Provider) OptionalInfoViewModel_Factory.create()).put(ViewModelKeyCreator.createViewModelKey(NotificationListFragment.class, NotificationListViewModel.class), (Provider) notificationListViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(CompanionListFragment.class, CompanionListViewModel.class), (Provider) companionListViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(AddCompanionFragment.class, AddCompanionViewModel.class), (Provider) addCompanionViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(PrincipalPassFragment.class, PrincipalPassViewModel.class), (Provider) principalPassViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(UserPassFragment.class, UserPassViewModel.class), (Provider) userPassViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MsiFragment.class, MsiViewModel.class), (Provider) msiViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(SettingsFragment.class, SettingsViewModel.class), (Provider) settingsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MyDocumentsFragment.class, MyDocumentsViewModel.class), (Provider) myDocumentsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MyDocumentsFragment.class, AllDocumentsViewModel.class), (Provider) allDocumentsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MyDocumentsFragment.class, MyDocumentDetailsViewModel.class), (Provider) myDocumentDetailsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(MyDocumentDetailsComposeFragment.class, MyDocumentDetailsViewModel.class), (Provider) myDocumentDetailsViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(HomeActivity.class, HomeViewModel.class), (Provider) homeViewModelProvider).put(ViewModelKeyCreator.createViewModelKey(AddNewFragment.class, AddNewViewModel.class), (Provider) addNewViewModelProvider).build();
    }

    /**
     * New ViewModelFactory per call, so each injected fragment or the activity gets its own
     * factory over a fresh map of the same providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfViewModelKeyAndProviderOfViewModel());
    }

    /**
     * New InAppUpdateUtils per call from the module's executor, a separate update manager call and
     * a new feedback object; HomeActivity and four home fragments each receive their own.
     */
    private InAppUpdateUtils inAppUpdateUtils() {
      return new InAppUpdateUtils(AppUpdateModule_ProvidesPlayServiceExecutorFactory.providesPlayServiceExecutor(appComponent.appUpdateModule), appComponent.appUpdateManager(), new InAppUpdateFeedback());
    }

    /**
     * Direct-construction counterpart of observeUserTypeCredentialsWithStatusUseCaseProvider for
     * members injection; it builds a new use case over the cached pass repository and credentials
     * store on each call.
     */
    private ObserveUserTypeCredentialsWithStatusUseCase observeUserTypeCredentialsWithStatusUseCase(
        ) {
      return new ObserveUserTypeCredentialsWithStatusUseCase(providePassRepoProvider.get(), provideCredentialLocalStoreProvider.get());
    }

    /**
     * New use case per call over the cached pass repository.
     */
    private GetCredentialsByTypeUseCase getCredentialsByTypeUseCase() {
      return new GetCredentialsByTypeUseCase(providePassRepoProvider.get());
    }

    /**
     * Combines the two helpers above, so each call builds three new objects; MyPassesAdapter
     * receives one per injection.
     */
    private GetPrincipalPassStatusUseCase getPrincipalPassStatusUseCase() {
      return new GetPrincipalPassStatusUseCase(observeUserTypeCredentialsWithStatusUseCase(), getCredentialsByTypeUseCase());
    }

    /**
     * New use case per call over the cached credentials repository; AddPassDialogViewModel and
     * addAssociatedServicesUseCase use it.
     */
    private FetchCredentialTypeListUseCase fetchCredentialTypeListUseCase() {
      return new FetchCredentialTypeListUseCase(provideCredeRepoProvider.get());
    }

    /**
     * Builds a new fetch-type-list use case inside, so each call makes two new objects over the
     * cached repositories.
     */
    private AddAssociatedServicesUseCase addAssociatedServicesUseCase() {
      return new AddAssociatedServicesUseCase(providePassRepoProvider.get(), fetchCredentialTypeListUseCase());
    }

    /**
     * New GetConfiguration over the app-wide config repository; AddCompanionFragment and
     * CredentialPageFragment each get one.
     */
    private GetConfiguration getConfiguration() {
      return new GetConfiguration(appComponent.provideConfigRepoProvider.get());
    }

    /**
     * New use case per call over this subcomponent's cached companion store.
     */
    private GetCompanionBase64ImageUseCase getCompanionBase64ImageUseCase() {
      return new GetCompanionBase64ImageUseCase(provideCompanionLocalStoreProvider.get());
    }

    // Wires the fragment subcomponent factories and the provider graph behind the home screen view models.
    private void initialize(final PassApiModule passApiModuleParam,
        final UserApiModule userApiModuleParam,
        final CredentialsApiModule credentialsApiModuleParam,
        final HomeActivity homeActivity) {
        // The twenty-four fragment factory providers capture only appComponent and this
        // subcomponent, so they can be assigned before any other provider.
        this.myPassesFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent.Factory get(
              ) {
            return new MyPassesFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.browsePassesFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory get(
              ) {
            return new BrowsePassesFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.qrCodeScanFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent.Factory get(
              ) {
            return new QrCodeScanFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.credentialPageFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory get(
              ) {
            return new CredentialPageFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.checkpointScanResultFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory get(
              ) {
            return new CheckpointScanResultFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.addMultiplePassesFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory get(
              ) {
            return new AddMultiplePassesFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.invitationConditionFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent.Factory get(
              ) {
            return new InvitationConditionFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.webPageFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory get(
              ) {
            return new HAFP_CWPF_WebPageFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.passesInvitationDialogFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent.Factory get(
              ) {
            return new PassesInvitationDialogFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.accountFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory get(
              ) {
            return new AccountFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.changeUsernameFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory get(
              ) {
            return new ChangeUsernameFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.dataDownloadFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory get(
              ) {
            return new DataDownloadFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.optionalInfoFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent.Factory get(
              ) {
            return new OptionalInfoFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.notificationListFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.Factory get(
              ) {
            return new NotificationListFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.companionListFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory get(
              ) {
            return new CompanionListFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.addCompanionFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeAddCompanionFragment.AddCompanionFragmentSubcomponent.Factory get(
              ) {
            return new AddCompanionFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.principalPassFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributePrincipalPassFragment.PrincipalPassFragmentSubcomponent.Factory get(
              ) {
            return new PrincipalPassFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.userPassFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributePassFragment.UserPassFragmentSubcomponent.Factory get(
              ) {
            return new UserPassFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.msiFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent.Factory get(
              ) {
            return new MsiFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.dashboardFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeDashboardFragment.DashboardFragmentSubcomponent.Factory get(
              ) {
            return new DashboardFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.settingsFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory get(
              ) {
            return new SettingsFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.myDocumentDetailsComposeFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_MyDocumentsDetailsFragment.MyDocumentDetailsComposeFragmentSubcomponent.Factory get(
              ) {
            return new MyDocumentDetailsComposeFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.myDocumentsFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent.Factory get(
              ) {
            return new MyDocumentsFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };
        this.addNewFragmentSubcomponentFactoryProvider = new Provider<HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory>() {
          @Override
          public HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent.Factory get() {
            return new AddNewFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
          }
        };

        // Pass API chain: unscoped client, Retrofit and API. The cached repository below asks
        // once, but CompanionApi reads the Retrofit provider again and gets a new client and
        // Retrofit.
        this.provideOkHttpProvider = PassApiModule_ProvideOkHttpFactory.create(passApiModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider);

        this.provideRetrofitProvider = PassApiModule_ProvideRetrofitFactory.create(passApiModuleParam, provideOkHttpProvider, appComponent.provideHostProvideProvider);

        this.provideApi$app_prodReleaseProvider = PassApiModule_ProvideApi$app_prodReleaseFactory.create(passApiModuleParam, provideRetrofitProvider);

        // The repository takes PassApi, the shared database and UserStore.
        this.passesRepositoryImplProvider = PassesRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider, appComponent.provideDataBaseProvider, appComponent.provideConfigStoreProvider);

        // Raw cast then DoubleCheck: one PassesRepository per home subcomponent.
        this.providePassRepoProvider = DoubleCheck.provider((Provider) passesRepositoryImplProvider);

        // GetMyPasses is shared by the my passes and browse passes view models, each getting a new
        // instance on get().
        this.getMyPassesUseCaseProvider = GetMyPassesUseCase_Factory.create(providePassRepoProvider);

        this.myPassesViewModelProvider = MyPassesViewModel_Factory.create(getMyPassesUseCaseProvider);

        // Takes the unscoped concrete pass repository provider rather than the cached binding, so
        // it gets its own repository instance.
        this.credentialsLocalStoreImplProvider = CredentialsLocalStoreImpl_Factory.create(passesRepositoryImplProvider, appComponent.provideDataBaseProvider);

        // Cached CredentialsLocalStore binding over the concrete provider.
        this.provideCredentialLocalStoreProvider = DoubleCheck.provider((Provider) credentialsLocalStoreImplProvider);

        // Status observer needs the pass repository and the credentials store assigned just above.
        this.observeUserTypeCredentialsWithStatusUseCaseProvider = ObserveUserTypeCredentialsWithStatusUseCase_Factory.create(providePassRepoProvider, provideCredentialLocalStoreProvider);

        this.getCredentialsByTypeUseCaseProvider = GetCredentialsByTypeUseCase_Factory.create(providePassRepoProvider);

        // Principal pass status composes the observer and the by-type lookup, so both are assigned
        // first.
        this.getPrincipalPassStatusUseCaseProvider = GetPrincipalPassStatusUseCase_Factory.create(observeUserTypeCredentialsWithStatusUseCaseProvider, getCredentialsByTypeUseCaseProvider);

        // Active passes need the principal pass status provider; the dashboard view model then
        // takes active passes and the by-type lookup.
        this.getActivePassesUseCaseProvider = GetActivePassesUseCase_Factory.create(providePassRepoProvider, getPrincipalPassStatusUseCaseProvider);

        this.dashboardViewModelProvider = DashboardViewModel_Factory.create(getActivePassesUseCaseProvider, getCredentialsByTypeUseCaseProvider);

        // Browse view model reads all passes and my passes.
        this.getAllPassesUseCaseProvider = GetAllPassesUseCase_Factory.create(providePassRepoProvider);

        this.browsePassesViewModelProvider = BrowsePassesViewModel_Factory.create(getAllPassesUseCaseProvider, getMyPassesUseCaseProvider);

        // Bearer token from the app-wide config repository and single-shot auth; the QR scan,
        // user-specific token and user pass paths take it.
        this.getBearerTokenUseCaseProvider = GetBearerTokenUseCase_Factory.create(appComponent.provideConfigRepoProvider, appComponent.singleShotAuthUseCaseProvider);

        this.getValidJwtsByPassUseCaseProvider = GetValidJwtsByPassUseCase_Factory.create(providePassRepoProvider);

        // QR view model also reads the host provider and the shared connectivity manager from the
        // application component.
        this.qrCodeScanViewModelProvider = QrCodeScanViewModel_Factory.create(getBearerTokenUseCaseProvider, getValidJwtsByPassUseCaseProvider, appComponent.provideHostProvideProvider, appComponent.internetConnectivityManagerProvider);

        // User-specific token composes the bearer token with the pass repository.
        this.getUserSpecificTokenUseCaseProvider = GetUserSpecificTokenUseCase_Factory.create(getBearerTokenUseCaseProvider, providePassRepoProvider);

        // Credentials API chain: its own unscoped client, Retrofit and API, built with the same
        // shared inputs as the pass chain.
        this.provideOkHttpProvider2 = CredentialsApiModule_ProvideOkHttpFactory.create(credentialsApiModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider);

        this.provideRetrofitProvider2 = CredentialsApiModule_ProvideRetrofitFactory.create(credentialsApiModuleParam, provideOkHttpProvider2, appComponent.provideHostProvideProvider);

        this.provideApi$app_prodReleaseProvider2 = CredentialsApiModule_ProvideApi$app_prodReleaseFactory.create(credentialsApiModuleParam, provideRetrofitProvider2);

        // Concrete credentials repository over CredentialsApi, the database and UserStore.
        this.credentialsRepositoryImplProvider = CredentialsRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider2, appComponent.provideDataBaseProvider, appComponent.provideConfigStoreProvider);

        // Cached CredentialsRepository binding for this subcomponent.
        this.provideCredeRepoProvider = DoubleCheck.provider((Provider) credentialsRepositoryImplProvider);

        // The credential page use cases split between the cached repository (document, attribute
        // and biometric requests, associated services, notify, remove by id) and the cached local
        // store (store JWT, remove or get by ext id, run JS logic).
        this.requestDocumentCredentialsUseCaseProvider = RequestDocumentCredentialsUseCase_Factory.create(provideCredeRepoProvider);

        this.requestAttributesUseCaseProvider = RequestAttributesUseCase_Factory.create(provideCredeRepoProvider);

        this.requestBiometricsUseCaseProvider = RequestBiometricsUseCase_Factory.create(provideCredeRepoProvider);

        this.storeJwtUseCaseProvider = StoreJwtUseCase_Factory.create(provideCredentialLocalStoreProvider);

        this.getAsscoiatedServiceProvidersUseCaseProvider = GetAsscoiatedServiceProvidersUseCase_Factory.create(provideCredeRepoProvider);

        this.notifyAssociateProvidersUseCaseProvider = NotifyAssociateProvidersUseCase_Factory.create(provideCredeRepoProvider);

        this.removeCredentialByIdUseCaseProvider = RemoveCredentialByIdUseCase_Factory.create(provideCredeRepoProvider);

        this.removeCredentialByExtIdUseCaseProvider = RemoveCredentialByExtIdUseCase_Factory.create(provideCredentialLocalStoreProvider);

        this.getCredentialByExtIdUseCaseProvider = GetCredentialByExtIdUseCase_Factory.create(provideCredentialLocalStoreProvider);

        // Companion store over the app database, cached on the next line; CheckFaceActivity keeps
        // a separate one.
        this.companionLocalStoreImplProvider = CompanionLocalStoreImpl_Factory.create(appComponent.provideDataBaseProvider);

        this.provideCompanionLocalStoreProvider = DoubleCheck.provider((Provider) companionLocalStoreImplProvider);

        this.getCompanionBase64ImageUseCaseProvider = GetCompanionBase64ImageUseCase_Factory.create(provideCompanionLocalStoreProvider);

        this.runJSLogicAgainstAllCredUseCaseProvider = RunJSLogicAgainstAllCredUseCase_Factory.create(provideCredentialLocalStoreProvider);

        // Credential page view model takes thirteen providers, the last being the unscoped privacy
        // config from the application component.
        this.credentialPageViewModelProvider = CredentialPageViewModel_Factory.create(getUserSpecificTokenUseCaseProvider, requestDocumentCredentialsUseCaseProvider, requestAttributesUseCaseProvider, requestBiometricsUseCaseProvider, storeJwtUseCaseProvider, getAsscoiatedServiceProvidersUseCaseProvider, notifyAssociateProvidersUseCaseProvider, removeCredentialByIdUseCaseProvider, removeCredentialByExtIdUseCaseProvider, getCredentialByExtIdUseCaseProvider, getCompanionBase64ImageUseCaseProvider, runJSLogicAgainstAllCredUseCaseProvider, appComponent.provideUserPrivacyConfigProvider);

        this.getPassUseCaseProvider = GetPassUseCase_Factory.create(providePassRepoProvider);

        // Checkpoint result view model reads a single pass through the pass repository.
        this.checkpointScanResultViewModelProvider = CheckpointScanResultViewModel_Factory.create(getPassUseCaseProvider);

        // The fetch-type-list provider is reused later by AddAssociatedServices and SavePass in
        // initialize2.
        this.fetchCredentialTypeListUseCaseProvider = FetchCredentialTypeListUseCase_Factory.create(provideCredeRepoProvider);

        // Adding a list of passes combines the type list fetch with the pass repository.
        this.addListToMyPassesUseCaseProvider = AddListToMyPassesUseCase_Factory.create(fetchCredentialTypeListUseCaseProvider, providePassRepoProvider);

        this.addMultiplePassesViewModelProvider = AddMultiplePassesViewModel_Factory.create(addListToMyPassesUseCaseProvider);

        this.getInviattionPassesUseCaseProvider = GetInviattionPassesUseCase_Factory.create(providePassRepoProvider);

        // Invitation view model takes the cached repository directly alongside its invitation use
        // case.
        this.passesInvitationViewModelProvider = PassesInvitationViewModel_Factory.create(getInviattionPassesUseCaseProvider, providePassRepoProvider);

        // GetConfiguration provider shared by the account, principal pass, user pass, note,
        // settings and home view models.
        this.getConfigurationProvider = GetConfiguration_Factory.create(appComponent.provideConfigRepoProvider);

        // User API chain: its own unscoped client, Retrofit and API with the same shared inputs.
        this.provideOkHttpProvider3 = UserApiModule_ProvideOkHttpFactory.create(userApiModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider);

        this.provideRetrofitProvider3 = UserApiModule_ProvideRetrofitFactory.create(userApiModuleParam, provideOkHttpProvider3, appComponent.provideHostProvideProvider);

        this.provideApi$app_prodReleaseProvider3 = UserApiModule_ProvideApi$app_prodReleaseFactory.create(userApiModuleParam, provideRetrofitProvider3);

        // Concrete user repository over UserApi and UserStore, cached on the next line.
        this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider3, appComponent.provideConfigStoreProvider);

        this.provideUserRepoProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);

        // Deregistering AAIDs uses the application's unscoped FIDO SDK, FidoStore and cached
        // initialiser.
        this.deregisterFidoAAIDsUseCaseProvider = DeregisterFidoAAIDsUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigStoreProvider2, appComponent.initFidoSdkUseCaseProvider);

        // User deregistration composes the AAID use case, so that provider must be assigned first.
        this.deregisterFidoUserUseCaseProvider = DeregisterFidoUserUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigStoreProvider2, appComponent.initFidoSdkUseCaseProvider, deregisterFidoAAIDsUseCaseProvider);

        // Account deletion combines the app config repository, this subcomponent's user repository
        // and FIDO user deregistration.
        this.deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideUserRepoProvider, deregisterFidoUserUseCaseProvider);

        // AccountViewModel also receives the app-wide ProfileSettingsViewModel.
        this.accountViewModelProvider = AccountViewModel_Factory.create(getConfigurationProvider, deleteAccountUseCaseProvider, appComponent.profileSettingsViewModelProvider);

        // Name change goes through the cached user repository.
        this.changePersonNameUseCaseProvider = ChangePersonNameUseCase_Factory.create(provideUserRepoProvider);

        this.changeUsernameViewModelProvider = ChangeUsernameViewModel_Factory.create(changePersonNameUseCaseProvider);

        // The user remote store is built on the PassApi provider, not the UserApi one, plus
        // UserStore.
        this.userRemoteStoreImplProvider = UserRemoteStoreImpl_Factory.create(provideApi$app_prodReleaseProvider, appComponent.provideConfigStoreProvider);

        // Cached UserRemoteStore binding; user data download and MSI ext-info read it.
        this.provideUserStoreProvider = DoubleCheck.provider((Provider) userRemoteStoreImplProvider);

        this.requestUserDataProvider = RequestUserData_Factory.create(provideUserStoreProvider);

        this.dataDownloadViewModelProvider = DataDownloadViewModel_Factory.create(requestUserDataProvider);

        // Notification use cases all go through the pass repository.
        this.getPersonNotificationsUseCaseProvider = GetPersonNotificationsUseCase_Factory.create(providePassRepoProvider);

        this.deletePersonNotificationUseCaseProvider = DeletePersonNotificationUseCase_Factory.create(providePassRepoProvider);

        this.deleteAllPersonNotificationUseCaseProvider = DeleteAllPersonNotificationUseCase_Factory.create(providePassRepoProvider);

        // Notification list view model also takes the app-wide FcmEventBus shared with the FCM
        // service.
        this.notificationListViewModelProvider = NotificationListViewModel_Factory.create(getPersonNotificationsUseCaseProvider, deletePersonNotificationUseCaseProvider, deleteAllPersonNotificationUseCaseProvider, appComponent.fcmEventBusProvider);

        // CompanionApi reads the unscoped pass Retrofit provider, so its request builds a new
        // Retrofit with a new pass client.
        this.provideCompanionApi$app_prodReleaseProvider = PassApiModule_ProvideCompanionApi$app_prodReleaseFactory.create(passApiModuleParam, provideRetrofitProvider);

        // Companion remote store combines the app context, CompanionApi and the app-level
        // CompanionDao.
        this.companionRemoteStoreImplProvider = CompanionRemoteStoreImpl_Factory.create(appComponent.provideAppContextProvider, provideCompanionApi$app_prodReleaseProvider, appComponent.provideCompanionDaoProvider);

        // Cached CompanionRemoteStore binding for this subcomponent.
        this.provideCompanionRemoteStoreProvider = DoubleCheck.provider((Provider) companionRemoteStoreImplProvider);

        // The four companion use cases each take the app config repository and the cached
        // companion remote store.
        this.getMyCompanionsUseCaseProvider = GetMyCompanionsUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideCompanionRemoteStoreProvider);

        this.companionListViewModelProvider = CompanionListViewModel_Factory.create(getMyCompanionsUseCaseProvider);

        this.createCompanionUseCaseProvider = CreateCompanionUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideCompanionRemoteStoreProvider);

        this.updateCompanionUseCaseProvider = UpdateCompanionUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideCompanionRemoteStoreProvider);

        this.deleteCompanionUseCaseProvider = DeleteCompanionUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideCompanionRemoteStoreProvider);

        // Privacy URL reads the config repository and the pass repository.
        this.getPrivacyUrlProvider = GetPrivacyUrl_Factory.create(appComponent.provideConfigRepoProvider, providePassRepoProvider);

        // Add companion view model combines create, update, image, delete and privacy URL
        // providers.
        this.addCompanionViewModelProvider = AddCompanionViewModel_Factory.create(createCompanionUseCaseProvider, updateCompanionUseCaseProvider, getCompanionBase64ImageUseCaseProvider, deleteCompanionUseCaseProvider, getPrivacyUrlProvider);
      }

    /**
     * Second half of the home graph; the module parameters are not read here, and every provider
     * it takes from the first half is already assigned.
     */
    private void initialize2(final PassApiModule passApiModule, final UserApiModule userApiModule,
    final CredentialsApiModule credentialsApiModule, final HomeActivity homeActivity) {
      // Type fetch and get-and-fetch both use the cached credentials repository.
      fetchCredentialTypeUseCaseProvider = FetchCredentialTypeUseCase_Factory.create(provideCredeRepoProvider);
      getAndFetchCredentialTypeUseCaseProvider = GetAndFetchCredentialTypeUseCase_Factory.create(provideCredeRepoProvider);
      // Pass check needs both the pass and credentials repositories.
      checkPassUseCaseProvider = CheckPassUseCase_Factory.create(providePassRepoProvider, provideCredeRepoProvider);
      deletePassUseCaseProvider = DeletePassUseCase_Factory.create(providePassRepoProvider);
      updatePassActivityCounterUseCaseProvider = UpdatePassActivityCounterUseCase_Factory.create(providePassRepoProvider);
      // Principal pass view model takes nine providers, ending with the app-wide connectivity
      // manager.
      principalPassViewModelProvider = PrincipalPassViewModel_Factory.create(getPassUseCaseProvider,
          getConfigurationProvider, fetchCredentialTypeUseCaseProvider,
          getAndFetchCredentialTypeUseCaseProvider, getCredentialsByTypeUseCaseProvider,
          checkPassUseCaseProvider, deletePassUseCaseProvider, updatePassActivityCounterUseCaseProvider,
          appComponent.internetConnectivityManagerProvider);
      // Notes by credential list composes the per-credential notes use case, so that one is
      // assigned first.
      getUserTypeCredentialNotesUseCaseProvider = GetUserTypeCredentialNotesUseCase_Factory.create(provideCredentialLocalStoreProvider);
      getUserTypeNotesbyCredentialListUseCaseProvider = GetUserTypeNotesbyCredentialListUseCase_Factory.create(getUserTypeCredentialNotesUseCaseProvider);
      getUserTypeRelatedCredentialsUseCaseProvider = GetUserTypeRelatedCredentialsUseCase_Factory.create(provideCredentialLocalStoreProvider);
      // Note-from-URL combines the user-specific token, the app-level public remote store and
      // configuration.
      getNoteFromUrlUseCaseProvider = GetNoteFromUrlUseCase_Factory.create(getUserSpecificTokenUseCaseProvider,
          appComponent.providePublicRmoteProvider, getConfigurationProvider);
      // User pass view model takes eleven providers, including the host provider and bearer token
      // from the first half.
      userPassViewModelProvider = UserPassViewModel_Factory.create(observeUserTypeCredentialsWithStatusUseCaseProvider,
          getUserTypeNotesbyCredentialListUseCaseProvider, getUserTypeRelatedCredentialsUseCaseProvider,
          fetchCredentialTypeUseCaseProvider, getPassUseCaseProvider, getCompanionBase64ImageUseCaseProvider,
          appComponent.provideHostProvideProvider, getBearerTokenUseCaseProvider,
          getNoteFromUrlUseCaseProvider, getConfigurationProvider,
          appComponent.internetConnectivityManagerProvider);
      // Ext-info use case writes through the cached user remote store.
      addUserExtInfoUseCaseProvider = AddUserExtInfoUseCase_Factory.create(provideUserStoreProvider);
      // Credentials remote store over CredentialsApi, cached on the next line.
      credentialsRemoteStoreImplProvider = CredentialsRemoteStoreImpl_Factory.create(provideApi$app_prodReleaseProvider2);
      provideCredentialRemoteStoreProvider = DoubleCheck.provider((Provider) credentialsRemoteStoreImplProvider);
      pushNotificationHandlerProvider = PushNotificationHandler_Factory.create(appComponent.provideAppContextProvider);
      // Checking pushed credentials combines the remote store, config repository, local store and
      // an unscoped notification handler provider; the MSI and home view models both take it.
      checkPushedCredentialsUseCaseProvider = CheckPushedCredentialsUseCase_Factory.create(provideCredentialRemoteStoreProvider,
          appComponent.provideConfigRepoProvider, provideCredentialLocalStoreProvider,
          pushNotificationHandlerProvider);
      msiViewModelProvider = MsiViewModel_Factory.create(addUserExtInfoUseCaseProvider, checkPushedCredentialsUseCaseProvider);
      // Settings view model receives configuration plus the app-wide ProfileSettingsViewModel and
      // privacy manager.
      settingsViewModelProvider = SettingsViewModel_Factory.create(getConfigurationProvider,
          appComponent.profileSettingsViewModelProvider, appComponent.provideDataDogManagerProvider);
      // Documents store over the app-level CredentialDao, cached on the next line for this
      // subcomponent.
      myDocumentsLocalStoreImplProvider = MyDocumentsLocalStoreImpl_Factory.create(appComponent.provideCredentialDaoProvider);
      provideMyDocumentsLocalStoreProvider = DoubleCheck.provider((Provider) myDocumentsLocalStoreImplProvider);
      getRecentDocumentsUseCaseProvider = GetRecentDocumentsUseCase_Factory.create(provideMyDocumentsLocalStoreProvider);
      // SavePass composes the type list fetch and associated services, and both FetchOrGetPass and
      // CheckInterlineFlightPass compose SavePass, so this order is needed.
      addAssociatedServicesUseCaseProvider = AddAssociatedServicesUseCase_Factory.create(providePassRepoProvider,
          fetchCredentialTypeListUseCaseProvider);
      savePassUseCaseProvider = SavePassUseCase_Factory.create(providePassRepoProvider,
          fetchCredentialTypeListUseCaseProvider, addAssociatedServicesUseCaseProvider);
      fetchOrGetPassUseCaseProvider = FetchOrGetPassUseCase_Factory.create(providePassRepoProvider, savePassUseCaseProvider);
      // Face registration reads the unscoped IdxApi provider straight from the application
      // component, plus the SDK, config repository, challenge provider, initialiser and FidoStore.
      registerUserFaceUseCaseProvider = RegisterUserFaceUseCase_Factory.create(appComponent.provideIdxApi$fido_releaseProvider,
          appComponent.provideFidoSdkProvider, appComponent.provideConfigRepoProvider,
          appComponent.provideRegProvider, appComponent.initFidoSdkUseCaseProvider,
          appComponent.provideConfigStoreProvider2);
      // My documents view model combines recent documents, fetch-or-get pass and face
      // registration.
      myDocumentsViewModelProvider = MyDocumentsViewModel_Factory.create(getRecentDocumentsUseCaseProvider,
          fetchOrGetPassUseCaseProvider, registerUserFaceUseCaseProvider);
      getAllDocumentsUseCaseProvider = GetAllDocumentsUseCase_Factory.create(provideMyDocumentsLocalStoreProvider);
      allDocumentsViewModelProvider = AllDocumentsViewModel_Factory.create(getAllDocumentsUseCaseProvider);
      // Deleting a document uses both the documents store and the credentials repository.
      deleteMyDocumentUseCaseProvider = DeleteMyDocumentUseCase_Factory.create(provideMyDocumentsLocalStoreProvider,
          provideCredeRepoProvider);
      getDocumentWithAssociateCredentialsUseCaseFlowProvider = GetDocumentWithAssociateCredentialsUseCaseFlow_Factory.create(provideMyDocumentsLocalStoreProvider);
      // The details view model provider is listed in the view model map under two host classes.
      myDocumentDetailsViewModelProvider = MyDocumentDetailsViewModel_Factory.create(deleteMyDocumentUseCaseProvider,
          getDocumentWithAssociateCredentialsUseCaseFlowProvider);
      // Logout combines the config repository, FIDO user deregistration and UserStore.
      logoutUserUseCaseProvider = LogoutUserUseCase_Factory.create(appComponent.provideConfigRepoProvider,
          deregisterFidoUserUseCaseProvider, appComponent.provideConfigStoreProvider);
      // HomeViewModel, keyed to HomeActivity, takes configuration, logout and the
      // pushed-credentials check.
      homeViewModelProvider = HomeViewModel_Factory.create(getConfigurationProvider, logoutUserUseCaseProvider,
          checkPushedCredentialsUseCaseProvider);
      checkInterlineFlightPassUseCaseProvider = CheckInterlineFlightPassUseCase_Factory.create(providePassRepoProvider, savePassUseCaseProvider);
      addNewViewModelProvider = AddNewViewModel_Factory.create(checkInterlineFlightPassUseCaseProvider);
      // Wraps the activity given to the constructor; it must precede the navigation controller
      // provider.
      arg0Provider = InstanceFactory.create(homeActivity);
      // Unscoped: each routes object built later gets its own HomeNavigationController, all over
      // this same activity.
      homeNavigationControllerProvider = HomeNavigationController_Factory.create((Provider) arg0Provider);
      // Each home routes provider depends only on the navigation controller provider.
      myPassesRoutesProvider = MyPassesRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      dashboardRoutesProvider = DashboardRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      browsePassesRoutesProvider = BrowsePassesRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      qrCodeScanRoutesProvider = QrCodeScanRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      credentialPageRoutesProvider = CredentialPageRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      checkpointScanResultRoutesProvider = CheckpointScanResultRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      addMultiplePassesRoutesProvider = AddMultiplePassesRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      accountRoutesProvider = AccountRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      changeUsernameRoutesProvider = ChangeUsernameRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      dataDownloadRoutesProvider = DataDownloadRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      optionalInfoRoutesProvider = OptionalInfoRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      notificationListRoutesProvider = NotificationListRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      companionListRoutesProvider = CompanionListRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      addCompanionRoutesProvider = AddCompanionRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      principalPassRoutesProvider = PrincipalPassRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      userPassRoutesProvider = UserPassRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      msiRoutesProvider = MsiRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      settingsRoutesProvider = SettingsRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      myDocumentsRoutesProvider = MyDocumentsRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      myDocumentDetailsRoutesProvider = MyDocumentDetailsRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      addNewRoutesProvider = AddNewRoutes_Factory.create((Provider) homeNavigationControllerProvider);
      // Routes of every fragment hosted by the home activity, keyed by fragment class
      mapOfClassOfAndProviderOfRoutesProvider = MapProviderFactory.<Class<? extends Fragment>, Routes>builder(21)
          .put(MyPassesFragment.class, (Provider) myPassesRoutesProvider)
          .put(DashboardFragment.class, (Provider) dashboardRoutesProvider)
          .put(BrowsePassesFragment.class, (Provider) browsePassesRoutesProvider)
          .put(QrCodeScanFragment.class, (Provider) qrCodeScanRoutesProvider)
          .put(CredentialPageFragment.class, (Provider) credentialPageRoutesProvider)
          .put(CheckpointScanResultFragment.class, (Provider) checkpointScanResultRoutesProvider)
          .put(AddMultiplePassesFragment.class, (Provider) addMultiplePassesRoutesProvider)
          .put(AccountFragment.class, (Provider) accountRoutesProvider)
          .put(ChangeUsernameFragment.class, (Provider) changeUsernameRoutesProvider)
          .put(DataDownloadFragment.class, (Provider) dataDownloadRoutesProvider)
          .put(OptionalInfoFragment.class, (Provider) optionalInfoRoutesProvider)
          .put(NotificationListFragment.class, (Provider) notificationListRoutesProvider)
          .put(CompanionListFragment.class, (Provider) companionListRoutesProvider)
          .put(AddCompanionFragment.class, (Provider) addCompanionRoutesProvider)
          .put(PrincipalPassFragment.class, (Provider) principalPassRoutesProvider)
          .put(UserPassFragment.class, (Provider) userPassRoutesProvider)
          .put(MsiFragment.class, (Provider) msiRoutesProvider)
          .put(SettingsFragment.class, (Provider) settingsRoutesProvider)
          .put(MyDocumentsFragment.class, (Provider) myDocumentsRoutesProvider)
          .put(MyDocumentDetailsComposeFragment.class, (Provider) myDocumentDetailsRoutesProvider)
          .put(AddNewFragment.class, (Provider) addNewRoutesProvider)
          .build();
      // Cached per subcomponent over the routes map. InvitationConditionFragment, WebPageFragment
      // and PassesInvitationDialogFragment are in the injector map but have no routes entry, and
      // their injection does not set a routes factory.
      routesFactoryProvider = DoubleCheck.provider(RoutesFactory_Factory.create(mapOfClassOfAndProviderOfRoutesProvider));
    }

    /**
     * Sets this subcomponent's thirty-one-entry injector, which the activity's fragments then use,
     * a new notification parser and handler, the app-wide AppState and connectivity manager, a new
     * ViewModelFactory, a host provider from a direct module call, and new update utils.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      HomeActivity_MembersInjector.injectHomeNotificationParser(instance, new HomeNotificationParser());
      HomeActivity_MembersInjector.injectNotificationHandler(instance, pushNotificationHandler());
      HomeActivity_MembersInjector.injectAppState(instance, appComponent.appStateProvider.get());
      HomeActivity_MembersInjector.injectInternetConnectivityManager(instance, appComponent.internetConnectivityManagerProvider.get());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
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
   * Subcomponent for one AddNewFragment; it holds no providers and reads the home subcomponent's
   * fields.
   */
  private static final class AddNewFragmentSubcomponentImpl implements HomeActivityFragmentProvider_AddNewFragment.AddNewFragmentSubcomponent {
    private final AddNewFragmentSubcomponentImpl addNewFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private AddNewFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        AddNewFragment addNewFragmentArg) {
      // The fragment argument is only null-checked by the factory and is not stored.
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * CoreFragment injection: the home injector, a new ViewModelFactory, and the activity's shared
     * RoutesFactory; AddNewViewModel is reached through the factory's map under AddNewFragment.
     */
    private AddNewFragment injectAddNewFragment(AddNewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AddNewFragment addNewFragment) {
      injectAddNewFragment(addNewFragment);
    }
  }

  /**
   * Subcomponent for one MyDocumentsFragment, reading the home subcomponent's fields.
   */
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
     * Uses the compose base-class injectors instead of CoreFragment's; the three
     * MyDocumentsFragment view model keys reach this fragment through the same new factory.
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

  /**
   * Subcomponent for one MyDocumentDetailsComposeFragment, reading the home subcomponent's fields.
   */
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
     * CoreFragment injection with the home injector, a new ViewModelFactory and the shared
     * RoutesFactory; its view model key shares a provider with one of MyDocumentsFragment's keys.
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

  /**
   * Subcomponent for one SettingsFragment, reading the home subcomponent's fields.
   */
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

    /**
     * The three standard members only; SettingsViewModel, reached via the factory, holds the
     * app-wide ProfileSettingsViewModel and privacy manager.
     */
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

  /**
   * Subcomponent for one DashboardFragment; it also reads the application component for Resources.
   */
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
     * On top of the three standard members, injects the app's cached Resources and a new
     * ActivePassesAdapter per injection.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      DashboardFragment_MembersInjector.injectRes(instance, appComponent.provideAppResourcesProvider.get());
      DashboardFragment_MembersInjector.injectActivePassesAdapter(instance, new ActivePassesAdapter());
      return instance;
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }
  }

  /**
   * Subcomponent for one MsiFragment, reading the home subcomponent's fields.
   */
  private static final class MsiFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeMsiFragment.MsiFragmentSubcomponent {
    private final MsiFragmentSubcomponentImpl msiFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private MsiFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, MsiFragment msiFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * The three standard members only; MsiViewModel comes from the factory's map.
     */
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

  /**
   * Subcomponent for one UserPassFragment, reading the home subcomponent's fields and helpers.
   */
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
     * Besides the standard three, gets a new companion image use case over this activity's cached
     * store and its own InAppUpdateUtils.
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

  /**
   * Subcomponent for one PrincipalPassFragment, reading the home subcomponent's fields and
   * helpers.
   */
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
     * Wraps a fresh status observer from the home subcomponent; a new pair of objects per call.
     */
    private GetUserTypeCredentialsWithStatusUseCase getUserTypeCredentialsWithStatusUseCase(
        ) {
      return new GetUserTypeCredentialsWithStatusUseCase(homeActivitySubcomponentImpl.observeUserTypeCredentialsWithStatusUseCase());
    }

    /**
     * Besides the standard three, injects that status use case and a new InAppUpdateUtils.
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

  /**
   * Subcomponent for one AddCompanionFragment, reading the home subcomponent's fields.
   */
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
     * Besides the standard three, gets a new GetConfiguration over the app-wide config repository.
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

  /**
   * Subcomponent for one CompanionListFragment, reading the home subcomponent's fields.
   */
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
     * Besides the standard three, gets a new companion image use case over the activity's cached
     * store.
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

  /**
   * Subcomponent for one NotificationListFragment, reading the home subcomponent's fields.
   */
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

    /**
     * The three standard members only; the list view model comes from the factory and holds the
     * shared event bus.
     */
    private NotificationListFragment injectNotificationListFragment(
        NotificationListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationListFragment notificationListFragment) {
      injectNotificationListFragment(notificationListFragment);
    }
  }

  /**
   * Subcomponent for one MyPassesFragment, reading the home subcomponent's fields and helpers.
   */
  private static final class MyPassesFragmentSubcomponentImpl
      implements HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final MyPassesFragmentSubcomponentImpl myPassesFragmentSubcomponentImpl = this;

    private MyPassesFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, MyPassesFragment myPassesFragment) {

      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public void inject(MyPassesFragment myPassesFragment) {
      injectMyPassesFragment(myPassesFragment);
    }

    /**
     * Adapter built per call with the cached pass repository and a new principal pass status
     * chain; the cast narrows the raw provider result.
     */
    private MyPassesAdapter myPassesAdapter() {
      return new MyPassesAdapter((PassesRepository) homeActivitySubcomponentImpl.providePassRepoProvider.get(), homeActivitySubcomponentImpl.getPrincipalPassStatusUseCase());
    }

    /**
     * Besides the standard three, injects a new MyPassesAdapter; the IRoutesFactory cast narrows
     * the raw cached provider's result.
     */
    private MyPassesFragment injectMyPassesFragment(MyPassesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) homeActivitySubcomponentImpl.routesFactoryProvider.get());
      MyPassesFragment_MembersInjector.injectAdapter(instance, myPassesAdapter());
      return instance;
    }
  }

  /**
   * Subcomponent for one BrowsePassesFragment; it also builds the AddPassDialog that the fragment
   * holds.
   */
  private static final class BrowsePassesFragmentSubcomponentImpl
      implements HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private BrowsePassesFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, BrowsePassesFragment browsePassesFragment) {

      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public void inject(BrowsePassesFragment browsePassesFragment) {
      injectBrowsePassesFragment(browsePassesFragment);
    }

    /**
     * New use case per call over the home subcomponent's cached repository.
     */
    private AddToMyPassesUseCase addToMyPassesUseCase() {
      return new AddToMyPassesUseCase((PassesRepository) homeActivitySubcomponentImpl.providePassRepoProvider.get());
    }

    /**
     * Dialog view model built directly here, not through ViewModelFactory; its three use cases are
     * new per call.
     */
    private AddPassDialogViewModel addPassDialogViewModel() {
      return new AddPassDialogViewModel(homeActivitySubcomponentImpl.fetchCredentialTypeListUseCase(), addToMyPassesUseCase(), homeActivitySubcomponentImpl.addAssociatedServicesUseCase());
    }

    /**
     * Creates the dialog through AddPassDialog_Factory and then runs its members injection, so
     * each BrowsePassesFragment injection gets its own dialog.
     */
    private AddPassDialog addPassDialog() {
      return injectAddPassDialog(AddPassDialog_Factory.newInstance());
    }

    /**
     * Sets the app's cached Resources and a new dialog view model on the dialog.
     */
    private AddPassDialog injectAddPassDialog(AddPassDialog instance) {
      AddPassDialog_MembersInjector.injectResources(instance, (Resources) appComponent.provideAppResourcesProvider.get());
      AddPassDialog_MembersInjector.injectViewModel(instance, addPassDialogViewModel());
      return instance;
    }

    /**
     * Besides the standard three, injects a new AddPassDialog and a new InAppUpdateUtils.
     */
    private BrowsePassesFragment injectBrowsePassesFragment(BrowsePassesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) homeActivitySubcomponentImpl.routesFactoryProvider.get());
      BrowsePassesFragment_MembersInjector.injectAddPassDialog(instance, addPassDialog());
      BrowsePassesFragment_MembersInjector.injectInAppUpdateUtils(instance, homeActivitySubcomponentImpl.inAppUpdateUtils());
      return instance;
    }
  }

  /**
   * Subcomponent for one AccountFragment, reading the home subcomponent's fields.
   */
  private static final class AccountFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent {
    private final AccountFragmentSubcomponentImpl accountFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private AccountFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        AccountFragment accountFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(AccountFragment arg0) {
      injectAccountFragment(arg0);
    }

    /**
     * The three standard members only; AccountViewModel comes from the factory's map.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one ChangeUsernameFragment, reading the home subcomponent's fields.
   */
  private static final class ChangeUsernameFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent {
    private final ChangeUsernameFragmentSubcomponentImpl changeUsernameFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private ChangeUsernameFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        ChangeUsernameFragment changeUsernameFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(ChangeUsernameFragment arg0) {
      injectChangeUsernameFragment(arg0);
    }

    /**
     * The three standard members only; the username view model comes from the factory's map.
     */
    private ChangeUsernameFragment injectChangeUsernameFragment(ChangeUsernameFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one DataDownloadFragment, reading the home subcomponent's fields.
   */
  private static final class DataDownloadFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent {
    private final DataDownloadFragmentSubcomponentImpl dataDownloadFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private DataDownloadFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        DataDownloadFragment dataDownloadFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(DataDownloadFragment arg0) {
      injectDataDownloadFragment(arg0);
    }

    /**
     * The three standard members only; the download view model comes from the factory's map.
     */
    private DataDownloadFragment injectDataDownloadFragment(DataDownloadFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one OptionalInfoFragment, reading the home subcomponent's fields.
   */
  private static final class OptionalInfoFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent {
    private final OptionalInfoFragmentSubcomponentImpl optionalInfoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private OptionalInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        OptionalInfoFragment optionalInfoFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(OptionalInfoFragment arg0) {
      injectOptionalInfoFragment(arg0);
    }

    /**
     * The three standard members only; OptionalInfoViewModel needs no dependencies and its
     * provider is created inline in the view model map.
     */
    private OptionalInfoFragment injectOptionalInfoFragment(OptionalInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one AddMultiplePassesFragment, reading the home subcomponent's fields.
   */
  private static final class AddMultiplePassesFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent {
    private final AddMultiplePassesFragmentSubcomponentImpl addMultiplePassesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private AddMultiplePassesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        AddMultiplePassesFragment addMultiplePassesFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(AddMultiplePassesFragment arg0) {
      injectAddMultiplePassesFragment(arg0);
    }

    /**
     * The three standard members only; the multiple passes view model comes from the factory's
     * map.
     */
    private AddMultiplePassesFragment injectAddMultiplePassesFragment(AddMultiplePassesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one CheckpointScanResultFragment, reading the home subcomponent's fields.
   */
  private static final class CheckpointScanResultFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent {
    private final CheckpointScanResultFragmentSubcomponentImpl checkpointScanResultFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private CheckpointScanResultFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        CheckpointScanResultFragment checkpointScanResultFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(CheckpointScanResultFragment arg0) {
      injectCheckpointScanResultFragment(arg0);
    }

    /**
     * The three standard members only; the result view model comes from the factory's map.
     */
    private CheckpointScanResultFragment injectCheckpointScanResultFragment(CheckpointScanResultFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one QrCodeScanFragment, reading the home subcomponent's fields.
   */
  private static final class QrCodeScanFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent {
    private final QrCodeScanFragmentSubcomponentImpl qrCodeScanFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private QrCodeScanFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        QrCodeScanFragment qrCodeScanFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(QrCodeScanFragment arg0) {
      injectQrCodeScanFragment(arg0);
    }

    /**
     * The three standard members only; the QR scan view model comes from the factory's map.
     */
    private QrCodeScanFragment injectQrCodeScanFragment(QrCodeScanFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one CredentialPageFragment; it also reads the application component for the
   * config repository.
   */
  private static final class CredentialPageFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent {
    private final CredentialPageFragmentSubcomponentImpl credentialPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private CredentialPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        CredentialPageFragment credentialPageFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(CredentialPageFragment arg0) {
      injectCredentialPageFragment(arg0);
    }

    /**
     * New per call, over the app config repository and this activity's cached credentials local
     * store.
     */
    private GetCredentialArgsByExtId getCredentialArgsByExtId() {
      return new GetCredentialArgsByExtId(appComponent.provideConfigRepoProvider.get(), homeActivitySubcomponentImpl.provideCredentialLocalStoreProvider.get());
    }

    /**
     * Besides the standard three, injects the ext-id arguments use case and a new
     * GetConfiguration.
     */
    private CredentialPageFragment injectCredentialPageFragment(CredentialPageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, homeActivitySubcomponentImpl.routesFactoryProvider.get());
      CredentialPageFragment_MembersInjector.injectGetCredentialArgsByExtId(instance, getCredentialArgsByExtId());
      CredentialPageFragment_MembersInjector.injectGetUserConfiguration(instance, homeActivitySubcomponentImpl.getConfiguration());
      return instance;
    }
  }

  /**
   * Subcomponent for one InvitationConditionFragment, reading only the home injector.
   */
  private static final class InvitationConditionFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent {
    private final InvitationConditionFragmentSubcomponentImpl invitationConditionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private InvitationConditionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        InvitationConditionFragment invitationConditionFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(InvitationConditionFragment arg0) {
      injectInvitationConditionFragment(arg0);
    }

    /**
     * Uses dagger.android's own DaggerFragment members injector rather than the one the other home
     * fragments use, and sets only the injector; this fragment has no view model or routes entry.
     */
    private InvitationConditionFragment injectInvitationConditionFragment(InvitationConditionFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for WebPageFragment when hosted by HomeActivity; the registration flow has its
   * own subcomponent for the same fragment class.
   */
  private static final class HAFP_CWPF_WebPageFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent {
    private final HAFP_CWPF_WebPageFragmentSubcomponentImpl hAFP_CWPF_WebPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private HAFP_CWPF_WebPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        WebPageFragment webPageFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(WebPageFragment arg0) {
      injectWebPageFragment(arg0);
    }

    /**
     * Sets only the home injector, through dagger.android's DaggerFragment members injector.
     */
    private WebPageFragment injectWebPageFragment(WebPageFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for one PassesInvitationDialogFragment; like the browse subcomponent, it builds
   * its own AddPassDialog.
   */
  private static final class PassesInvitationDialogFragmentSubcomponentImpl implements HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent {
    private final PassesInvitationDialogFragmentSubcomponentImpl passesInvitationDialogFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private PassesInvitationDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        PassesInvitationDialogFragment passesInvitationDialogFragmentArg) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(PassesInvitationDialogFragment arg0) {
      injectPassesInvitationDialogFragment(arg0);
    }

    /**
     * New use case per call over the home subcomponent's cached repository.
     */
    private AddToMyPassesUseCase addToMyPassesUseCase() {
      return new AddToMyPassesUseCase((PassesRepository) homeActivitySubcomponentImpl.providePassRepoProvider.get());
    }

    /**
     * Dialog view model built directly, with new use cases per call.
     */
    private AddPassDialogViewModel addPassDialogViewModel() {
      return new AddPassDialogViewModel(homeActivitySubcomponentImpl.fetchCredentialTypeListUseCase(), addToMyPassesUseCase(), homeActivitySubcomponentImpl.addAssociatedServicesUseCase());
    }

    /**
     * New dialog per injection, created through AddPassDialog_Factory and then members-injected.
     */
    private AddPassDialog addPassDialog() {
      return injectAddPassDialog(AddPassDialog_Factory.newInstance());
    }

    /**
     * Sets the app's cached Resources and a new dialog view model.
     */
    private AddPassDialog injectAddPassDialog(AddPassDialog instance) {
      AddPassDialog_MembersInjector.injectResources(instance, (Resources) appComponent.provideAppResourcesProvider.get());
      AddPassDialog_MembersInjector.injectViewModel(instance, addPassDialogViewModel());
      return instance;
    }

    /**
     * Uses the dialog fragment's own members injector: view model factory first, then the
     * injector, update utils and a new dialog; no routes factory is set, matching its absence from
     * the routes map.
     */
    private PassesInvitationDialogFragment injectPassesInvitationDialogFragment(PassesInvitationDialogFragment instance) {
      PassesInvitationDialogFragment_MembersInjector.injectViewModelFactory(instance, homeActivitySubcomponentImpl.viewModelFactory());
      PassesInvitationDialogFragment_MembersInjector.injectAndroidInjector(instance, homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      PassesInvitationDialogFragment_MembersInjector.injectInAppUpdateUtils(instance, homeActivitySubcomponentImpl.inAppUpdateUtils());
      PassesInvitationDialogFragment_MembersInjector.injectAddPassDialog(instance, addPassDialog());
      return instance;
    }
  }

  /**
   * Subcomponent for one RegistrationActivity: it holds the graph for the ten registration
   * fragments, their view models and routes, over a cached RegistrationApi and cached
   * repositories.
   */
  private static final class RegistrationActivitySubcomponentImpl
      implements ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent {
    /**
     * Concrete providers are fields because initialize assigns them inside nested expressions.
     */
    private Provider<RegistrationRepositoryImpl> registrationRepositoryImplProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<RegisterUserUseCase> registerUserUseCaseProvider;

    private Provider<RegistrationRoutes> registrationRoutesProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<TermsAndCondRoutes> termsAndCondRoutesProvider;

    /**
     * This subcomponent's own GetConfiguration provider, separate from the home and launcher ones
     * but over the same config repository.
     */
    private Provider<GetConfiguration> getConfigurationProvider;

    private Provider<TermsAndCondViewModel> termsAndCondViewModelProvider;

    private Provider<SelfieInstructionRoutes> selfieInstructionRoutesProvider;

    private Provider<SelfieInstructionViewModel> selfieInstructionViewModelProvider;

    private Provider<VerifyAccountRoutes> verifyAccountRoutesProvider;

    private Provider<VerifyAccountViewModel> verifyAccountViewModelProvider;

    private Provider<ScanQrCodeRoutes> scanQrCodeRoutesProvider;

    /**
     * Wraps this subcomponent's activity for the navigation controller.
     */
    private Provider<RegistrationActivity> arg0Provider;

    /**
     * UserApi on its own unscoped client and Retrofit, read by the cached user repository.
     */
    private Provider<UserApi> provideApi$app_prodReleaseProvider2;

    private Provider<UserRepository> provideUserRepoProvider;

    /**
     * Deregistration and account deletion providers mirror the home subcomponent's but are
     * separate instances.
     */
    private Provider<DeregisterFidoUserUseCase> deregisterFidoUserUseCaseProvider;

    private Provider<DeregisterFidoAAIDsUseCase> deregisterFidoAAIDsUseCaseProvider;

    private Provider<ClearUserConfigUseCase> clearUserConfigUseCaseProvider;

    private Provider<CreateUserUseCase> createUserUseCaseProvider;

    private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

    private Provider<GetUserVerificationStatusUseCase> getUserVerificationStatusUseCaseProvider;

    private Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;

    private Provider<RegistrationNavigationController> registrationNavigationControllerProvider;

    private Provider<RecoveryResultRoutes> recoveryResultRoutesProvider;

    private Provider<RecoveryResultViewModel> recoveryResultViewModelProvider;

    private Provider<RecoverUserUseCase> recoverUserUseCaseProvider;

    private Provider<SendRecoveryEmailUseCase> sendRecoveryEmailUseCaseProvider;

    /**
     * Registration client from RegistrationRetrofitModule over UserStore, single-shot auth and
     * AppState.
     */
    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Cached per registration subcomponent, unlike the API providers in the home subcomponent,
     * which are unscoped.
     */
    private Provider<RegistrationApi> provideApi$app_prodReleaseProvider;

    /**
     * Cached RegistrationRepository; most registration use cases and the terms view model read it.
     */
    private Provider<RegistrationRepository> provideRegRepoProvider;

    private Provider<OkHttpClient> provideOkHttpProvider2;

    private Provider<Retrofit> provideRetrofitProvider2;

    /**
     * Cached RoutesFactory shared by the registration fragments injected with one.
     */
    private Provider<RoutesFactory> routesFactoryProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<Routes>>> mapOfClassOfAndProviderOfRoutesProvider;

    /**
     * Fragment factory providers, each returning a new factory bound to this subcomponent.
     */
    private Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.Factory> onboardingIntroFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.Factory> onboardingCompletedFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory> registrationFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.Factory> recoverAccountFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.Factory> recoveryResultFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Factory> scanQrCodeFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.Factory> selfieInstructionFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent.Factory> termsAndCondFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent.Factory> verifyAccountFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory> webPageFragmentSubcomponentFactoryProvider;

    private final DaggerAppComponent appComponent;

    /**
     * Self reference passed by the anonymous providers to the fragment factories.
     */
    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl =
        this;

    /**
     * Receives fresh modules from RegistrationActivitySubcomponentFactory and builds the graph
     * before anything is injected.
     */
    private RegistrationActivitySubcomponentImpl(DaggerAppComponent appComponent, UserApiModule userApiModuleParam, RegistrationRetrofitModule registrationRetrofitModuleParam, RegistrationActivity registrationActivity) {

      this.appComponent = appComponent;
      initialize(userApiModuleParam, registrationRetrofitModuleParam, registrationActivity);
    }

    /**
     * Seventeen entries: the seven application-level ones plus ten registration fragments, which
     * find their factories through this injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17)
          .put(
              LauncherActivity.class,
              (Provider) appComponent.launcherActivitySubcomponentFactoryProvider)
          .put(
              RegistrationActivity.class,
              (Provider) appComponent.registrationActivitySubcomponentFactoryProvider)
          .put(
              HomeActivity.class,
              (Provider) appComponent.homeActivitySubcomponentFactoryProvider)
          .put(
              CheckFaceActivity.class,
              (Provider) appComponent.checkFaceActivitySubcomponentFactoryProvider)
          .put(
              UpdateAppActivity.class,
              (Provider) appComponent.updateAppActivitySubcomponentFactoryProvider)
          .put(
              MRZScanActivity.class,
              (Provider) appComponent.mRZScanActivitySubcomponentFactoryProvider)
          .put(
              FcmMessagingService.class,
              (Provider) appComponent.fcmMessagingServiceSubcomponentFactoryProvider)
          .put(
              RegistrationFragment.class,
              (Provider) registrationFragmentSubcomponentFactoryProvider)
          .put(
              TermsAndCondFragment.class,
              (Provider) termsAndCondFragmentSubcomponentFactoryProvider)
          .put(
              WebPageFragment.class,
              (Provider) webPageFragmentSubcomponentFactoryProvider)
          .put(
              SelfieInstructionFragment.class,
              (Provider) selfieInstructionFragmentSubcomponentFactoryProvider)
          .put(
              VerifyAccountFragment.class,
              (Provider) verifyAccountFragmentSubcomponentFactoryProvider)
          .put(
              RecoverAccountFragment.class,
              (Provider) recoverAccountFragmentSubcomponentFactoryProvider)
          .put(
              ScanQrCodeFragment.class,
              (Provider) scanQrCodeFragmentSubcomponentFactoryProvider)
          .put(
              RecoveryResultFragment.class,
              (Provider) recoveryResultFragmentSubcomponentFactoryProvider)
          .put(
              OnboardingIntroFragment.class,
              (Provider) onboardingIntroFragmentSubcomponentFactoryProvider)
          .put(
              OnboardingCompletedFragment.class,
              (Provider) onboardingCompletedFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * New injector per call over a freshly built map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>> emptyMap());
    }

    /**
     * New update utils per call; only RegistrationActivity receives one in this subcomponent.
     */
    private InAppUpdateUtils inAppUpdateUtils() {
      return new InAppUpdateUtils(AppUpdateModule_ProvidesPlayServiceExecutorFactory.providesPlayServiceExecutor(appComponent.appUpdateModule), appComponent.appUpdateManager(), new InAppUpdateFeedback());
    }

    /**
     * Seven entries. RecoverAccountFragment reuses VerifyAccountViewModel's provider under its own
     * key, ScanQrCodeViewModel's factory is created inline on each call, and the onboarding and
     * web page fragments have none.
     */
    private Map<ViewModelKey, Provider<ViewModel>> mapOfViewModelKeyAndProviderOfViewModel() {
      return MapBuilder.<ViewModelKey, Provider<ViewModel>>newMapBuilder(7)
          .put(ViewModelKeyCreator.createViewModelKey(RegistrationFragment.class, RegistrationViewModel.class), (Provider) registrationViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(TermsAndCondFragment.class, TermsAndCondViewModel.class), (Provider) termsAndCondViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(SelfieInstructionFragment.class, SelfieInstructionViewModel.class), (Provider) selfieInstructionViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(VerifyAccountFragment.class, VerifyAccountViewModel.class), (Provider) verifyAccountViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(RecoverAccountFragment.class, VerifyAccountViewModel.class), (Provider) verifyAccountViewModelProvider)
          .put(ViewModelKeyCreator.createViewModelKey(ScanQrCodeFragment.class, ScanQrCodeViewModel.class), (Provider) ScanQrCodeViewModel_Factory.create())
          .put(ViewModelKeyCreator.createViewModelKey(RecoveryResultFragment.class, RecoveryResultViewModel.class), (Provider) recoveryResultViewModelProvider)
          .build();
    }

    /**
     * New ViewModelFactory per call over a fresh map.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfViewModelKeyAndProviderOfViewModel());
    }

    /**
     * Assigns the registration graph; as elsewhere, each provider must be assigned before a later
     * factory captures it.
     */
    private void initialize(final UserApiModule userApiModuleParam,
        final RegistrationRetrofitModule registrationRetrofitModuleParam,
        final RegistrationActivity registrationActivityParam) {
      // The ten fragment factory providers capture only the two components, so they come first.
      this.registrationFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory get(
            ) {
          return new RegistrationFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.termsAndCondFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent.Factory get(
            ) {
          return new TermsAndCondFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.webPageFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory get(
            ) {
          return new RAFP_CWPF_WebPageFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.selfieInstructionFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.Factory get(
            ) {
          return new SelfieInstructionFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.verifyAccountFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent.Factory get(
            ) {
          return new VerifyAccountFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.recoverAccountFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.Factory get(
            ) {
          return new RecoverAccountFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.scanQrCodeFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Factory get(
            ) {
          return new ScanQrCodeFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.recoveryResultFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.Factory get(
            ) {
          return new RecoveryResultFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.onboardingIntroFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.Factory get(
            ) {
          return new OnboardingIntroFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      this.onboardingCompletedFragmentSubcomponentFactoryProvider = new Provider<RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.Factory>() {
        @Override
        public RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.Factory get(
            ) {
          return new OnboardingCompletedFragmentSubcomponentFactory(appComponent, registrationActivitySubcomponentImpl);
        }
      };
      // Reads innermost first: registration client from UserStore, single-shot auth and AppState,
      // then Retrofit with the host, then a cached RegistrationApi, then the concrete repository
      // with UserStore, cached as RegistrationRepository; each intermediate is also stored in its
      // field.
      this.provideRegRepoProvider = DoubleCheck.provider((Provider) (registrationRepositoryImplProvider = RegistrationRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider = DoubleCheck.provider(RegistrationActivityModule_Companion_ProvideApi$app_prodReleaseFactory.create(provideRetrofitProvider = RegistrationRetrofitModule_ProvideRetrofitFactory.create(registrationRetrofitModuleParam, provideOkHttpProvider = RegistrationRetrofitModule_ProvideOkHttpFactory.create(registrationRetrofitModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider), appComponent.provideHostProvideProvider))), appComponent.provideConfigStoreProvider)));
      // User creation combines the registration repository with the config repository.
      this.createUserUseCaseProvider = CreateUserUseCase_Factory.create(provideRegRepoProvider, appComponent.provideConfigRepoProvider);
      this.sendRecoveryEmailUseCaseProvider = SendRecoveryEmailUseCase_Factory.create(provideRegRepoProvider);
      this.clearUserConfigUseCaseProvider = ClearUserConfigUseCase_Factory.create(appComponent.provideConfigRepoProvider);
      // RegistrationViewModel takes creation, recovery email and config clearing, plus the cached
      // app context.
      this.registrationViewModelProvider = RegistrationViewModel_Factory.create(createUserUseCaseProvider, sendRecoveryEmailUseCaseProvider, clearUserConfigUseCaseProvider, appComponent.provideAppContextProvider);
      // Terms view model takes the two repositories directly.
      this.termsAndCondViewModelProvider = TermsAndCondViewModel_Factory.create(provideRegRepoProvider, appComponent.provideConfigRepoProvider);
      // User registration uses the application's FIDO SDK, config repository, challenge provider,
      // initialiser and FidoStore.
      this.registerUserUseCaseProvider = RegisterUserUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigRepoProvider, appComponent.provideRegProvider, appComponent.initFidoSdkUseCaseProvider, appComponent.provideConfigStoreProvider2);
      this.getConfigurationProvider = GetConfiguration_Factory.create(appComponent.provideConfigRepoProvider);
      // Selfie instruction view model combines registration, config clearing and configuration.
      this.selfieInstructionViewModelProvider = SelfieInstructionViewModel_Factory.create(registerUserUseCaseProvider, clearUserConfigUseCaseProvider, getConfigurationProvider);
      // Verification status needs the config and registration repositories.
      this.getUserVerificationStatusUseCaseProvider = GetUserVerificationStatusUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideRegRepoProvider);
      this.resendVerificationEmailUseCaseProvider = ResendVerificationEmailUseCase_Factory.create(provideRegRepoProvider);
      // Same nested pattern as the registration chain: user client, Retrofit and UserApi, then a
      // concrete repository with UserStore, cached as UserRepository.
      this.provideUserRepoProvider = DoubleCheck.provider((Provider) (userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideApi$app_prodReleaseProvider2 = UserApiModule_ProvideApi$app_prodReleaseFactory.create(userApiModuleParam, provideRetrofitProvider2 = UserApiModule_ProvideRetrofitFactory.create(userApiModuleParam, provideOkHttpProvider2 = UserApiModule_ProvideOkHttpFactory.create(userApiModuleParam, appComponent.provideConfigStoreProvider, appComponent.singleShotAuthUseCaseProvider, appComponent.appStateProvider), appComponent.provideHostProvideProvider)), appComponent.provideConfigStoreProvider)));
      // Deregistration and account deletion are wired as in the home subcomponent but built anew
      // here, so the two activities do not share these objects.
      this.deregisterFidoAAIDsUseCaseProvider = DeregisterFidoAAIDsUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigStoreProvider2, appComponent.initFidoSdkUseCaseProvider);
      this.deregisterFidoUserUseCaseProvider = DeregisterFidoUserUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.provideConfigStoreProvider2, appComponent.initFidoSdkUseCaseProvider, deregisterFidoAAIDsUseCaseProvider);
      this.deleteAccountUseCaseProvider = DeleteAccountUseCase_Factory.create(appComponent.provideConfigRepoProvider, provideUserRepoProvider, deregisterFidoUserUseCaseProvider);
      // Verify view model takes five providers, ending with the app-wide connectivity manager.
      this.verifyAccountViewModelProvider = VerifyAccountViewModel_Factory.create(getConfigurationProvider, getUserVerificationStatusUseCaseProvider, resendVerificationEmailUseCaseProvider, deleteAccountUseCaseProvider, appComponent.internetConnectivityManagerProvider);
      // Recovery combines the registration and config repositories; the result view model adds
      // configuration and verification status.
      this.recoverUserUseCaseProvider = RecoverUserUseCase_Factory.create(provideRegRepoProvider, appComponent.provideConfigRepoProvider);
      this.recoveryResultViewModelProvider = RecoveryResultViewModel_Factory.create(recoverUserUseCaseProvider, getConfigurationProvider, getUserVerificationStatusUseCaseProvider);
      // Wraps the activity; the navigation controller captures it next.
      this.arg0Provider = InstanceFactory.create(registrationActivityParam);
      // Unscoped controller, so each routes object gets its own controller over the same activity.
      this.registrationNavigationControllerProvider = RegistrationNavigationController_Factory.create((Provider) arg0Provider);
      this.registrationRoutesProvider = RegistrationRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.termsAndCondRoutesProvider = TermsAndCondRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.selfieInstructionRoutesProvider = SelfieInstructionRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.verifyAccountRoutesProvider = VerifyAccountRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.scanQrCodeRoutesProvider = ScanQrCodeRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      this.recoveryResultRoutesProvider = RecoveryResultRoutes_Factory.create((Provider) registrationNavigationControllerProvider);
      // Cached RoutesFactory over a seven-entry routes map. RecoverAccountFragment shares the
      // verify-account routes provider, and the two onboarding fragments and the web page have no
      // routes entry.
      this.routesFactoryProvider = DoubleCheck.provider(RoutesFactory_Factory.create(mapOfClassOfAndProviderOfRoutesProvider = MapProviderFactory.<Class<? extends Fragment>, Routes>builder(7)
          .put(RegistrationFragment.class, (Provider) registrationRoutesProvider)
          .put(TermsAndCondFragment.class, (Provider) termsAndCondRoutesProvider)
          .put(SelfieInstructionFragment.class, (Provider) selfieInstructionRoutesProvider)
          .put(VerifyAccountFragment.class, (Provider) verifyAccountRoutesProvider)
          .put(RecoverAccountFragment.class, (Provider) verifyAccountRoutesProvider)
          .put(ScanQrCodeFragment.class, (Provider) scanQrCodeRoutesProvider)
          .put(RecoveryResultFragment.class, (Provider) recoveryResultRoutesProvider)
          .build()));
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }

    /**
     * Injects the seventeen-entry injector that the registration fragments use, then one
     * InAppUpdateUtils.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      RegistrationActivity_MembersInjector.injectInAppUpdateUtils(instance, inAppUpdateUtils());
      return instance;
    }
  }

  /**
   * Subcomponent for one OnboardingCompletedFragment, reading only the registration injector.
   */
  private static final class OnboardingCompletedFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent {
    private final OnboardingCompletedFragmentSubcomponentImpl onboardingCompletedFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    /**
     * The fragment argument is only null-checked by the factory.
     */
    private OnboardingCompletedFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        OnboardingCompletedFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(OnboardingCompletedFragment fragment) {
      injectOnboardingCompletedFragment(fragment);
    }

    private OnboardingCompletedFragment injectOnboardingCompletedFragment(OnboardingCompletedFragment instance) {
      // This fragment gets only the dispatching injector, with no view-model factory and no
      // routes factory.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for one OnboardingIntroFragment, reading only the registration injector.
   */
  private static final class OnboardingIntroFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent {
    private final OnboardingIntroFragmentSubcomponentImpl onboardingIntroFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private OnboardingIntroFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        OnboardingIntroFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(OnboardingIntroFragment fragment) {
      injectOnboardingIntroFragment(fragment);
    }

    /**
     * Like the completed screen, sets only the registration injector through dagger.android's
     * DaggerFragment members injector.
     */
    private OnboardingIntroFragment injectOnboardingIntroFragment(OnboardingIntroFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for one RecoveryResultFragment, reading the registration subcomponent's fields.
   */
  private static final class RecoveryResultFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent {
    private final RecoveryResultFragmentSubcomponentImpl recoveryResultFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private RecoveryResultFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        RecoveryResultFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(RecoveryResultFragment fragment) {
      injectRecoveryResultFragment(fragment);
    }

    /**
     * Standard three members; the IRoutesFactory cast narrows the raw cached provider's result to
     * the parameter type.
     */
    private RecoveryResultFragment injectRecoveryResultFragment(RecoveryResultFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one ScanQrCodeFragment, reading the registration subcomponent's fields.
   */
  private static final class ScanQrCodeFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent {
    private final ScanQrCodeFragmentSubcomponentImpl scanQrCodeFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private ScanQrCodeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        ScanQrCodeFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(ScanQrCodeFragment fragment) {
      injectScanQrCodeFragment(fragment);
    }

    /**
     * Standard three members; the scan view model's provider is built inline in the map on each
     * factory build.
     */
    private ScanQrCodeFragment injectScanQrCodeFragment(ScanQrCodeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one RecoverAccountFragment, reading the registration subcomponent's fields.
   */
  private static final class RecoverAccountFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent {
    private final RecoverAccountFragmentSubcomponentImpl recoverAccountFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private RecoverAccountFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        RecoverAccountFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(RecoverAccountFragment fragment) {
      injectRecoverAccountFragment(fragment);
    }

    /**
     * Standard three members; both the view model map and the routes map point this fragment at
     * the verify-account providers.
     */
    private RecoverAccountFragment injectRecoverAccountFragment(RecoverAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one VerifyAccountFragment, reading the registration subcomponent's fields.
   */
  private static final class VerifyAccountFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent {
    private final VerifyAccountFragmentSubcomponentImpl verifyAccountFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private VerifyAccountFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        VerifyAccountFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(VerifyAccountFragment fragment) {
      injectVerifyAccountFragment(fragment);
    }

    /**
     * Standard three members over the registration injector, a new factory and the shared routes
     * factory.
     */
    private VerifyAccountFragment injectVerifyAccountFragment(VerifyAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one SelfieInstructionFragment, reading the registration subcomponent's
   * fields.
   */
  private static final class SelfieInstructionFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent {
    private final SelfieInstructionFragmentSubcomponentImpl selfieInstructionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private SelfieInstructionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        SelfieInstructionFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(SelfieInstructionFragment fragment) {
      injectSelfieInstructionFragment(fragment);
    }

    /**
     * Standard three members; the selfie view model comes from the factory's map.
     */
    private SelfieInstructionFragment injectSelfieInstructionFragment(SelfieInstructionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for WebPageFragment inside RegistrationActivity, separate from the home one.
   */
  private static final class RAFP_CWPF_WebPageFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent {
    private final RAFP_CWPF_WebPageFragmentSubcomponentImpl rAFP_CWPF_WebPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    /**
     * The fragment argument is only null-checked by the factory.
     */
    private RAFP_CWPF_WebPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        WebPageFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(WebPageFragment fragment) {
      injectWebPageFragment(fragment);
    }

    private WebPageFragment injectWebPageFragment(WebPageFragment instance) {
      // The web page fragment gets only the dispatching injector, like the onboarding screens.
      // It has no view model or routes.
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for one TermsAndCondFragment, reading the registration subcomponent's fields.
   */
  private static final class TermsAndCondFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent {
    private final TermsAndCondFragmentSubcomponentImpl termsAndCondFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private TermsAndCondFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        TermsAndCondFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(TermsAndCondFragment fragment) {
      injectTermsAndCondFragment(fragment);
    }

    /**
     * Standard three members; the terms view model comes from the factory's map.
     */
    private TermsAndCondFragment injectTermsAndCondFragment(TermsAndCondFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one RegistrationFragment, reading the registration subcomponent's fields.
   */
  private static final class RegistrationFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent {
    private final RegistrationFragmentSubcomponentImpl registrationFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private RegistrationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl,
        RegistrationFragment fragment) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public void inject(RegistrationFragment fragment) {
      injectRegistrationFragment(fragment);
    }

    /**
     * Standard three members; RegistrationViewModel comes from the factory's map.
     */
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one LauncherActivity, holding the splash screen's graph.
   */
  private static final class LauncherActivitySubcomponentImpl implements ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent {
    private Provider<LauncherActivity> arg0Provider;

    /**
     * Unscoped online-auth use case from the FIDO SDK, comm service and initialiser;
     * CheckUserOnlineAuth wraps it with UserStore.
     */
    private Provider<AuthOnlineUseCase> authOnlineUseCaseProvider;

    private Provider<CheckUserOnlineAuth> checkUserOnlineAuthProvider;

    private Provider<GetConfiguration> getConfigurationProvider;

    private Provider<LauncherNavigationController> launcherNavigationControllerProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<Routes>>> mapOfClassOfAndProviderOfRoutesProvider;

    /**
     * Cached per launcher subcomponent; the splash fragment receives it.
     */
    private Provider<RoutesFactory> routesFactoryProvider;

    private Provider<LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private Provider<SplashRoutes> splashRoutesProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * Builds the graph in initialize before anything is injected.
     */
    private LauncherActivitySubcomponentImpl(DaggerAppComponent appComponent, LauncherActivity launcherActivity) {
      this.appComponent = appComponent;
      initialize(launcherActivity);
    }

    /**
     * Eight entries: the seven application-level ones plus SplashFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8).put(LauncherActivity.class, (Provider) appComponent.launcherActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) appComponent.registrationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(CheckFaceActivity.class, (Provider) appComponent.checkFaceActivitySubcomponentFactoryProvider).put(UpdateAppActivity.class, (Provider) appComponent.updateAppActivitySubcomponentFactoryProvider).put(MRZScanActivity.class, (Provider) appComponent.mRZScanActivitySubcomponentFactoryProvider).put(FcmMessagingService.class, (Provider) appComponent.fcmMessagingServiceSubcomponentFactoryProvider).put(SplashFragment.class, (Provider) this.splashFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Same dispatching injector pattern, with an empty string-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * A single immutable entry: SplashViewModel keyed by SplashFragment.
     */
    private Map<ViewModelKey, Provider<ViewModel>> mapOfViewModelKeyAndProviderOfViewModel() {
      return Collections.<ViewModelKey, Provider<ViewModel>>singletonMap(ViewModelKeyCreator.createViewModelKey(SplashFragment.class, SplashViewModel.class), ((Provider) (splashViewModelProvider)));
    }

    /**
     * New ViewModelFactory per call over the one-entry map.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfViewModelKeyAndProviderOfViewModel());
    }

    // Wires the splash screen's view model, routes and fragment subcomponent factory.
    private void initialize(final LauncherActivity launcherActivityParam) {
      // Splash factory provider captures only the two components, so it comes first.
      this.splashFragmentSubcomponentFactoryProvider = new Provider<LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory>() {
        @Override
        public LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory(appComponent, launcherActivitySubcomponentImpl);
        }
      };
      // Splash view model takes the FIDO SDK, configuration, the initialiser and the online-auth
      // check.
      this.getConfigurationProvider = GetConfiguration_Factory.create(appComponent.provideConfigRepoProvider);
      this.authOnlineUseCaseProvider = AuthOnlineUseCase_Factory.create(appComponent.provideFidoSdkProvider, appComponent.idxCommServiceProvider, appComponent.initFidoSdkUseCaseProvider);
      this.checkUserOnlineAuthProvider = CheckUserOnlineAuth_Factory.create(appComponent.provideConfigStoreProvider, authOnlineUseCaseProvider);
      this.splashViewModelProvider = SplashViewModel_Factory.create(appComponent.provideFidoSdkProvider, getConfigurationProvider, appComponent.initFidoSdkUseCaseProvider, checkUserOnlineAuthProvider);
      // Activity wrapper, captured next by the navigation controller and then by splash routes.
      this.arg0Provider = InstanceFactory.create(launcherActivityParam);
      this.launcherNavigationControllerProvider = LauncherNavigationController_Factory.create((Provider) arg0Provider);
      this.splashRoutesProvider = SplashRoutes_Factory.create((Provider) launcherNavigationControllerProvider);
      // One-entry routes map; the cached RoutesFactory is built over it on the next line.
      this.mapOfClassOfAndProviderOfRoutesProvider = MapProviderFactory.<Class<? extends Fragment>, Routes>builder(1).put(SplashFragment.class, ((Provider) (splashRoutesProvider))).build();
      this.routesFactoryProvider = DoubleCheck.provider(RoutesFactory_Factory.create(mapOfClassOfAndProviderOfRoutesProvider));
    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    /**
     * Sets only the eight-entry injector, which SplashFragment then uses.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Subcomponent for one SplashFragment, reading the launcher subcomponent's fields.
   */
  private static final class SplashFragmentSubcomponentImpl implements LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent {
    private final SplashFragmentSubcomponentImpl splashFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl;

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
     * Standard three members from the launcher subcomponent.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, launcherActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, launcherActivitySubcomponentImpl.viewModelFactory());
      CoreFragment_MembersInjector.injectRoutesFactory(instance, launcherActivitySubcomponentImpl.routesFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Creates one FCM service subcomponent per service instance.
   */
  private static final class FcmMessagingServiceSubcomponentFactory implements ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FcmMessagingServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent create(
        FcmMessagingService service) {
      // Preconditions.checkNotNull throws NullPointerException for a null service before any
      // subcomponent is built.
      Preconditions.checkNotNull(service);
      return new FcmMessagingServiceSubcomponentImpl(appComponent, service);
    }
  }

  /**
   * Creates one MRZ subcomponent per activity.
   */
  private static final class MRZScanActivitySubcomponentFactory implements ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MRZScanActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent create(
        MRZScanActivity activity) {
      // Null activities are rejected; the activity is not passed on to be stored.
      Preconditions.checkNotNull(activity);
      return new MRZScanActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Creates one update subcomponent per activity.
   */
  private static final class UpdateAppActivitySubcomponentFactory implements ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UpdateAppActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent create(
        UpdateAppActivity activity) {
      // Null activities are rejected before the subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new UpdateAppActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Creates one face-check subcomponent, and so one cached companion store, per activity.
   */
  private static final class CheckFaceActivitySubcomponentFactory implements ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CheckFaceActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent create(
        CheckFaceActivity activity) {
      // Null activities are rejected; the subcomponent's initialize then ignores the activity.
      Preconditions.checkNotNull(activity);
      return new CheckFaceActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Binds new AddNewFragment subcomponents to this home subcomponent.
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
      // Null fragments are rejected before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new AddNewFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new MyDocumentsFragment subcomponents to this home subcomponent.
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
      // Null fragments are rejected with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new MyDocumentsFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new document details subcomponents to this home subcomponent.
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
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new MyDocumentDetailsComposeFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new SettingsFragment subcomponents to this home subcomponent.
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
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new DashboardFragment subcomponents to this home subcomponent.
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
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new DashboardFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new MsiFragment subcomponents to this home subcomponent.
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
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new MsiFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new UserPassFragment subcomponents to this home subcomponent.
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
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new UserPassFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new PrincipalPassFragment subcomponents to this home subcomponent.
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
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new PrincipalPassFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new AddCompanionFragment subcomponents to this home subcomponent.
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
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new AddCompanionFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new CompanionListFragment subcomponents to this home subcomponent.
   */
  private static final class CompanionListFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private CompanionListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent create(CompanionListFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new CompanionListFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new NotificationListFragment subcomponents to this home subcomponent.
   */
  private static final class NotificationListFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private NotificationListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeNotificationListFragment.NotificationListFragmentSubcomponent create(NotificationListFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new NotificationListFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new OptionalInfoFragment subcomponents to this home subcomponent.
   */
  private static final class OptionalInfoFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private OptionalInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeOptionalInfoFragment.OptionalInfoFragmentSubcomponent create(OptionalInfoFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new OptionalInfoFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new DataDownloadFragment subcomponents to this home subcomponent.
   */
  private static final class DataDownloadFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private DataDownloadFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeDataDownloadFragment.DataDownloadFragmentSubcomponent create(DataDownloadFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new DataDownloadFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new ChangeUsernameFragment subcomponents to this home subcomponent.
   */
  private static final class ChangeUsernameFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private ChangeUsernameFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeChangeUsernameFragment.ChangeUsernameFragmentSubcomponent create(ChangeUsernameFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new ChangeUsernameFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new AccountFragment subcomponents to this home subcomponent.
   */
  private static final class AccountFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private AccountFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeAccountFragment.AccountFragmentSubcomponent create(AccountFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new AccountFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new invitation dialog subcomponents to this home subcomponent.
   */
  private static final class PassesInvitationDialogFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private PassesInvitationDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeBottomSheetFragment.PassesInvitationDialogFragmentSubcomponent create(PassesInvitationDialogFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new PassesInvitationDialogFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds home web page subcomponents to this home subcomponent.
   */
  private static final class HAFP_CWPF_WebPageFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private HAFP_CWPF_WebPageFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent create(WebPageFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new HAFP_CWPF_WebPageFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new InvitationConditionFragment subcomponents to this home subcomponent.
   */
  private static final class InvitationConditionFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private InvitationConditionFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeIvitationConditionFragment.InvitationConditionFragmentSubcomponent create(InvitationConditionFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new InvitationConditionFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new AddMultiplePassesFragment subcomponents to this home subcomponent.
   */
  private static final class AddMultiplePassesFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private AddMultiplePassesFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment.AddMultiplePassesFragmentSubcomponent create(AddMultiplePassesFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new AddMultiplePassesFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new checkpoint result subcomponents to this home subcomponent.
   */
  private static final class CheckpointScanResultFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private CheckpointScanResultFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent create(CheckpointScanResultFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new CheckpointScanResultFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new CredentialPageFragment subcomponents to this home subcomponent.
   */
  private static final class CredentialPageFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private CredentialPageFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeCredentialpageFragment.CredentialPageFragmentSubcomponent create(CredentialPageFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new CredentialPageFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new QrCodeScanFragment subcomponents to this home subcomponent.
   */
  private static final class QrCodeScanFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private QrCodeScanFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeCheckpointScanFragment.QrCodeScanFragmentSubcomponent create(QrCodeScanFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new QrCodeScanFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new BrowsePassesFragment subcomponents to this home subcomponent.
   */
  private static final class BrowsePassesFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private BrowsePassesFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeBrowsePassesFragment.BrowsePassesFragmentSubcomponent create(BrowsePassesFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new BrowsePassesFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new MyPassesFragment subcomponents to this home subcomponent.
   */
  private static final class MyPassesFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private MyPassesFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeMyPassesFragment.MyPassesFragmentSubcomponent create(MyPassesFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new MyPassesFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Creates one home subcomponent per HomeActivity.
   */
  private static final class HomeActivitySubcomponentFactory implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HomeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      // Builds three new API modules for each activity, so nothing from an earlier HomeActivity's
      // graph is reused apart from the application-level providers.
      return new HomeActivitySubcomponentImpl(appComponent ,new PassApiModule(),new UserApiModule(),new CredentialsApiModule(),activity);
    }
  }

  /**
   * Binds new onboarding completed subcomponents to this registration subcomponent.
   */
  private static final class OnboardingCompletedFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private OnboardingCompletedFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent create(OnboardingCompletedFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new OnboardingCompletedFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new onboarding intro subcomponents to this registration subcomponent.
   */
  private static final class OnboardingIntroFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private OnboardingIntroFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment.OnboardingIntroFragmentSubcomponent create(OnboardingIntroFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new OnboardingIntroFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Binds new recovery result subcomponents to this registration subcomponent.
   */
  private static final class RecoveryResultFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private RecoveryResultFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment.RecoveryResultFragmentSubcomponent create(RecoveryResultFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new RecoveryResultFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * The AppComponent.Factory implementation returned by factory().
   */
  private static final class Factory extends AppComponent.Factory {
    @Override
    public AppComponent create(GlidePersonApplication application) {
      // A null application is rejected before any module is created.
      Preconditions.checkNotNull(application);
      // Instantiates every module with its no-argument constructor and builds the component, whose
      // constructor runs initialize.
      return new DaggerAppComponent(new AppModule(), new IdxModule(), new PublicApiModule(), new FidoModule(), new ConfigurationModule(), new AuthModule(), new DbRoomModule(), new PrivacyModule(), new FlavorAppModule(), new AppUpdateModule(), application);
    }
  }

  /**
   * Binds new SplashFragment subcomponents to this launcher subcomponent.
   */
  private static final class SplashFragmentSubcomponentFactory implements LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl;

    private SplashFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.launcherActivitySubcomponentImpl = launcherActivitySubcomponentImpl;
    }

    @Override
    public LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent create(
        SplashFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new SplashFragmentSubcomponentImpl(appComponent, launcherActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates one launcher subcomponent per LauncherActivity.
   */
  private static final class LauncherActivitySubcomponentFactory implements ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LauncherActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent create(
        LauncherActivity activity) {
      // Null activities are rejected; the activity is then wrapped inside the subcomponent's
      // initialize.
      Preconditions.checkNotNull(activity);
      return new LauncherActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Binds new RegistrationFragment subcomponents to this registration subcomponent.
   */
  private static final class RegistrationFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private RegistrationFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent create(
        RegistrationFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new RegistrationFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new TermsAndCondFragment subcomponents to this registration subcomponent.
   */
  private static final class TermsAndCondFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private TermsAndCondFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment.TermsAndCondFragmentSubcomponent create(
        TermsAndCondFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new TermsAndCondFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds registration web page subcomponents to this registration subcomponent.
   */
  private static final class RAFP_CWPF_WebPageFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private RAFP_CWPF_WebPageFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent create(
        WebPageFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new RAFP_CWPF_WebPageFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new selfie instruction subcomponents to this registration subcomponent.
   */
  private static final class SelfieInstructionFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private SelfieInstructionFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment.SelfieInstructionFragmentSubcomponent create(
        SelfieInstructionFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new SelfieInstructionFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new VerifyAccountFragment subcomponents to this registration subcomponent.
   */
  private static final class VerifyAccountFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private VerifyAccountFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeVerifyFragment.VerifyAccountFragmentSubcomponent create(
        VerifyAccountFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new VerifyAccountFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new RecoverAccountFragment subcomponents to this registration subcomponent.
   */
  private static final class RecoverAccountFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private RecoverAccountFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment.RecoverAccountFragmentSubcomponent create(
        RecoverAccountFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new RecoverAccountFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Binds new ScanQrCodeFragment subcomponents to this registration subcomponent.
   */
  private static final class ScanQrCodeFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private ScanQrCodeFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment.ScanQrCodeFragmentSubcomponent create(
        ScanQrCodeFragment fragment) {
      // Null fragments are rejected before construction.
      Preconditions.checkNotNull(fragment);
      return new ScanQrCodeFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates one registration subcomponent per RegistrationActivity.
   */
  private static final class RegistrationActivitySubcomponentFactory implements ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RegistrationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent create(
        RegistrationActivity activity) {
      Preconditions.checkNotNull(activity);
      // Builds a new UserApiModule and RegistrationRetrofitModule per activity, so each
      // registration subcomponent caches its own RegistrationApi and repositories.
      return new RegistrationActivitySubcomponentImpl(appComponent, new UserApiModule(), new RegistrationRetrofitModule(), activity);
    }
  }
}
