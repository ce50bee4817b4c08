/*
 * Binds the gallery_item layout, whose root is itself a GalleryListView. bind does no child
 * lookups: it checks the root for null, casts it and stores the same object as both rootView and
 * galleryView. There is no missing-id failure path, only a cast failure if the root has another
 * type.
 */
package infront.clubapp.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.gallery.R;
import infront.clubapp.mediaui.views.GalleryListView;

public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  private final GalleryListView rootView;

  /**
   * Identical reference to rootView.
   */
  @NonNull
  public final GalleryListView galleryView;

  private GalleryItemBinding(@NonNull GalleryListView rootView,
      @NonNull GalleryListView galleryView) {
    this.rootView = rootView;
    this.galleryView = galleryView;
  }

  @Override
  @NonNull
  public GalleryListView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the GalleryListView root, which bind requires;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so a null root is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a GalleryListView.
    GalleryListView galleryView = (GalleryListView) rootView;

    return new GalleryItemBinding((GalleryListView) rootView, galleryView);
  }
}
