/*
 * Holds typed references to the views of the gallery_categories_item layout: a LinearLayout root
 * containing a RecyclerView and a title TextView. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up both children by id and only then calls the private
 * constructor, so a built instance never holds null views.
 */
package infront.clubapp.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.gallery.R;

public final class GalleryCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView galleryView;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private GalleryCategoriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView galleryView, @NonNull TextView title) {
    this.rootView = rootView;
    this.galleryView = galleryView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryCategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryCategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent; attaching is done by
    // hand below so bind receives the item's own root.
    View root = inflater.inflate(R.layout.gallery_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryCategoriesItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the failure path, with id still holding the lookup that
    // failed; if galleryView is missing, title is never searched.
    missingId: {
      id = R.id.galleryView;
      RecyclerView galleryView = rootView.findViewById(id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GalleryCategoriesItemBinding((LinearLayout) rootView, galleryView, title);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
