/*
 * Binds the single title TextView of a layout that is inflated straight into a caller's parent.
 * inflate attaches the layout to that parent and then binds the parent itself, so getRoot is the
 * caller's view. bind throws a NullPointerException naming the id when title is absent.
 */
package infront.clubapp.mediaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.mediaui.R;

/**
 * Binding for the merge-style mediaui_more_button layout: its title is added straight into the
 * parent (a MoreBtnView), so the root is that parent.
 */
public final class MediauiMoreButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  private MediauiMoreButtonBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediauiMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Adds the layout's views to parent; the returned view is ignored and bind searches parent.
    inflater.inflate(R.layout.mediaui_more_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MediauiMoreButtonBinding bind(@NonNull View rootView) {
    int id;
    // A missing title breaks out with id set, so the message below can name it.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MediauiMoreButtonBinding(rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
