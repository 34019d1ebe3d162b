/*
 * Fragment base that runs dagger-android injection on attach unless disableInject is set, and
 * exposes the injected DispatchingAndroidInjector so child fragments can obtain an injector
 * through it.
 */
package com.lantaren.lib.core.presentation;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class DaggerFragment extends Fragment implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    protected Boolean disableInject = false;

    public DaggerFragment() {
    }
    public DaggerFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so injected fields are set before the base attach
        // logic runs.
        if (!disableInject)
            AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Stays null when disableInject skipped injection.
        return androidInjector;
    }
}
