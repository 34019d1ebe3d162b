/*
 * Implements ViewModelKey as a value object, so a key pairing a component class with a view model
 * class can be built at runtime. Instances equal any ViewModelKey holding the same two classes,
 * and their hash and string forms depend only on those two values.
 */
package com.lantaren.lib.core.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lantaren.lib.core.AndroidComponent;

import java.io.Serializable;

final class AutoAnnotation_ViewModelKeyCreator_createViewModelKey implements ViewModelKey, Serializable {
  private static final long serialVersionUID = -6517986425434973800L;

  private final Class<? extends AndroidComponent> androidComponentClass;

  private final Class<? extends ViewModel> viewModelClass;

  /**
   * Both classes are required; a null argument fails here with NullPointerException, since equals
   * and hashCode later dereference them unchecked.
   */
  AutoAnnotation_ViewModelKeyCreator_createViewModelKey(Class<? extends AndroidComponent> androidComponentClass, Class<? extends ViewModel> viewModelClass) {
    if (androidComponentClass == null) {
      throw new NullPointerException("Null androidComponentClass");
    }
    this.androidComponentClass = androidComponentClass;
    if (viewModelClass == null) {
      throw new NullPointerException("Null viewModelClass");
    }
    this.viewModelClass = viewModelClass;
  }

  @Override
  public Class<? extends ViewModelKey> annotationType() {
    return ViewModelKey.class;
  }

  @Override
  public Class<? extends AndroidComponent> androidComponentClass() {
    return androidComponentClass;
  }

  @Override
  public Class<? extends ViewModel> viewModelClass() {
    return viewModelClass;
  }

  @Override
  public String toString() {
    return "@com.lantaren.lib.core.di.viewmodel.ViewModelKey"
        + "(androidComponentClass=" + androidComponentClass
        + ", viewModelClass=" + viewModelClass
        + ")";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ViewModelKey implementation is accepted, not only this class, by reading its two
    // accessors.
    if (o instanceof ViewModelKey) {
      ViewModelKey other = (ViewModelKey) o;
      return (this.androidComponentClass.equals(other.androidComponentClass()))
          && (this.viewModelClass.equals(other.viewModelClass()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each member's hash is XORed with its own fixed constant and the two results summed, with int
    // overflow wrapping silently.
    return (androidComponentClass.hashCode() ^ 0xf3c89e36)
        + (viewModelClass.hashCode() ^ 0xeaf40dac);
  }
}
