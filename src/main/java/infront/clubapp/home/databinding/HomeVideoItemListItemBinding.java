/*
 * Wraps the home_video_item_list_item layout, whose root is a MediaView, and exposes only that
 * root. inflate builds the tree and hands the root to bind, which checks for null and casts.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;
import infront.clubapp.mediaui.views.MediaView;

public final class HomeVideoItemListItemBinding implements ViewBinding {
  @NonNull
  private final MediaView rootView;

  private HomeVideoItemListItemBinding(@NonNull MediaView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVideoItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVideoItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens in the following addView when requested, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_video_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideoItemListItemBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name as message; a root that is not a MediaView fails
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeVideoItemListItemBinding((MediaView) rootView);
  }
}
