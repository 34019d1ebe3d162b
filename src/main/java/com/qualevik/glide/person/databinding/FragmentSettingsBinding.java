/*
 * Exposes the settings screen's views to a fragment, together with the vm variable. These are two
 * link lists, a switch list, two guidelines, two included sub-layouts held as their own bindings,
 * the scroll container and two footer texts. Instances come from inflate, which builds the layout
 * through ViewDataBinding, or from bind, which reuses an inflated view. Both pass a component
 * object that defaults to DataBindingUtil's default component, and setVm is left to the concrete
 * subclass.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.databinding.ContentSettingsDisplayBinding;
import com.qualevik.glide.person.databinding.ContentSettingsProfileBinding;
import com.qualevik.glide.person.presentation.customview.list.LinkCardListView;
import com.qualevik.glide.person.presentation.customview.list.SwitchCardListView;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel;

/**
 * Binding base type for fragment_settings: the privacy, contact and support lists, the profile and display includes and the footer texts, with the vm variable.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCardListView clSettingPrivacy;

  @NonNull
  public final LinkCardListView clSettingsContact;

  @NonNull
  public final LinkCardListView clSettingsSupport;

  /**
   * Guidelines only position other views; they are exposed here but draw nothing.
   */
  @NonNull
  public final Guideline glSettingsEnd;

  @NonNull
  public final Guideline glSettingsStart;

  /**
   * Included layouts are held as their own binding objects, so their views are reached through
   * these fields rather than directly on this class.
   */
  @NonNull
  public final ContentSettingsDisplayBinding includeSettingsDisplay;

  @NonNull
  public final ContentSettingsProfileBinding includeSettingsProfile;

  @NonNull
  public final NestedScrollView nsSettingsScroll;

  @NonNull
  public final TextView tvSettingsAppVersion;

  @NonNull
  public final TextView tvSettingsFooter;

  /**
   * The last SettingsViewModel given to setVm; getVm returns null before any call.
   */
  @Bindable
  protected SettingsViewModel mVm;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCardListView clSettingPrivacy, LinkCardListView clSettingsContact, LinkCardListView clSettingsSupport, Guideline glSettingsEnd, Guideline glSettingsStart, ContentSettingsDisplayBinding includeSettingsDisplay, ContentSettingsProfileBinding includeSettingsProfile, NestedScrollView nsSettingsScroll, TextView tvSettingsAppVersion, TextView tvSettingsFooter) {
    // The base class gets the observable field count. All ten view references are stored after it
    // and never change, since they are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSettingPrivacy = clSettingPrivacy;
    this.clSettingsContact = clSettingsContact;
    this.clSettingsSupport = clSettingsSupport;
    this.glSettingsEnd = glSettingsEnd;
    this.glSettingsStart = glSettingsStart;
    this.includeSettingsDisplay = includeSettingsDisplay;
    this.includeSettingsProfile = includeSettingsProfile;
    this.nsSettingsScroll = nsSettingsScroll;
    this.tvSettingsAppVersion = tvSettingsAppVersion;
    this.tvSettingsFooter = tvSettingsFooter;
  }

  /**
   * Abstract: the concrete binding decides how a new view model reaches the lists and texts.
   */
  public abstract void setVm(@Nullable SettingsViewModel vm);

  @Nullable
  public SettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience form that fills in the default component and keeps root and attachToRoot as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_settings under root and returns the binding made for that layout;
    // when attachToRoot is false, the caller adds the root view itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without parent layout params and is not
    // attached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds fragment_settings; the cast relies on that view's binding
    // being of this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
