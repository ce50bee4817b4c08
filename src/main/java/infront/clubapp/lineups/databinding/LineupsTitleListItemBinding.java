/*
 * Wraps lineups_title_list_item, whose single root view is the only view held. bind therefore
 * performs no child lookups and cannot fail on a missing id.
 */
package infront.clubapp.lineups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.lineups.R;

/**
 * Binding for lineups_title_list_item, whose root is the title text itself.
 */
public final class LineupsTitleListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LineupsTitleListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupsTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the title view is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupsTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineups_title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupsTitleListItemBinding bind(@NonNull View rootView) {
    // Checks the root for null itself and throws with the message rootView, instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a TextView makes this cast throw ClassCastException.
    return new LineupsTitleListItemBinding((TextView) rootView);
  }
}
