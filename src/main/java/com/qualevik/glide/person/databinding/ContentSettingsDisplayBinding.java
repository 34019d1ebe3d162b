/*
 * Declares the typed view handles and the "vm" variable for the content_settings_display layout,
 * and leaves the binding logic to a subclass. Callers get an instance through inflate, which
 * inflates R.layout.content_settings_display, or through bind, which wraps a view that is already
 * inflated. Each path ends in the ViewDataBinding base, which picks the concrete class for the
 * layout. The public view fields are fixed at construction, while mVm is set later through setVm
 * and read back through getVm.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.presentation.screens.home.settings.SettingsViewModel;

public abstract class ContentSettingsDisplayBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedButton sbSettingsDisplayThemeDark;

  @NonNull
  public final SegmentedButton sbSettingsDisplayThemeLight;

  @NonNull
  public final SegmentedButton sbSettingsDisplayThemeSystem;

  @NonNull
  public final SegmentedButtonGroup sgSettingsDisplayTheme;

  @NonNull
  public final TextView tvSettingDisplayCategory;

  /**
   * Holds the settings view model last passed to setVm; it stays null until a caller sets it, and
   * getVm returns it as is.
   */
  @Bindable
  protected SettingsViewModel mVm;

  /**
   * Receives the views already found by the subclass and stores them in final fields, so each
   * handle stays fixed for the life of the binding; _localFieldCount tells the base how many
   * observable slots to track.
   */
  protected ContentSettingsDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentedButton sbSettingsDisplayThemeDark, SegmentedButton sbSettingsDisplayThemeLight,
      SegmentedButton sbSettingsDisplayThemeSystem, SegmentedButtonGroup sgSettingsDisplayTheme,
      TextView tvSettingDisplayCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbSettingsDisplayThemeDark = sbSettingsDisplayThemeDark;
    this.sbSettingsDisplayThemeLight = sbSettingsDisplayThemeLight;
    this.sbSettingsDisplayThemeSystem = sbSettingsDisplayThemeSystem;
    this.sgSettingsDisplayTheme = sgSettingsDisplayTheme;
    this.tvSettingDisplayCategory = tvSettingDisplayCategory;
  }

  public abstract void setVm(@Nullable SettingsViewModel Vm);

  @Nullable
  public SettingsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, root becomes the parent that
   * the inflated layout is added to.
   */
  @NonNull
  public static ContentSettingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSettingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentSettingsDisplayBinding>inflateInternal(inflater, R.layout.content_settings_display, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSettingsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSettingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentSettingsDisplayBinding>inflateInternal(inflater, R.layout.content_settings_display, null, false, component);
  }

  /**
   * Wraps a view already inflated from content_settings_display instead of inflating a new one.
   */
  @NonNull
  public static ContentSettingsDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSettingsDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentSettingsDisplayBinding)bind(component, view, R.layout.content_settings_display);
  }
}
