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
 * Holds the mediaui_media_list_item layout, whose root is itself the MediaView of the vertical list, so root
 * and mediaView are the same object.
 */
public final class MediauiMediaListItemBinding implements ViewBinding {
  @NonNull
  private final MediaView rootView;

  @NonNull
  public final MediaView mediaView;

  private MediauiMediaListItemBinding(@NonNull MediaView rootView, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public MediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediauiMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout root are dropped, since no layout
    // params can be generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediauiMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below, so this returns the item view itself and not the parent it
    // joins.
    View root = inflater.inflate(R.layout.mediaui_media_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediauiMediaListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a MediaView.
    MediaView mediaView = (MediaView) rootView;

    return new MediauiMediaListItemBinding((MediaView) rootView, mediaView);
  }
}
