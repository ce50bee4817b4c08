/*
 * Wraps the home_loader_list_item layout, whose FrameLayout root is the only view the binding
 * exposes. inflate creates the tree from the layout and passes its root to bind, which checks for
 * null and casts.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;

public final class HomeLoaderListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeLoaderListItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLoaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLoaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent below only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_loader_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLoaderListItemBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming the parameter; a root that is not a
    // FrameLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeLoaderListItemBinding((FrameLayout) rootView);
  }
}
