/*
 * Binds common_fragment_content, whose root is itself a ContainerView, so rootView and
 * mainContainerView refer to the same object. There is no child lookup: bind only rejects null and
 * casts the root, and both inflate overloads funnel into it.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.components.views2.base.container.ContainerView;
import com.galvimex.coreui.R;

public final class CommonFragmentContentBinding implements ViewBinding {
  @NonNull
  private final ContainerView rootView;

  @NonNull
  public final ContainerView mainContainerView;

  private CommonFragmentContentBinding(@NonNull ContainerView rootView,
      @NonNull ContainerView mainContainerView) {
    this.rootView = rootView;
    this.mainContainerView = mainContainerView;
  }

  @Override
  @NonNull
  public ContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root, not the parent, is returned. parent must be non-null
    // only when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.common_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentContentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields. A root
    // of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ContainerView mainContainerView = (ContainerView) rootView;

    return new CommonFragmentContentBinding((ContainerView) rootView, mainContainerView);
  }
}
