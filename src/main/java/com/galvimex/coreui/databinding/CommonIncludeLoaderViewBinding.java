/*
 * Binds common_include_loader_view by inflating it straight into a required parent and treating
 * that parent as the binding's root. bind then searches the parent's tree for loaderViewProgress
 * by id. Any view with that id under the parent can match, not only the one just added.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

public final class CommonIncludeLoaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContentLoadingProgressBar loaderViewProgress;

  private CommonIncludeLoaderViewBinding(@NonNull View rootView,
      @NonNull ContentLoadingProgressBar loaderViewProgress) {
    this.rootView = rootView;
    this.loaderViewProgress = loaderViewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind is called on parent itself, so a null parent is rejected here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views to parent. Its
    // return value is ignored because the binding's root is the parent.
    inflater.inflate(R.layout.common_include_loader_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonIncludeLoaderViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.loaderViewProgress;
      ContentLoadingProgressBar loaderViewProgress = rootView.findViewById(id);
      if (loaderViewProgress == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a parent of any type is accepted.
      return new CommonIncludeLoaderViewBinding(rootView, loaderViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
