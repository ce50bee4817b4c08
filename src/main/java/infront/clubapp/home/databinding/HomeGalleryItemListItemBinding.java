/*
 * Wraps the home_gallery_item_list_item layout, whose root is itself a GalleryListView, with no
 * child views looked up by id. inflate builds the tree and passes its root to bind, which only
 * rejects null and casts.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;
import infront.clubapp.mediaui.views.GalleryListView;

public final class HomeGalleryItemListItemBinding implements ViewBinding {
  @NonNull
  private final GalleryListView rootView;

  private HomeGalleryItemListItemBinding(@NonNull GalleryListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalleryListView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGalleryItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGalleryItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_gallery_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGalleryItemListItemBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name as message before the cast; a non-null view that is
    // not a GalleryListView fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeGalleryItemListItemBinding((GalleryListView) rootView);
  }
}
