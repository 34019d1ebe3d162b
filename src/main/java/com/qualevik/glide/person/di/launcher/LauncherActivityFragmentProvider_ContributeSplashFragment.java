/*
 * Makes SplashFragment injectable through dagger.android. Its subcomponent Factory goes into the
 * injector map keyed by SplashFragment's class, so injecting a SplashFragment finds that Factory,
 * builds a SplashFragmentSubcomponent and injects the fragment's members.
 */
package com.qualevik.glide.person.di.launcher;

import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LauncherActivityFragmentProvider_ContributeSplashFragment.SplashFragmentSubcomponent.class)
public abstract class LauncherActivityFragmentProvider_ContributeSplashFragment {
	private LauncherActivityFragmentProvider_ContributeSplashFragment() {}

	@Binds
	@IntoMap
	@ClassKey(SplashFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(SplashFragmentSubcomponent.Factory builder);

	/**
	 * Fragment-scoped bindings live only as long as this one subcomponent.
	 */
	@FragmentScope
	@Subcomponent
	public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<SplashFragment> {
		}
	}
}
