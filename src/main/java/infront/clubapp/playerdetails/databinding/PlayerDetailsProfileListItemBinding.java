/*
 * Holds a profile list item made of four included profile entries: birth, country, height and
 * position. Each is exposed as a nested PlayerDetailsIncludeProfileViewBinding rather than a raw
 * view. bind finds each include by id, checks it exists and binds it at once. The include's own
 * description, image and value checks therefore run before the next include is looked up.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

public final class PlayerDetailsProfileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The entry's views are reached as birth.description, birth.image and birth.value, and country,
   * height and position follow the same shape.
   */
  @NonNull
  public final PlayerDetailsIncludeProfileViewBinding birth;

  @NonNull
  public final PlayerDetailsIncludeProfileViewBinding country;

  @NonNull
  public final PlayerDetailsIncludeProfileViewBinding height;

  @NonNull
  public final PlayerDetailsIncludeProfileViewBinding position;

  private PlayerDetailsProfileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerDetailsIncludeProfileViewBinding birth,
      @NonNull PlayerDetailsIncludeProfileViewBinding country,
      @NonNull PlayerDetailsIncludeProfileViewBinding height,
      @NonNull PlayerDetailsIncludeProfileViewBinding position) {
    this.rootView = rootView;
    this.birth = birth;
    this.country = country;
    this.height = height;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.player_details_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsProfileListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break here reports the missing include's own id. A missing child inside an include throws
    // from the nested bind with that child's id instead: an include under R.id.height lacking its
    // image reports the image id, not height.
    missingId: {
      id = R.id.birth;
      View birth = rootView.findViewById(id);
      if (birth == null) {
        break missingId;
      }
      // Runs before the country lookup, so a fault inside birth is reported even if country is
      // also missing.
      PlayerDetailsIncludeProfileViewBinding binding_birth = PlayerDetailsIncludeProfileViewBinding.bind(birth);

      id = R.id.country;
      View country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }
      PlayerDetailsIncludeProfileViewBinding binding_country = PlayerDetailsIncludeProfileViewBinding.bind(country);

      id = R.id.height;
      View height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }
      PlayerDetailsIncludeProfileViewBinding binding_height = PlayerDetailsIncludeProfileViewBinding.bind(height);

      id = R.id.position;
      View position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }
      PlayerDetailsIncludeProfileViewBinding binding_position = PlayerDetailsIncludeProfileViewBinding.bind(position);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PlayerDetailsProfileListItemBinding((LinearLayout) rootView, binding_birth,
          binding_country, binding_height, binding_position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
