/*
 * Binds common_fake_fragment: a NestedScrollView root that must contain a LinearLayout background,
 * an ImageView icon and a TextView name. inflate creates the tree detached, optionally adds it to
 * a parent, and passes the root to bind. bind checks the three children in that order. The first
 * one not found stops the checks and its resource name goes into a NullPointerException; otherwise
 * all four references are stored in the new binding.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class CommonFakeFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout fakeScreenBackground;

  @NonNull
  public final ImageView fakeScreenIcon;

  @NonNull
  public final TextView fakeScreenName;

  private CommonFakeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fakeScreenBackground, @NonNull ImageView fakeScreenIcon,
      @NonNull TextView fakeScreenName) {
    this.rootView = rootView;
    this.fakeScreenBackground = fakeScreenBackground;
    this.fakeScreenIcon = fakeScreenIcon;
    this.fakeScreenName = fakeScreenName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFakeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.common_fake_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFakeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run in field order, so only the first missing child is reported. For example, with
    // both fakeScreenIcon and fakeScreenName absent, the block exits at fakeScreenIcon and the
    // message names that id.
    missingId: {
      id = R.id.fakeScreenBackground;
      LinearLayout fakeScreenBackground = rootView.findViewById(id);
      if (fakeScreenBackground == null) {
        break missingId;
      }

      id = R.id.fakeScreenIcon;
      ImageView fakeScreenIcon = rootView.findViewById(id);
      if (fakeScreenIcon == null) {
        break missingId;
      }

      id = R.id.fakeScreenName;
      TextView fakeScreenName = rootView.findViewById(id);
      if (fakeScreenName == null) {
        break missingId;
      }

      // The root cast comes last, after all children were found. It fails with ClassCastException
      // if the root is not a NestedScrollView.
      return new CommonFakeFragmentBinding((NestedScrollView) rootView, fakeScreenBackground,
          fakeScreenIcon, fakeScreenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
