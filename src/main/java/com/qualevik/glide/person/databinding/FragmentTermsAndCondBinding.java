/*
 * Declares the typed binding for the terms-and-conditions layout. The static inflate and bind
 * methods resolve to the fragment_terms_and_cond layout, and the constructor exposes its buttons,
 * checkbox, card, image and text views as final public fields. A TermsAndCondViewModel variable is
 * held for a concrete subclass to set through setVm.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.registration.terms.TermsAndCondViewModel;

public abstract class FragmentTermsAndCondBinding extends ViewDataBinding {
    @NonNull
    public static FragmentTermsAndCondBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Inflation attaches to the given parent only when attachToRoot is true, and it uses the
        // default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTermsAndCondBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding object created for its
        // root.
        return ViewDataBinding.<FragmentTermsAndCondBinding>inflateInternal(inflater, R.layout.fragment_terms_and_cond, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTermsAndCondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTermsAndCondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated tree is returned with no parent, so layout params from a container are not
        // applied.
        return ViewDataBinding.<FragmentTermsAndCondBinding>inflateInternal(inflater, R.layout.fragment_terms_and_cond, null, false, component);
    }
    public static FragmentTermsAndCondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTermsAndCondBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_terms_and_cond, whose id
        // is passed for the lookup.
        return (FragmentTermsAndCondBinding)bind(component, view, R.layout.fragment_terms_and_cond);
    }

    /**
     * Each view field is assigned once in the constructor and marked NonNull, so code that holds
     * the binding can use it without null checks.
     */
    @NonNull
    public final Button btAgree;
    @NonNull
    public final Button btDontAgree;
    @NonNull
    public final CardView cardView2;
    @NonNull
    public final CheckBox cbAcceptTerms;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView tvAcceptTerms;
    @NonNull
    public final TextView tvPricavyPolicy;
    @NonNull
    public final TextView tvTerms;
    protected FragmentTermsAndCondBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btAgree,
        Button btDontAgree, CardView cardView2, CheckBox cbAcceptTerms, ImageView imageView2, TextView textView11,
        TextView textView9, TextView tvAcceptTerms, TextView tvPricavyPolicy, TextView tvTerms) {
        // The superclass receives the observable-field count. The views are then stored in the
        // same order as the constructor parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.btAgree = btAgree;
        this.btDontAgree = btDontAgree;
        this.cardView2 = cardView2;
        this.cbAcceptTerms = cbAcceptTerms;
        this.imageView2 = imageView2;
        this.textView11 = textView11;
        this.textView9 = textView9;
        this.tvAcceptTerms = tvAcceptTerms;
        this.tvPricavyPolicy = tvPricavyPolicy;
        this.tvTerms = tvTerms;
    }
    /**
     * Subclasses decide how storing the view model affects dirty flags and rebinding.
     */
    public abstract void setVm(@Nullable TermsAndCondViewModel Vm);
    @Nullable
    public TermsAndCondViewModel getVm() { return mVm; }
    @Bindable protected TermsAndCondViewModel mVm;
}
