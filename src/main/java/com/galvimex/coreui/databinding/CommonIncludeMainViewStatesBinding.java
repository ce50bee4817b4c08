/*
 * Inflates common_include_main_view_states into a required parent and wraps that parent as the
 * root. It holds no child references and does no lookups.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class CommonIncludeMainViewStatesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonIncludeMainViewStatesBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeMainViewStatesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind receives the parent itself, so null is rejected here first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_include_main_view_states, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonIncludeMainViewStatesBinding bind(@NonNull View rootView) {
    // With no lookups or cast, this check is the only thing that stops a binding holding a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonIncludeMainViewStatesBinding(rootView);
  }
}
