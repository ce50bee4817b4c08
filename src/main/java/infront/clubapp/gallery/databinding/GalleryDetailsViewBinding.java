/*
 * Binds the views of the gallery_details_view layout into a parent supplied by the caller. inflate
 * adds the layout's content directly to that parent and then binds the parent itself, so getRoot
 * returns the caller's container rather than a view created here. bind looks up nine numbered
 * ImageViews and singleImage in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Unlike the package's other bindings, there is no parentless inflate overload
 * and no attachToParent flag, because inflation here always attaches.
 */
package infront.clubapp.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.gallery.R;

public final class GalleryDetailsViewBinding implements ViewBinding {
  /**
   * The container passed in, typed as plain View because bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  /**
   * Looked up last, so it is reached only after all nine numbered images are found.
   */
  @NonNull
  public final ImageView singleImage;

  /**
   * Private; instances exist only once bind has found all ten image views.
   */
  private GalleryDetailsViewBinding(@NonNull View rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull ImageView image9, @NonNull ImageView singleImage) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.singleImage = singleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // and the returned value is not needed.
    inflater.inflate(R.layout.gallery_details_view, parent);
    // Binding the parent rather than a returned root lets the lookups find the views just added to
    // it; findViewById searches all of parent's descendants, so these ids should not also appear
    // elsewhere under parent.
    return bind(parent);
  }

  @NonNull
  public static GalleryDetailsViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Ten lookups run in field order; for example, if image4 is absent, a break leaves id at
    // image4, the message names it, and image5 onward are never searched.
    missingId: {
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = rootView.findViewById(id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = rootView.findViewById(id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      ImageView image9 = rootView.findViewById(id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.singleImage;
      ImageView singleImage = rootView.findViewById(id);
      if (singleImage == null) {
        break missingId;
      }

      // No cast here: rootView is stored as the View it was given.
      return new GalleryDetailsViewBinding(rootView, image1, image2, image3, image4, image5, image6,
          image7, image8, image9, singleImage);
    }
    // Turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
