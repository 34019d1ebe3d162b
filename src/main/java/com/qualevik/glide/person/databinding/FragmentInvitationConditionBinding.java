/*
 * Holds typed references to the eight views of fragment_invitation_condition: two buttons, a card,
 * two guidelines and three text views. None of them is tied to a data variable. Instances come
 * only from the static inflate or bind factories. These pass the layout id to ViewDataBinding and
 * cast the result, so callers get fields already filled by the subclass constructor. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward it to the
 * deprecated overloads that take one.
 */
package com.qualevik.glide.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.glide.person.R;

public abstract class FragmentInvitationConditionBinding extends ViewDataBinding {
  /**
   * No click handling is attached here, so whoever owns the binding must add listeners to these
   * buttons.
   */
  @NonNull
  public final Button btAgree;

  @NonNull
  public final Button btCanecl;

  @NonNull
  public final CardView cardView2;

  /**
   * ConstraintLayout Guideline helpers, exposed like the other views so their positions can be
   * read or changed from code.
   */
  @NonNull
  public final Guideline glInvitationConditionBegin;

  @NonNull
  public final Guideline glInvitationConditionEnd;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAcceptTerms;

  @NonNull
  public final TextView tvTerms;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass takes each one from
   * a fixed slot of its binding array, for example slot 5 for btAgree and slot 1 for textView9.
   */
  protected FragmentInvitationConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btAgree, Button btCanecl, CardView cardView2,
      Guideline glInvitationConditionBegin, Guideline glInvitationConditionEnd,
      TextView textView9, TextView tvAcceptTerms, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAgree = btAgree;
    this.btCanecl = btCanecl;
    this.cardView2 = cardView2;
    this.glInvitationConditionBegin = glInvitationConditionBegin;
    this.glInvitationConditionEnd = glInvitationConditionEnd;
    this.textView9 = textView9;
    this.tvAcceptTerms = tvAcceptTerms;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static FragmentInvitationConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, but a non-null root still
    // sets its layout parameters.
    return ViewDataBinding.<FragmentInvitationConditionBinding>inflateInternal(inflater, R.layout.fragment_invitation_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitationConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is returned with no parent.
    return ViewDataBinding.<FragmentInvitationConditionBinding>inflateInternal(inflater, R.layout.fragment_invitation_condition, null, false, component);
  }

  public static FragmentInvitationConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitationConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from fragment_invitation_condition for the cast to this type to hold.
    return (FragmentInvitationConditionBinding)bind(component, view, R.layout.fragment_invitation_condition);
  }
}
