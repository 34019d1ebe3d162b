/*
 * Makes CredentialsListFragment injectable through dagger.android by putting this subcomponent's
 * factory into the injector map under the fragment's class. A dispatching injector then uses that
 * factory to build a subcomponent for each fragment it injects.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsListFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      HomeActivityFragmentProvider_ContributeCredentialsListFragment.CredentialsListFragmentSubcomponent.class
)
public abstract class HomeActivityFragmentProvider_ContributeCredentialsListFragment {
  private HomeActivityFragmentProvider_ContributeCredentialsListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CredentialsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CredentialsListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CredentialsListFragmentSubcomponent
      extends AndroidInjector<CredentialsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CredentialsListFragment> {}
  }
}
