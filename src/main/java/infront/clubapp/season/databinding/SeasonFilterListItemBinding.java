/*
 * Binds season_filter_list_item, a ConstraintLayout holding a background view, an image and a
 * title. inflate creates the tree and delegates to bind, which checks the three ids in the order
 * background, imageView, title and stops at the first one that is not found. The binding keeps the
 * views it found, so callers can set them without repeated lookups.
 */
package infront.clubapp.season.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.season.R;

public final class SeasonFilterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  private SeasonFilterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView imageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. addView runs only on
    // request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.season_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonFilterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // background is typed as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SeasonFilterListItemBinding((ConstraintLayout) rootView, background, imageView,
          title);
    }
    // Because lookups run in order, only the first absent id is reported. If both imageView and
    // title are missing, the message names imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
