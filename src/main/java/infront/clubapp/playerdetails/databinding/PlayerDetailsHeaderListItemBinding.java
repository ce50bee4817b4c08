/*
 * Wraps an inflated header list item layout in a holder that exposes its child views as typed
 * fields, so callers reach each view without repeated lookups. Both inflate overloads end in bind,
 * and callers can also pass an already inflated root to bind directly. bind finds each required
 * child by id in a fixed order. It turns the assists, goals and matches includes into nested
 * PlayerDetailsIncludePlayerStatViewBinding holders, and builds the instance only when every
 * lookup succeeds.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

public final class PlayerDetailsHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than the raw include view, as goals and matches do, so the
   * stat's TextViews are reached as assists.description and assists.value.
   */
  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding assists;

  @NonNull
  public final Guideline center;

  @NonNull
  public final View endDivider;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding goals;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView invisibleTextView;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final PlayerDetailsIncludePlayerStatViewBinding matches;

  @NonNull
  public final ImageView playerLogo;

  @NonNull
  public final TextView shirtNumber;

  @NonNull
  public final View startDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private PlayerDetailsHeaderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding assists, @NonNull Guideline center,
      @NonNull View endDivider, @NonNull TextView firstName,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding goals, @NonNull ImageView imageView,
      @NonNull TextView invisibleTextView, @NonNull TextView lastName,
      @NonNull PlayerDetailsIncludePlayerStatViewBinding matches, @NonNull ImageView playerLogo,
      @NonNull TextView shirtNumber, @NonNull View startDivider) {
    this.rootView = rootView;
    this.assists = assists;
    this.center = center;
    this.endDivider = endDivider;
    this.firstName = firstName;
    this.goals = goals;
    this.imageView = imageView;
    this.invisibleTextView = invisibleTextView;
    this.lastName = lastName;
    this.matches = matches;
    this.playerLogo = playerLogo;
    this.shirtNumber = shirtNumber;
    this.startDivider = startDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, because an attaching inflate
    // returns the parent rather than the layout root that bind needs. A given parent still
    // supplies layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.player_details_header_list_item, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsHeaderListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. With both center and goals absent, the message names center.
    missingId: {
      id = R.id.assists;
      View assists = rootView.findViewById(id);
      if (assists == null) {
        break missingId;
      }
      // Binding the include also checks its description and value children, so an include lacking
      // either throws from here before the remaining lookups run.
      PlayerDetailsIncludePlayerStatViewBinding binding_assists = PlayerDetailsIncludePlayerStatViewBinding.bind(assists);

      id = R.id.center;
      Guideline center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.endDivider;
      View endDivider = rootView.findViewById(id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.goals;
      View goals = rootView.findViewById(id);
      if (goals == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_goals = PlayerDetailsIncludePlayerStatViewBinding.bind(goals);

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.invisibleTextView;
      TextView invisibleTextView = rootView.findViewById(id);
      if (invisibleTextView == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextView lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.matches;
      View matches = rootView.findViewById(id);
      if (matches == null) {
        break missingId;
      }
      PlayerDetailsIncludePlayerStatViewBinding binding_matches = PlayerDetailsIncludePlayerStatViewBinding.bind(matches);

      id = R.id.playerLogo;
      ImageView playerLogo = rootView.findViewById(id);
      if (playerLogo == null) {
        break missingId;
      }

      id = R.id.shirtNumber;
      TextView shirtNumber = rootView.findViewById(id);
      if (shirtNumber == null) {
        break missingId;
      }

      id = R.id.startDivider;
      View startDivider = rootView.findViewById(id);
      if (startDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PlayerDetailsHeaderListItemBinding((ConstraintLayout) rootView, binding_assists,
          center, endDivider, firstName, binding_goals, imageView, invisibleTextView, lastName,
          binding_matches, playerLogo, shirtNumber, startDivider);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name, so
    // the message shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
