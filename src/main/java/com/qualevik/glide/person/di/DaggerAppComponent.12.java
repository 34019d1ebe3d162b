package com.qualevik.glide.person.di;

import com.qualevik.glide.person.data.network.api.credentials.CredentialsApiModule;
import com.qualevik.glide.person.data.network.api.passApi.PassApiModule;
import com.qualevik.glide.person.data.network.api.user.UserApiModule;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAccountFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeAddMultiplePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBottomSheetFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeBrowsePassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeChangeUsernameFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeCredentialpageFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeDataDownloadFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeIvitationConditionFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeMyPassesFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeNotificationListFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeOptionalInfoFragment;
import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider_ContributeWebPageFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeOnboaridngIntroResultFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRecoveryResultFragment;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.home.account.AccountFragment;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadFragment;
import com.qualevik.glide.person.presentation.screens.home.account.username.ChangeUsernameFragment;
import com.qualevik.glide.person.presentation.screens.home.browse.BrowsePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.companion.list.CompanionListFragment;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragment;
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoFragment;
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragment;
import com.qualevik.glide.person.presentation.screens.home.notifications.NotificationListFragment;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment;
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist.AddMultiplePassesFragment;
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.termsandcond.InvitationConditionFragment;
import com.qualevik.glide.person.presentation.screens.registration.completed.OnboardingCompletedFragment;
import com.qualevik.glide.person.presentation.screens.registration.intro.OnboardingIntroFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment;
import dagger.internal.Preconditions;

/**
 * Root component for the app. Every factory below keeps an explicit reference to it, so
 * subcomponents built at any depth resolve app-wide bindings from this single instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to each nested factory. The nested classes are static and have no
   * implicit outer instance, so this field is their only route back to the root bindings.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Builds the per-fragment subcomponent for CompanionListFragment. It holds both the root and the
   * owning HomeActivity subcomponent, so the fragment can see app-wide and activity-level
   * bindings.
   */
  private static final class CompanionListFragmentSubcomponentFactory implements HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    /**
     * Both references must point at live graphs. The factory is only useful while the HomeActivity
     * subcomponent it was given still exists.
     */
    private CompanionListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeActivityFragmentProvider_ContributeCompanionsListFragmentFragment.CompanionListFragmentSubcomponent create(CompanionListFragment fragment) {
      // A null fragment fails here with a NullPointerException, at creation time, rather than
      // later during injection.
      Preconditions.checkNotNull(fragment);
      // Every call returns a new subcomponent. Two CompanionListFragment instances never share
      // fragment-level state, though they share whatever the same activity subcomponent holds.
      return new CompanionListFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the NotificationListFragment subcomponent, parented to the HomeActivity graph. It
   * follows the same pattern as the companion list factory.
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
      // Rejects a null fragment before any graph object is built.
      Preconditions.checkNotNull(fragment);
      return new NotificationListFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the OptionalInfoFragment subcomponent, scoped under the given HomeActivity
   * subcomponent.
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
      Preconditions.checkNotNull(fragment);
      return new OptionalInfoFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the DataDownloadFragment subcomponent. A fragment created through it depends on
   * the HomeActivity subcomponent passed in, not on any other activity's graph.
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
      Preconditions.checkNotNull(fragment);
      return new DataDownloadFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the ChangeUsernameFragment subcomponent, child of the HomeActivity graph.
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
      Preconditions.checkNotNull(fragment);
      return new ChangeUsernameFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the AccountFragment subcomponent, child of the HomeActivity graph.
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
      Preconditions.checkNotNull(fragment);
      return new AccountFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * PassesInvitationDialogFragment is bound through the ContributeBottomSheetFragment provider's
   * subcomponent. Renaming either side means keeping this interface pairing consistent, or
   * injection for the dialog breaks.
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
      Preconditions.checkNotNull(fragment);
      return new PassesInvitationDialogFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for WebPageFragment when it is hosted under HomeActivity. It takes its parent bindings
   * from the HomeActivity subcomponent, not from the registration graph.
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
      Preconditions.checkNotNull(fragment);
      // The subcomponent for WebPageFragment is always built against the HomeActivity graph held
      // by this factory.
      return new HAFP_CWPF_WebPageFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for InvitationConditionFragment, bound through the
   * ContributeIvitationConditionFragment provider. The provider name is spelled as it stands and
   * must match it exactly.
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
      Preconditions.checkNotNull(fragment);
      return new InvitationConditionFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the AddMultiplePassesFragment subcomponent, child of the HomeActivity graph.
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
      Preconditions.checkNotNull(fragment);
      return new AddMultiplePassesFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the CheckpointScanResultFragment subcomponent, child of the HomeActivity graph.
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
      Preconditions.checkNotNull(fragment);
      return new CheckpointScanResultFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the CredentialPageFragment subcomponent, bound through the
   * ContributeCredentialpageFragment provider.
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
      Preconditions.checkNotNull(fragment);
      return new CredentialPageFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * QrCodeScanFragment is bound through the ContributeCheckpointScanFragment provider. The
   * fragment class and provider names differ, so both must be updated together.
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
      Preconditions.checkNotNull(fragment);
      return new QrCodeScanFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the BrowsePassesFragment subcomponent, child of the HomeActivity graph.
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
      Preconditions.checkNotNull(fragment);
      return new BrowsePassesFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the MyPassesFragment subcomponent, child of the HomeActivity graph.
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
      Preconditions.checkNotNull(fragment);
      return new MyPassesFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Creates the HomeActivity subcomponent. It needs only the root, because it is the parent that
   * every home fragment factory above attaches to.
   */
  private static final class HomeActivitySubcomponentFactory implements ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HomeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent create(HomeActivity activity) {
      // A null activity is rejected here, before any modules are instantiated.
      Preconditions.checkNotNull(activity);
      // Fresh PassApiModule, UserApiModule and CredentialsApiModule instances are made on every
      // call. Whatever those modules hold is therefore per HomeActivity subcomponent and is not
      // reused across activity instances. The module order must match the subcomponent
      // constructor's parameters.
      return new HomeActivitySubcomponentImpl(appComponent ,new PassApiModule(),new UserApiModule(),new CredentialsApiModule(),activity);
    }
  }

  /**
   * Factory for OnboardingCompletedFragment. It is parented to the registration activity's
   * subcomponent, so it sees registration-level bindings rather than the home ones. The provider
   * name spelling must be kept exactly.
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
      Preconditions.checkNotNull(fragment);
      // The new subcomponent depends on the registration subcomponent passed to this factory.
      // Using it after that graph is gone gives the fragment no valid parent.
      return new OnboardingCompletedFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the OnboardingIntroFragment subcomponent under the registration activity graph.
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
      Preconditions.checkNotNull(fragment);
      return new OnboardingIntroFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl,fragment);
    }
  }

  /**
   * Factory for the RecoveryResultFragment subcomponent under the registration activity graph.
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
      // Null fragments are refused before construction, as in every factory here.
      Preconditions.checkNotNull(fragment);
      return new RecoveryResultFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl,fragment);
    }
  }

}
