package infront.clubapp.mediaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.mediaui.R;
import infront.clubapp.mediaui.views.MediaView;

/**
 * Holds the mediaui_horizontal_list_item layout, whose root is itself the MediaView of the horizontal list, so root
 * and mediaView are the same object.
 */
public final class MediauiHorizontalListItemBinding implements ViewBinding {
  @NonNull
  private final MediaView rootView;

  @NonNull
  public final MediaView mediaView;

  private MediauiHorizontalListItemBinding(@NonNull MediaView rootView, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public MediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediauiHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediauiHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so the item view is returned rather than the
    // parent, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.mediaui_horizontal_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediauiHorizontalListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a MediaView.
    MediaView mediaView = (MediaView) rootView;

    return new MediauiHorizontalListItemBinding((MediaView) rootView, mediaView);
  }
}
