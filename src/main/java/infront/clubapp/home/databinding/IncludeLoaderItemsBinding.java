/*
 * Binds the include_loader_items layout by inflating it directly into a caller-supplied parent,
 * which then serves as the binding's root. inflate attaches the layout's views to parent and calls
 * bind on parent, which finds the errorRetry text view and then the loaderProgress bar by id.
 * Since getRoot returns the parent passed in, there is no overload that inflates without a parent.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;

public final class IncludeLoaderItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final ContentLoadingProgressBar loaderProgress;

  private IncludeLoaderItemsBinding(@NonNull View rootView, @NonNull TextView errorRetry,
      @NonNull ContentLoadingProgressBar loaderProgress) {
    this.rootView = rootView;
    this.errorRetry = errorRetry;
    this.loaderProgress = loaderProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoaderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the views are attached to it and it becomes the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent.
    inflater.inflate(R.layout.include_loader_items, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeLoaderItemsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // errorRetry is looked up before loaderProgress; if errorRetry is found but loaderProgress is
    // not, the break leaves id at loaderProgress and the exception names that resource.
    missingId: {
      id = R.id.errorRetry;
      TextView errorRetry = rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.loaderProgress;
      ContentLoadingProgressBar loaderProgress = rootView.findViewById(id);
      if (loaderProgress == null) {
        break missingId;
      }

      // rootView is kept without a cast, so any View, for example the parent from inflate, can be
      // the root.
      return new IncludeLoaderItemsBinding(rootView, errorRetry, loaderProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
