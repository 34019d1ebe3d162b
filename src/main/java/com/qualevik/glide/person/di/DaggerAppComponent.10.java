package com.qualevik.glide.person.di;

import androidx.fragment.app.Fragment;
import com.qualevik.glide.person.GlidePersonApplication;
import com.qualevik.glide.person.data.fcm.FcmMessagingService;
import com.qualevik.glide.person.di.launcher.LauncherActivityFragmentProvider_ContributeSplashFragment;
import com.qualevik.glide.person.di.launcher.LauncherNavigationController;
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
import com.qualevik.glide.person.domain.config.usecase.CheckUserOnlineAuth;
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashFragment;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashRoutes;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashViewModel;
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity_MembersInjector;
import com.qualevik.glide.person.presentation.screens.registration.completed.OnboardingCompletedFragment;
import com.qualevik.glide.person.presentation.screens.registration.instruction.SelfieInstructionFragment;
import com.qualevik.glide.person.presentation.screens.registration.intro.OnboardingIntroFragment;
import com.qualevik.glide.person.presentation.screens.registration.scan.ScanQrCodeFragment;
import com.qualevik.glide.person.presentation.screens.registration.signup.RegistrationFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondFragment;
import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.RecoverAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.VerifyAccountFragment;
import com.qualevik.glide.person.presentation.screens.registration.verify.result.RecoveryResultFragment;
import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity;
import com.qualevik.nfc.fido.interactors.AuthOnlineUseCase;
import com.lantaren.lib.core.di.routes.IRoutesFactory;
import com.lantaren.lib.core.di.routes.Routes;
import com.lantaren.lib.core.di.routes.RoutesFactory;
import com.lantaren.lib.core.presentation.CoreFragment_MembersInjector;
import com.lantaren.lib.core.presentation.DaggerFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<GlidePersonApplication> arg0Provider;

    /**
     * This is a self-reference passed to nested subcomponents, so each one can reach the app-wide
     * factory providers.
     */
    private final DaggerAppComponent appComponent = this;

    private static final class RegistrationActivitySubcomponentImpl implements ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent {

        @Override
        public void inject(RegistrationActivity activity) {
            injectRegistrationActivity(activity);
        }

        private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
            // The base Android injector is set before the activity's own members, so the
            // activity's dispatching injector is in place before its update helper is assigned.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            RegistrationActivity_MembersInjector.injectInAppUpdateUtils(instance, inAppUpdateUtils());
            return instance;
        }
    }

    /**
     * This is the subcomponent for the onboarding completed fragment. It holds its app and
     * registration activity parents and injects nothing beyond the dispatching injector.
     */
    private static final class OnboardingCompletedFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeOnboaridngICompletedResultFragment.OnboardingCompletedFragmentSubcomponent {
        private final OnboardingCompletedFragmentSubcomponentImpl onboardingCompletedFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

        /**
         * The fragment argument is accepted but not stored. Only the two parent components are
         * kept.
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
            // This uses the fully qualified dagger.android.support injector. The imported
            // DaggerFragment_MembersInjector used by the other fragments comes from a different
            // package. This fragment gets only the dispatching injector, with no view-model
            // factory and no routes factory.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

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

        private OnboardingIntroFragment injectOnboardingIntroFragment(OnboardingIntroFragment instance) {
            // Like the completed screen, the intro fragment receives only the dispatching injector
            // from the registration activity subcomponent, with no view model or routes.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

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

        private RecoveryResultFragment injectRecoveryResultFragment(RecoveryResultFragment instance) {
            // The order here is the dispatching injector first, then the view-model factory, then
            // the routes factory. All three come from the registration activity subcomponent, so
            // fragments of one activity share its graph.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
            // The provider's result is cast to IRoutesFactory because the routes factory is stored
            // under a concrete provider type, while injectRoutesFactory takes the interface. Each
            // call to get() is the value this fragment keeps.
            CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
            return instance;
        }
    }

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

        private ScanQrCodeFragment injectScanQrCodeFragment(ScanQrCodeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
            // This follows the same three-step sequence as the recovery result fragment. The
            // routes factory is fetched from the provider each time a fragment is injected.
            CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
            return instance;
        }
    }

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

        private RecoverAccountFragment injectRecoverAccountFragment(RecoverAccountFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
            // This follows the same order as the other core fragments. A new view-model factory is
            // requested through viewModelFactory() on every injection.
            CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
            return instance;
        }
    }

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

        private VerifyAccountFragment injectVerifyAccountFragment(VerifyAccountFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
            // The verify screen shares the registration activity's routes provider with the
            // recover screen, so both resolve their navigation through the same factory source.
            CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
            return instance;
        }
    }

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

        private SelfieInstructionFragment injectSelfieInstructionFragment(SelfieInstructionFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
            // The selfie instruction screen gets the full core fragment injection: the dispatching
            // injector, the view-model factory and the routes factory.
            CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
            return instance;
        }
    }

    private static final class RAFP_CWPF_WebPageFragmentSubcomponentImpl implements RegistrationActivityFragmentProvider_ContributeWebPageFragment.WebPageFragmentSubcomponent {
        private final RAFP_CWPF_WebPageFragmentSubcomponentImpl rAFP_CWPF_WebPageFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl;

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
            // The web page fragment uses the support-library fragment injector and gets only the
            // dispatching injector, like the onboarding screens. It has no view model or routes.
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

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

        private TermsAndCondFragment injectTermsAndCondFragment(TermsAndCondFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
            // The terms screen is injected the same way as the other core fragments. Its routes
            // come from the registration activity subcomponent, not from the launcher.
            CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
            return instance;
        }
    }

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

        private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, registrationActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            CoreFragment_MembersInjector.injectViewModelFactory(instance, registrationActivitySubcomponentImpl.viewModelFactory());
            // The registration form fragment follows the same three-step injection. The cast on
            // the routes provider result is required for the same reason as above.
            CoreFragment_MembersInjector.injectRoutesFactory(instance, (IRoutesFactory) registrationActivitySubcomponentImpl.routesFactoryProvider.get());
            return instance;
        }
    }

    /**
     * This is the subcomponent for the launcher activity. It owns the splash fragment's graph: the
     * configuration and online-auth use cases, the navigation controller, routes and view model.
     */
    private static final class LauncherActivitySubcomponentImpl implements ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent {
        private Provider<LauncherActivity> arg0Provider;

        private Provider<AuthOnlineUseCase> authOnlineUseCaseProvider;

        private Provider<CheckUserOnlineAuth> checkUserOnlineAuthProvider;

        private Provider<GetConfiguration> getConfigurationProvider;

        private Provider<LauncherNavigationController> launcherNavigationControllerProvider;

        /**
         * This holds the route providers keyed by fragment class. The routes factory uses it to
         * find the routes for a given fragment.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<Routes>>> mapOfClassOfAndProviderOfRoutesProvider;

        private Provider<RoutesFactory> routesFactoryProvider;

        /**
         * The splash fragment is the only fragment factory owned by the launcher subcomponent. It
         * is added to the injector map alongside the app-wide entries.
         */
        private Provider<LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

        private Provider<SplashRoutes> splashRoutesProvider;

        private Provider<SplashViewModel> splashViewModelProvider;

        /**
         * This is a self-reference kept so that fragment subcomponents created from here can be
         * handed their parent activity subcomponent.
         */
        private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The app component is stored before initialize() runs, so the providers set up there can
         * reach the shared activity factories. Those providers are assigned only inside
         * initialize(), so this call has to stay in the constructor before any injection happens.
         */
        private LauncherActivitySubcomponentImpl(DaggerAppComponent appComponent, LauncherActivity launcherActivity) {
            this.appComponent = appComponent;
            initialize(launcherActivity);
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Builds the injector lookup for everything under the launcher activity. The size hint
            // of 8 matches the eight entries: seven activity and service factories shared from the
            // app component, plus the splash fragment factory owned by this subcomponent. The raw
            // Provider casts are needed because each field has a concrete factory type, while the
            // map's value type is the wildcard AndroidInjector.Factory<?>. A new map is built on
            // every call, so adding a screen means adding one put here and raising the size hint
            // to match.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8).put(LauncherActivity.class, (Provider) appComponent.launcherActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) appComponent.registrationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(CheckFaceActivity.class, (Provider) appComponent.checkFaceActivitySubcomponentFactoryProvider).put(UpdateAppActivity.class, (Provider) appComponent.updateAppActivitySubcomponentFactoryProvider).put(MRZScanActivity.class, (Provider) appComponent.mRZScanActivitySubcomponentFactoryProvider).put(FcmMessagingService.class, (Provider) appComponent.fcmMessagingServiceSubcomponentFactoryProvider).put(SplashFragment.class, (Provider) this.splashFragmentSubcomponentFactoryProvider).build();
        }

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // Wraps the class-keyed map in a new dispatching injector on every call. The second
            // map is for string-keyed factories and is passed empty, so lookups rely only on the
            // class keys above. A fragment of the launcher activity whose class is missing from
            // that map has no factory to inject it.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }
    }
}
