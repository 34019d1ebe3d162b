/*
 * Declares the typed binding for the splash layout. It offers static inflate and bind entry points
 * that all resolve to the fragment_splash layout, and it holds the SplashViewModel variable that a
 * concrete subclass fills through setVm.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashViewModel;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass the app-wide default component and reach the
        // deprecated overload that does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached. The caller must add the root view itself.
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
    }
    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // bind checks the existing view against the fragment_splash layout id before casting it to
        // this type.
        return (FragmentSplashBinding)bind(component, view, R.layout.fragment_splash);
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is zero for
     * the splash implementation.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable SplashViewModel Vm);
    @Nullable
    public SplashViewModel getVm() { return mVm; }
    @Bindable protected SplashViewModel mVm;
}
