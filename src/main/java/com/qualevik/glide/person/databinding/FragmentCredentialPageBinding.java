/*
 * Abstract binding for the fragment_credential_page layout, exposing its WebView and
 * ContentLoadingProgressBar and keeping a CredentialPageViewModel in mVm. Every static inflate and
 * bind overload ends up in ViewDataBinding.inflateInternal or bind with that layout id. Overloads
 * without a component argument pass DataBindingUtil's default component. Subclasses must implement
 * setVm, which decides how a new view model reaches the views.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageViewModel;

public abstract class FragmentCredentialPageBinding extends ViewDataBinding {
	protected FragmentCredentialPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView glideWebView
        , ContentLoadingProgressBar pbLoading
    ){
		// _localFieldCount tells the base class how many observable slots the subclass will
		// register.
		super(_bindingComponent, _root, _localFieldCount);
        this.glideWebView = glideWebView;
        this.pbLoading = pbLoading;
    }

	public abstract void setVm(@Nullable CredentialPageViewModel vm);

	@Nullable
	public CredentialPageViewModel getVm() {
		return mVm;
	}

    @Bindable
    protected CredentialPageViewModel mVm;
    @NonNull
    public final WebView glideWebView;
    @NonNull
    public final ContentLoadingProgressBar pbLoading;

	@NonNull
	public static FragmentCredentialPageBinding inflate(
		@NonNull LayoutInflater inflater
	){
        // Forwards to the component overload with the default component, so the layout is inflated
        // without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentCredentialPageBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable android.view.ViewGroup root,
		@SuppressWarnings("unused") boolean attachToRoot
	){
        return inflate(inflater,
			root,
			attachToRoot,
			androidx.databinding.DataBindingUtil.getDefaultComponent()
		);
	}

	@NonNull
	@Deprecated
	public static FragmentCredentialPageBinding inflate(
		@NonNull LayoutInflater inflater,
		@SuppressWarnings("unused") @Nullable Object component
	){
		// A null root with attachToRoot false leaves the inflated view detached and without parent
		// layout params.
		return ((FragmentCredentialPageBinding)ViewDataBinding.inflateInternal(
			inflater,
			R.layout.fragment_credential_page,
			null,
			false,
			component
		));
	}

	@NonNull
	@Deprecated
	public static FragmentCredentialPageBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable android.view.ViewGroup root,
		@SuppressWarnings("unused") boolean attachToRoot,
		@SuppressWarnings("unused") @Nullable Object component
	){
		// Unlike the overload above, this passes the caller's root and attach flag through.
		return ((FragmentCredentialPageBinding)ViewDataBinding.inflateInternal(
			inflater,
			R.layout.fragment_credential_page,
			root,
			attachToRoot,
			component
		));
	}

	public static FragmentCredentialPageBinding bind(@NonNull View v){
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

	@Deprecated
	public static FragmentCredentialPageBinding bind(@NonNull View v,
			@SuppressWarnings("unused") @Nullable Object component
	){
		// The layout id tells the base class which binding to build for v; the cast assumes v came
		// from this layout.
		return (FragmentCredentialPageBinding)bind(component, v, R.layout.fragment_credential_page);
	}

}
