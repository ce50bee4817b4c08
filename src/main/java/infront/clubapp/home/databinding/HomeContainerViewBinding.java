/*
 * Binds the home_container_view layout, whose FrameLayout root holds an error TextView and a
 * ContentLoadingProgressBar. inflate creates the tree from the layout and passes its root to bind.
 * bind resolves both children by id in a fixed order and throws on the first one it cannot find,
 * so a returned binding always has both fields set.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;

public final class HomeContainerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ContentLoadingProgressBar loaderViewProgress;

  private HomeContainerViewBinding(@NonNull FrameLayout rootView, @NonNull TextView error,
      @NonNull ContentLoadingProgressBar loaderViewProgress) {
    this.rootView = rootView;
    this.error = error;
    this.loaderViewProgress = loaderViewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; it is added below only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.home_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContainerViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view not found; for
    // example, with error present but loaderViewProgress absent, the exception names the
    // loaderViewProgress resource.
    missingId: {
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loaderViewProgress;
      ContentLoadingProgressBar loaderViewProgress = rootView.findViewById(id);
      if (loaderViewProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new HomeContainerViewBinding((FrameLayout) rootView, error, loaderViewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
