/*
 * Binds the gallery_details_item layout, a FrameLayout root wrapping one GalleryDetailsView. The
 * inflate overloads build the tree and pass its root to bind. bind finds that single child by id
 * and throws a NullPointerException naming the id if it is absent; otherwise it wraps root and
 * child in a new instance.
 */
package infront.clubapp.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.gallery.R;
import infront.clubapp.gallery.category.details.views.GalleryDetailsView;

public final class GalleryDetailsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null after construction because bind checks it before calling the constructor.
   */
  @NonNull
  public final GalleryDetailsView galleryRightView;

  private GalleryDetailsItemBinding(@NonNull FrameLayout rootView,
      @NonNull GalleryDetailsView galleryRightView) {
    this.rootView = rootView;
    this.galleryRightView = galleryRightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the item root, which bind needs;
    // attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.gallery_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // With one lookup, breaking out can only mean galleryRightView is missing.
    missingId: {
      id = R.id.galleryRightView;
      GalleryDetailsView galleryRightView = rootView.findViewById(id);
      if (galleryRightView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new GalleryDetailsItemBinding((FrameLayout) rootView, galleryRightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
