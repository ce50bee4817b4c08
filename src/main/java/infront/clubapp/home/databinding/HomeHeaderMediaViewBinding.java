/*
 * Binds the home_header_media_view layout by inflating it straight into a caller-supplied parent
 * and then treating that parent as the root. inflate attaches the layout's views to parent and
 * calls bind on parent, which resolves six child views by id in a fixed order. getRoot therefore
 * returns the parent passed in, not a view from the layout, and unlike the other bindings there is
 * no overload that inflates without a parent.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;

public final class HomeHeaderMediaViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView title;

  private HomeHeaderMediaViewBinding(@NonNull View rootView, @NonNull TextView actionButton,
      @NonNull TextView date, @NonNull ImageView image, @NonNull FrameLayout imageContainer,
      @NonNull ImageView playIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.date = date;
    this.image = image;
    this.imageContainer = imageContainer;
    this.playIcon = playIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderMediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the views are attached to it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent,
    // so bind can find them among parent's descendants.
    inflater.inflate(R.layout.home_header_media_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeHeaderMediaViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first missing id in the order actionButton, date, image, imageContainer,
    // playIcon, title; for example, if only playIcon is absent, the first four succeed and the
    // exception names the playIcon resource.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root.
      return new HomeHeaderMediaViewBinding(rootView, actionButton, date, image, imageContainer,
          playIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
