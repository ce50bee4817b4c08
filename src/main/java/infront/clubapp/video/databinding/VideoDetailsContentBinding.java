/*
 * Binds the video details content layout, whose root is a ScrollView holding the date, description
 * and title text views. inflate creates the layout without attaching it, optionally adds it to the
 * parent, and then binds the new root. bind treats the root itself as the scroll container and
 * requires the three text views inside it, throwing an exception that names the first one missing.
 */
package infront.clubapp.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.video.R;

public final class VideoDetailsContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private VideoDetailsContentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView contentScroll, @NonNull TextView date, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.date = date;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; passing parent only supplies layout parameters.
    // Attachment happens below, so the new root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.video_details_content, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scroll container is the root itself, not a child found by ID. A root that is not a
      // ScrollView fails this cast with a ClassCastException.
      ScrollView contentScroll = (ScrollView) rootView;

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and contentScroll refer to the same ScrollView object.
      return new VideoDetailsContentBinding((ScrollView) rootView, contentScroll, date, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
