/*
 * Abstract binding for the fragment_data_download layout, exposing a Button and two TextViews and
 * keeping a DataDownloadViewModel in mVm. Every static inflate and bind overload ends up in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a component
 * argument use DataBindingUtil's default component. Subclasses must implement setVm.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.account.datadownload.DataDownloadViewModel;

public abstract class FragmentDataDownloadBinding extends ViewDataBinding {
	protected FragmentDataDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView textView2
        , TextView textView4
    ){
		// _localFieldCount tells the base class how many observable slots the subclass will
		// register.
		super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView2 = textView2;
        this.textView4 = textView4;
    }

	public abstract void setVm(@Nullable DataDownloadViewModel vm);

	@Nullable
	public DataDownloadViewModel getVm() {
		return mVm;
	}

    @Bindable
    protected DataDownloadViewModel mVm;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView4;

	@NonNull
	public static FragmentDataDownloadBinding inflate(
		@NonNull LayoutInflater inflater
	){
        // Forwards with the default component, so the view is inflated with no parent and not
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentDataDownloadBinding inflate(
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
	public static FragmentDataDownloadBinding inflate(
		@NonNull LayoutInflater inflater,
		@SuppressWarnings("unused") @Nullable Object component
	){
		// A null root with attachToRoot false leaves the inflated view detached and without parent
		// layout params.
		return ((FragmentDataDownloadBinding)ViewDataBinding.inflateInternal(
			inflater,
			R.layout.fragment_data_download,
			null,
			false,
			component
		));
	}

	@NonNull
	@Deprecated
	public static FragmentDataDownloadBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable android.view.ViewGroup root,
		@SuppressWarnings("unused") boolean attachToRoot,
		@SuppressWarnings("unused") @Nullable Object component
	){
		// Passes the caller's root and attach flag through unchanged.
		return ((FragmentDataDownloadBinding)ViewDataBinding.inflateInternal(
			inflater,
			R.layout.fragment_data_download,
			root,
			attachToRoot,
			component
		));
	}

	public static FragmentDataDownloadBinding bind(@NonNull View v){
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

	@Deprecated
	public static FragmentDataDownloadBinding bind(@NonNull View v,
			@SuppressWarnings("unused") @Nullable Object component
	){
		// The layout id tells the base class which binding to build for v; the cast assumes v came
		// from this layout.
		return (FragmentDataDownloadBinding)bind(component, v, R.layout.fragment_data_download);
	}

}
