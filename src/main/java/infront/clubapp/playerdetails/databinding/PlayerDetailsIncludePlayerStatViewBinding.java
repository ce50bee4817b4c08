/*
 * Holds the description and value TextViews of an included stat view under a LinearLayout root. It
 * can be inflated on its own. It can also be bound to an include already inside a larger layout,
 * as the header item does for its assists, goals and matches.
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

public final class PlayerDetailsIncludePlayerStatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView value;

  private PlayerDetailsIncludePlayerStatViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView value) {
    this.rootView = rootView;
    this.description = description;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsIncludePlayerStatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsIncludePlayerStatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned, then adds
    // it by hand when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.player_details_include_player_stat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsIncludePlayerStatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // description is checked before value, so if both are missing the exception names description.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PlayerDetailsIncludePlayerStatViewBinding((LinearLayout) rootView, description,
          value);
    }
    // Only a break reaches this line, and id then holds the missing view's id, which
    // getResourceName turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
