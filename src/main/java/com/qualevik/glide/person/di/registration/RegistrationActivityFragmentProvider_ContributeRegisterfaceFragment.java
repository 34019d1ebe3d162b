/*
 * Registers RegisterFaceFragment, a fragment class from the faceauthenticator package, with the
 * registration activity's dagger.android injector map, so that fragment can be field-injected
 * through a fragment-scoped subcomponent.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.sdk.faceauthenticator.capture.RegisterFaceFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      RegistrationActivityFragmentProvider_ContributeRegisterfaceFragment
          .RegisterFaceFragmentSubcomponent.class
)
public abstract class RegistrationActivityFragmentProvider_ContributeRegisterfaceFragment {
  private RegistrationActivityFragmentProvider_ContributeRegisterfaceFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterFaceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterFaceFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface RegisterFaceFragmentSubcomponent extends AndroidInjector<RegisterFaceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFaceFragment> {}
  }
}
