/*
 * Binds the common_error_list_item layout, a FrameLayout root with one errorRetry ImageView. The
 * inflate overloads create the views and pass the root to bind. bind finds the child by id, then
 * casts the root; a missing child ends in a NullPointerException naming its id.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class CommonErrorListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView errorRetry;

  private CommonErrorListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView errorRetry) {
    this.rootView = rootView;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes from the XML are not applied,
    // and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_error_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A null lookup breaks out to the throw with id still set. The root cast runs only after the
    // child was found, and throws ClassCastException if the root is not a FrameLayout.
    missingId: {
      id = R.id.errorRetry;
      ImageView errorRetry = rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      return new CommonErrorListItemBinding((FrameLayout) rootView, errorRetry);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads as
    // the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
