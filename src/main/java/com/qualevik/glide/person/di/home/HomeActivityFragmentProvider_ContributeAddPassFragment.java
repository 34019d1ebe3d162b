/*
 * Lets dagger.android inject AddPassFragment: the @Binds method files this module's subcomponent
 * factory in a map keyed by the fragment class, where a DispatchingAndroidInjector finds it and
 * builds a fresh injector for the fragment.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeAddPassFragment.AddPassFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_ContributeAddPassFragment {
  /**
   * The class is abstract and its constructor is private, so it is never instantiated; Dagger
   * reads only its annotated members.
   */
  private HomeActivityFragmentProvider_ContributeAddPassFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddPassFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddPassFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface AddPassFragmentSubcomponent extends AndroidInjector<AddPassFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPassFragment> {}
  }
}
