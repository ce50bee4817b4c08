/*
 * Wraps one squad_list_item row, giving typed access to its player name, country, position, shirt
 * number, images and divider. The inflate overloads create the row and hand it to bind, which
 * looks up each of the eight required children in a fixed order. The first missing child stops the
 * lookup and is reported by resource name through a NullPointerException. If all are found, the
 * root is cast to ConstraintLayout and stored with them.
 */
package infront.clubapp.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.squad.R;

/**
 * A view binding for the squad_list_item layout.
 */
public final class SquadListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final ImageView playerLogo;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView shirtNumber;

  @NonNull
  public final View squadDivider;

  private SquadListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView country, @NonNull TextView firstName, @NonNull TextView lastName,
      @NonNull ImageView playerLogo, @NonNull TextView position, @NonNull TextView shirtNumber,
      @NonNull View squadDivider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.country = country;
    this.firstName = firstName;
    this.lastName = lastName;
    this.playerLogo = playerLogo;
    this.position = position;
    this.shirtNumber = shirtNumber;
    this.squadDivider = squadDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the row is added afterwards when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.squad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadListItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextView lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.playerLogo;
      ImageView playerLogo = rootView.findViewById(id);
      if (playerLogo == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.shirtNumber;
      TextView shirtNumber = rootView.findViewById(id);
      if (shirtNumber == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget class carrying this id satisfies the check.
      id = R.id.squadDivider;
      View squadDivider = rootView.findViewById(id);
      if (squadDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the row root to be a
      // ConstraintLayout.
      return new SquadListItemBinding((ConstraintLayout) rootView, arrow, country, firstName,
          lastName, playerLogo, position, shirtNumber, squadDivider);
    }
    // Example: if lastName is absent, arrow, country and firstName have been found, id still
    // equals R.id.lastName, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
