/*
 * Binds coreui_include_toolbar: a FrameLayout root with action and navigation ImageViews, a Space
 * and a title TextView. The root is exposed twice, through getRoot and as toolbarContainer.
 * inflate builds the tree and calls bind. bind looks up the four children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class CoreuiIncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView navigationButton;

  @NonNull
  public final Space space;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private CoreuiIncludeToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionButton, @NonNull ImageView navigationButton, @NonNull Space space,
      @NonNull FrameLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.navigationButton = navigationButton;
    this.space = space;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreuiIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreuiIncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.coreui_include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreuiIncludeToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run actionButton, navigationButton, space, toolbarTitle. So with both space and
    // toolbarTitle missing, the error names space.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.navigationButton;
      ImageView navigationButton = rootView.findViewById(id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // toolbarContainer is the root, so it is cast rather than looked up. The cast sits between
      // two lookups: if the root is not a FrameLayout, it throws ClassCastException before
      // toolbarTitle is checked.
      FrameLayout toolbarContainer = (FrameLayout) rootView;

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CoreuiIncludeToolbarBinding((FrameLayout) rootView, actionButton, navigationButton,
          space, toolbarContainer, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id was
    // absent, for example one ending in id/toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
