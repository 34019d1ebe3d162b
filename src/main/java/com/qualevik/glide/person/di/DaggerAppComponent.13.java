package com.qualevik.glide.person.di;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.data.local.AuthModule;
import com.qualevik.glide.person.data.local.PrivacyModule;
import com.qualevik.glide.person.data.local.db.DbRoomModule;
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule;
import com.qualevik.glide.person.data.network.api.idx.IdxModule;
import com.qualevik.glide.person.data.network.api.registration.RegistrationRetrofitModule;
import com.qualevik.glide.person.data.network.api.user.UserApiModule;
import com.qualevik.glide.person.di.launcher.LauncherActivityFragmentProvider_ContributeSplashFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRecoveryAccountFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeRegisterFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeScanQrCodeFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeSelfieInstrucionFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeTermsAndCondFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeVerifyFragment;
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider_ContributeWebPageFragment;
import com.qualevik.glide.person.di.update.AppUpdateModule;
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashFragment;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment;
import com.qualevik.nfc.fido.FidoModule;
import com.qualevik.nfc.fido.local.ConfigurationModule;
import dagger.internal.Preconditions;

/**
 * Root component built once per GlidePersonApplication; every activity and fragment subcomponent
 * built here keeps a reference back to this instance, so bindings scoped to it are shared across
 * all screens.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to each nested factory, which are static classes and so cannot reach the
   * enclosing instance without it being passed in explicitly.
   */
  private final DaggerAppComponent appComponent = this;

  private static final class Factory extends AppComponent.Factory {
    @Override
    public AppComponent create(GlidePersonApplication application) {
      // A null application fails here at creation time rather than later when a binding that needs
      // it is first requested.
      Preconditions.checkNotNull(application);
      // Each module is constructed fresh with no arguments, so none of them can take runtime
      // configuration; only the application instance comes from the caller.
      return new DaggerAppComponent(new AppModule(), new IdxModule(), new PublicApiModule(), new FidoModule(), new ConfigurationModule(), new AuthModule(), new DbRoomModule(), new PrivacyModule(), new FlavorAppModule(), new AppUpdateModule(), application);
    }
  }

  /**
   * Builds the splash fragment's subcomponent as a child of one launcher activity's subcomponent,
   * so the fragment sees both root and that activity's bindings.
   */
  private static final class SplashFragmentSubcomponentFactory implements LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * The activity subcomponent that created this factory; fragments made through it are tied to
     * that activity's graph, not to whichever launcher activity is current.
     */
    private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl;

    private SplashFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.launcherActivitySubcomponentImpl = launcherActivitySubcomponentImpl;
    }

    @Override
    public LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent create(
        SplashFragment fragment) {
      // Null fragments are rejected before any subcomponent state is built.
      Preconditions.checkNotNull(fragment);
      return new SplashFragmentSubcomponentImpl(appComponent, launcherActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * One factory is shared for all LauncherActivity instances, but each call to create yields a
   * separate subcomponent, so nothing scoped to the activity leaks between two launches.
   */
  private static final class LauncherActivitySubcomponentFactory implements ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LauncherActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent create(
        LauncherActivity activity) {
      Preconditions.checkNotNull(activity);
      // The launcher activity subcomponent takes no extra modules, unlike the registration one
      // below.
      return new LauncherActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * The registration fragment factories from here to the scan factory all follow one shape: they
   * hold the root and the registration activity subcomponent that spawned them and produce a child
   * subcomponent per fragment instance.
   */
  private static final class RegistrationFragmentSubcomponentFactory implements RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Parent for the fragment subcomponent; ties the fragment to the same activity-level bindings,
     * including the user and registration network modules created for that activity.
     */
    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

    private RegistrationFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.registrationActivitySubcomponentImpl = registrationActivitySubcomponentImpl;
    }

    @Override
    public RegistrationActivityFragmentProvider_ContributeRegisterFragment.RegistrationFragmentSubcomponent create(
        RegistrationFragment fragment) {
      // Rejects a null fragment up front; the same check guards every create method in this file.
      Preconditions.checkNotNull(fragment);
      return new RegistrationFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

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
      Preconditions.checkNotNull(fragment);
      return new TermsAndCondFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Name is a shortened form of the provider and method it serves; it builds the WebPageFragment
   * subcomponent under the registration activity like its siblings.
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
      Preconditions.checkNotNull(fragment);
      return new RAFP_CWPF_WebPageFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The provider interface name is spelled "Instrucion"; references to it must keep that spelling
   * to match the declared type.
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
      Preconditions.checkNotNull(fragment);
      return new SelfieInstructionFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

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
      Preconditions.checkNotNull(fragment);
      return new VerifyAccountFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Serves RecoverAccountFragment through the provider method for the recovery account fragment.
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
      Preconditions.checkNotNull(fragment);
      return new RecoverAccountFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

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
      Preconditions.checkNotNull(fragment);
      return new ScanQrCodeFragmentSubcomponentImpl(appComponent, registrationActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the per-activity graph for RegistrationActivity, the parent of every registration
   * fragment subcomponent above.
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
      // UserApiModule and RegistrationRetrofitModule are instantiated per activity rather than at
      // the root, so their bindings exist only within one registration activity's graph and the
      // fragments beneath it; a new pair is made each time the activity is injected.
      return new RegistrationActivitySubcomponentImpl(appComponent, new UserApiModule(), new RegistrationRetrofitModule(), activity);
    }
  }
}
