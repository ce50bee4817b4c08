/*
 * Binds the player_details_biography_list_item layout, whose root is a LinearLayout holding one
 * biography text view. inflate builds the tree, and bind checks for that single view before
 * wrapping it.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

public final class PlayerDetailsBiographyListItemBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this root is a LinearLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biography;

  private PlayerDetailsBiographyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView biography) {
    this.rootView = rootView;
    this.biography = biography;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsBiographyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsBiographyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so this returns the item's own root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.player_details_biography_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsBiographyListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.biography;
      TextView biography = (TextView) rootView.findViewById(id);
      // With only one lookup, a break here can only report the biography ID.
      if (biography == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; a tree that holds the biography
      // view under another root type throws ClassCastException.
      return new PlayerDetailsBiographyListItemBinding((LinearLayout) rootView, biography);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
