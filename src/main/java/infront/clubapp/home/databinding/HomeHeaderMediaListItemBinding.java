/*
 * Wraps the home_header_media_list_item layout, whose root is a HomeHeaderMediaView, and exposes
 * that root alone. inflate builds the tree from the layout and gives the root to bind, which
 * checks for null and casts.
 */
package infront.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.home.R;
import infront.clubapp.home.views.HomeHeaderMediaView;

public final class HomeHeaderMediaListItemBinding implements ViewBinding {
  @NonNull
  private final HomeHeaderMediaView rootView;

  private HomeHeaderMediaListItemBinding(@NonNull HomeHeaderMediaView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HomeHeaderMediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following addView, so passing attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.home_header_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderMediaListItemBinding bind(@NonNull View rootView) {
    // Null is turned away with the parameter name as message; any other view type than
    // HomeHeaderMediaView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeHeaderMediaListItemBinding((HomeHeaderMediaView) rootView);
  }
}
