/*
 * Binds common_loader_list_item: a FrameLayout root with one ContentLoadingProgressBar,
 * loaderProgress. inflate creates the views detached, optionally adds them to a parent, and passes
 * the root to bind. bind finds the bar by id or throws a NullPointerException naming it.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class CommonLoaderListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loaderProgress;

  private CommonLoaderListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar loaderProgress) {
    this.rootView = rootView;
    this.loaderProgress = loaderProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.common_loader_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoaderListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The return is reached only once the bar exists. The FrameLayout cast there throws
    // ClassCastException for any other root type.
    missingId: {
      id = R.id.loaderProgress;
      ContentLoadingProgressBar loaderProgress = rootView.findViewById(id);
      if (loaderProgress == null) {
        break missingId;
      }

      return new CommonLoaderListItemBinding((FrameLayout) rootView, loaderProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
