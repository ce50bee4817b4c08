/*
 * Wraps live_text_common_list_item, a ConstraintLayout root with commentary, icon, minute and
 * title views but no background or team logo. Both inflate overloads pass the new root to bind.
 * bind resolves the four views in that order and throws a NullPointerException naming the first id
 * it cannot find. Because it never asks for background or teamLogo, a root lacking those ids still
 * binds.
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
 * Binding for live_text_common_list_item, an entry of neither team (no team logo).
 */
public final class LiveTextCommonListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentary;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView title;

  private LiveTextCommonListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentary, @NonNull ImageView icon, @NonNull TextView minute, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentary = commentary;
    this.icon = icon;
    this.minute = minute;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTextCommonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTextCommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root; it is attached only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.live_text_common_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTextCommonListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commentary;
      TextView commentary = rootView.findViewById(id);
      if (commentary == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        // Reached only when commentary was found, so id is R.id.icon and the message names icon.
        break missingId;
      }

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new LiveTextCommonListItemBinding((ConstraintLayout) rootView, commentary, icon, minute, title);
    }
    // The resource name of the last id tried is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
