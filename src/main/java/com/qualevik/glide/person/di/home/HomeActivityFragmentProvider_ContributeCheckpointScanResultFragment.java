/*
 * Registers CheckpointScanResultFragment with Dagger Android. The module declares the fragment's
 * fragment-scoped subcomponent and binds that subcomponent's factory under the fragment's class
 * key, so each member injection of the fragment goes through a new subcomponent.
 */
package com.qualevik.glide.person.di.home;

import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResultFragment;
import com.lantaren.lib.core.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment.CheckpointScanResultFragmentSubcomponent.class)

public abstract class HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment {
	private HomeActivityFragmentProvider_ContributeCheckpointScanResultFragment() {}

	/**
	 * Dagger rejects duplicate keys across modules installed in one component when it builds the
	 * graph, so this class key may be bound only once there.
	 */
	@Binds
	@IntoMap
	@ClassKey(CheckpointScanResultFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
			CheckpointScanResultFragmentSubcomponent.Factory builder);

	@FragmentScope
	@Subcomponent
	public interface CheckpointScanResultFragmentSubcomponent extends AndroidInjector<CheckpointScanResultFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<CheckpointScanResultFragment> {
		}
	}
}
