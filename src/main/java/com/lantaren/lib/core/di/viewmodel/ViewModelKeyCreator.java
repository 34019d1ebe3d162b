/*
 * Static entry point that builds ViewModelKey values at runtime by wrapping both classes in the
 * implementation class, which rejects null arguments.
 */
package com.lantaren.lib.core.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lantaren.lib.core.AndroidComponent;

public final class ViewModelKeyCreator {
  private ViewModelKeyCreator() {
  }

  /**
   * Returns an instance of {@code ViewModelKey}.
   */
  public static ViewModelKey createViewModelKey(
      final Class<? extends AndroidComponent> androidComponentClass,
      final Class<? extends ViewModel> viewModelClass) {
    return new AutoAnnotation_ViewModelKeyCreator_createViewModelKey(androidComponentClass, viewModelClass);
  }
}
