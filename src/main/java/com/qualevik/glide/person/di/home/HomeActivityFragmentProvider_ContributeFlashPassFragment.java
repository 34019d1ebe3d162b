/*
 * Contributes FlashPassFragment to the dagger.android injector map, so its injection is served by
 * the fragment-scoped subcomponent declared below.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.pass.FlashPassFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      HomeActivityFragmentProvider_ContributeFlashPassFragment.FlashPassFragmentSubcomponent.class
)
public abstract class HomeActivityFragmentProvider_ContributeFlashPassFragment {
  private HomeActivityFragmentProvider_ContributeFlashPassFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FlashPassFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FlashPassFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface FlashPassFragmentSubcomponent extends AndroidInjector<FlashPassFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FlashPassFragment> {}
  }
}
