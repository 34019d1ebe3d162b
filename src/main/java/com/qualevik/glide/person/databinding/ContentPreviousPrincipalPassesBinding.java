/*
 * Declares the binding type for content_previous_principal_passes, exposing its header text and
 * previous credentials list plus two bindable variables, credentialType and visibilityState. The
 * variables are stored in protected fields read by the getters, while the abstract setters leave
 * it to the concrete binding to store a value, mark it dirty and schedule a rebind. Creation goes
 * through the static inflate and bind overloads, which all use
 * R.layout.content_previous_principal_passes and fill in the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import com.qualevik.glide.person.R;
import com.qualevik.glide.person.domain.passes.model.CredentialType;

/**
 * Data binding base for content_previous_principal_passes; the instance comes from ContentPreviousPrincipalPassesBindingImpl through the mapper.
 */
public abstract class ContentPreviousPrincipalPassesBinding extends ViewDataBinding {
  /**
   * Header text view whose text the concrete binding derives from both variables.
   */
  @NonNull
  public final TextView header;

  /**
   * List whose visibility follows visibilityState in the concrete binding; its adapter is not set
   * here.
   */
  @NonNull
  public final RecyclerView rvPreviousCredentials;

  /**
   * Written by setCredentialType in the subclass; null until set, which the binding treats as
   * having no option info.
   */
  @Bindable
  protected CredentialType mCredentialType;

  /**
   * Boxed, so it can be null before it is set; the binding unboxes null as false.
   */
  @Bindable
  protected Boolean mVisibilityState;

  /**
   * _localFieldCount is passed on unchanged, and the two views come from the mapped view array.
   */
  protected ContentPreviousPrincipalPassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header,
      RecyclerView rvPreviousCredentials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rvPreviousCredentials = rvPreviousCredentials;
  }

  /**
   * Implementations must store the value in mCredentialType and request a rebind, otherwise the
   * header text stays stale.
   */
  public abstract void setCredentialType(@Nullable CredentialType credentialType);

  @Nullable
  public CredentialType getCredentialType() {
    // Returns the last value given to the setter, which may be null.
    return mCredentialType;
  }

  /**
   * Implementations must store the value in mVisibilityState and request a rebind so the header
   * and list update.
   */
  public abstract void setVisibilityState(@Nullable Boolean visibilityState);

  @Nullable
  public Boolean getVisibilityState() {
    // May be null when the variable was never set, which differs from an explicit false.
    return mVisibilityState;
  }

  @NonNull
  public static ContentPreviousPrincipalPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot true adds the view to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ContentPreviousPrincipalPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, so the result's type depends on it matching
    // this layout.
    return ViewDataBinding.<ContentPreviousPrincipalPassesBinding>inflateInternal(inflater, R.layout.content_previous_principal_passes, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPreviousPrincipalPassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ContentPreviousPrincipalPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPreviousPrincipalPassesBinding>inflateInternal(inflater, R.layout.content_previous_principal_passes, null, false, component);
  }

  public static ContentPreviousPrincipalPassesBinding bind(@NonNull View view) {
    // view must be the root of this layout, as the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ContentPreviousPrincipalPassesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentPreviousPrincipalPassesBinding)bind(component, view, R.layout.content_previous_principal_passes);
  }
}
