/*
 * Wraps live_text_away_list_item, a ConstraintLayout root holding a background view, commentary
 * and minute texts, an icon, a team logo and a title. Each inflate call ends in bind. bind
 * resolves the six views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Its ids match those of the home row binding, so a root from either layout passes
 * both bind methods.
 */
package infront.clubapp.livetext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.livetext.R;

/**
 * Binding for live_text_away_list_item, an away-team entry mirrored from the home row.
 */
public final class LiveTextAwayListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView commentary;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView minute;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView title;

  private LiveTextAwayListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull TextView commentary, @NonNull ImageView icon, @NonNull TextView minute, @NonNull ImageView teamLogo, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.commentary = commentary;
    this.icon = icon;
    this.minute = minute;
    this.teamLogo = teamLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTextAwayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTextAwayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The root is added to it afterwards and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_text_away_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTextAwayListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      // background is typed as plain View, so any view type carrying this id satisfies the lookup.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.commentary;
      TextView commentary = rootView.findViewById(id);
      if (commentary == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      ImageView teamLogo = rootView.findViewById(id);
      if (teamLogo == null) {
        // If the four earlier views were found but teamLogo is missing, id is R.id.teamLogo here
        // and title is never looked up.
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LiveTextAwayListItemBinding((ConstraintLayout) rootView, background, commentary, icon, minute, teamLogo, title);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
