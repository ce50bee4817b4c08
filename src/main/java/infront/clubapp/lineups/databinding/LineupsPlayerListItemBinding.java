/*
 * Wraps lineups_player_list_item, a ConstraintLayout root holding an avatar, a LinearLayout of
 * events and three texts for name, role and shirt. Both inflate overloads hand the new root to
 * bind. bind looks up the five views in a fixed order: avatar, eventContainer, playerName,
 * playerRole, playerShirt. The first one missing stops the search and is named in a thrown
 * NullPointerException. The private constructor is reached only after all five were found.
 */
package infront.clubapp.lineups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.lineups.R;

/**
 * Binding for lineups_player_list_item: one player with shirt, role and a row of match events.
 */
public final class LineupsPlayerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout eventContainer;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerRole;

  @NonNull
  public final TextView playerShirt;

  private LineupsPlayerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull LinearLayout eventContainer, @NonNull TextView playerName, @NonNull TextView playerRole, @NonNull TextView playerShirt) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.eventContainer = eventContainer;
    this.playerName = playerName;
    this.playerRole = playerRole;
    this.playerShirt = playerShirt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupsPlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupsPlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout
    // params. The root is only added to parent when attachToParent asks for it.
    View root = inflater.inflate(R.layout.lineups_player_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupsPlayerListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.eventContainer;
      LinearLayout eventContainer = rootView.findViewById(id);
      if (eventContainer == null) {
        // eventContainer is typed as LinearLayout, so a view with this id of another type fails
        // the implicit cast instead of returning null.
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = rootView.findViewById(id);
      if (playerName == null) {
        // If avatar and eventContainer are found but playerName is not, id is R.id.playerName
        // here. playerRole and playerShirt are never looked up.
        break missingId;
      }

      id = R.id.playerRole;
      TextView playerRole = rootView.findViewById(id);
      if (playerRole == null) {
        break missingId;
      }

      id = R.id.playerShirt;
      TextView playerShirt = rootView.findViewById(id);
      if (playerShirt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LineupsPlayerListItemBinding((ConstraintLayout) rootView, avatar, eventContainer, playerName, playerRole, playerShirt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
