/*
 * Binds the gallery_details_pager_item layout: a FrameLayout root with one PhotoView named image.
 * Instances come only from bind, which throws a NullPointerException carrying the missing id's
 * resource name when the PhotoView is absent. The two inflate overloads just produce the root and
 * delegate to it.
 */
package infront.clubapp.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import infront.clubapp.gallery.R;

public final class GalleryDetailsPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The zoomable image view from the PhotoView library, and the only child bind looks for.
   */
  @NonNull
  public final PhotoView image;

  private GalleryDetailsPagerItemBinding(@NonNull FrameLayout rootView, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDetailsPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given container LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDetailsPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.gallery_details_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDetailsPagerItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      PhotoView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException.
      return new GalleryDetailsPagerItemBinding((FrameLayout) rootView, image);
    }
    // Reached only when the image lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
