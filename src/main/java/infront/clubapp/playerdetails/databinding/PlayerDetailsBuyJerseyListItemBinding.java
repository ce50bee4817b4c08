/*
 * Binds a list item layout made of an ImageView with id add and a TextView with id buy under a
 * ConstraintLayout root. Both inflate overloads only create the view tree and pass it to bind.
 * bind looks up each view in a fixed order and checks it for null, and only then builds the
 * instance through the private constructor, so every binding it returns holds all of its views.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

public final class PlayerDetailsBuyJerseyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView buy;

  private PlayerDetailsBuyJerseyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView add, @NonNull TextView buy) {
    this.rootView = rootView;
    this.add = add;
    this.buy = buy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsBuyJerseyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsBuyJerseyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps the root detached. Attaching happens on the next line instead, so a non-null
    // parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.player_details_buy_jersey_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsBuyJerseyListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast throws ClassCastException if the
      // given root is not itself a ConstraintLayout.
      return new PlayerDetailsBuyJerseyListItemBinding((ConstraintLayout) rootView, add, buy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
