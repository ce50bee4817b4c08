/*
 * Wraps a layout whose six views are inflated straight into a caller-supplied parent, keeping a
 * reference to each one. inflate attaches the layout to that parent and then binds the parent
 * itself, so getRoot returns the caller's own view. bind looks the views up in a fixed order:
 * date, the four images, then title. It stops at the first one that is absent and throws a
 * NullPointerException naming that resource, so a caller gets either a fully populated binding or
 * an exception, never a partial one.
 */
package infront.clubapp.mediaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.mediaui.R;

/**
 * Binding for the merge-style mediaui_gallery_list_item_view layout: its views are added straight
 * into the parent (a GalleryListView), so the root is that parent.
 */
public final class MediauiGalleryListItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView title;

  /**
   * Private: only bind creates instances, and only after every lookup has found its view, which is
   * what keeps each public field non-null.
   */
  private MediauiGalleryListItemViewBinding(@NonNull View rootView, @NonNull TextView date,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediauiGalleryListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected explicitly
    // with the argument's name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate adds the layout's views to parent; its return value is dropped
    // because bind searches parent directly.
    inflater.inflate(R.layout.mediaui_gallery_list_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MediauiGalleryListItemViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the absent view's id; for
    // example, if image3 is missing, id is R.id.image3 and the message names that resource.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new MediauiGalleryListItemViewBinding(rootView, date, image1, image2, image3, image4,
          title);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
