/*
 * Binds common_include_error_view: a SwipeRefreshLayout root holding an error container
 * LinearLayout, an icon ImageView and a message TextView. The root doubles as refreshLayout, so
 * that field and getRoot return the same object. inflate builds the tree and calls bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first id it
 * cannot find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class CommonIncludeErrorViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout errorViewContainer;

  @NonNull
  public final ImageView errorViewIcon;

  @NonNull
  public final TextView errorViewMessage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private CommonIncludeErrorViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout errorViewContainer, @NonNull ImageView errorViewIcon,
      @NonNull TextView errorViewMessage, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorViewContainer = errorViewContainer;
    this.errorViewIcon = errorViewIcon;
    this.errorViewMessage = errorViewMessage;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.common_include_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeErrorViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The order of lookups decides which id is reported. For example, with both errorViewIcon and
    // errorViewMessage missing, the block exits at errorViewIcon.
    missingId: {
      id = R.id.errorViewContainer;
      LinearLayout errorViewContainer = rootView.findViewById(id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.errorViewIcon;
      ImageView errorViewIcon = rootView.findViewById(id);
      if (errorViewIcon == null) {
        break missingId;
      }

      id = R.id.errorViewMessage;
      TextView errorViewMessage = rootView.findViewById(id);
      if (errorViewMessage == null) {
        break missingId;
      }

      // refreshLayout needs no lookup because it is the root. This cast runs only after all three
      // children were found, and throws ClassCastException if the root is some other view type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new CommonIncludeErrorViewBinding((SwipeRefreshLayout) rootView, errorViewContainer,
          errorViewIcon, errorViewMessage, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
