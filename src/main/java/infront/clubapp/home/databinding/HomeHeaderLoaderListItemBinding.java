/*
 * Wraps the home_header_loader_list_item layout, whose FrameLayout root is the only view the
 * binding exposes. inflate creates the tree and hands the root to bind, which checks for null and
 * casts.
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

public final class HomeHeaderLoaderListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeHeaderLoaderListItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderLoaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderLoaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; it receives the view below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_header_loader_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderLoaderListItemBinding bind(@NonNull View rootView) {
    // A null root is rejected by name here; a root that is not a FrameLayout fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeHeaderLoaderListItemBinding((FrameLayout) rootView);
  }
}
