/*
 * Registers MyDocumentsFragment for class-based injection. The bound Factory sits in the injector
 * map under MyDocumentsFragment's class; injecting that fragment creates a
 * MyDocumentsFragmentSubcomponent from it and uses it to supply the fragment's members.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_MyDocumentsragment.MyDocumentsFragmentSubcomponent.class)
public abstract class HomeActivityFragmentProvider_MyDocumentsragment {
	private HomeActivityFragmentProvider_MyDocumentsragment() {}

	/**
	 * A second binding with the same class key in one component would be a duplicate map key.
	 */
	@Binds
	@IntoMap
	@ClassKey(MyDocumentsFragment.class)
	abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(MyDocumentsFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface MyDocumentsFragmentSubcomponent extends AndroidInjector<MyDocumentsFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<MyDocumentsFragment> {
		}
	}
}
