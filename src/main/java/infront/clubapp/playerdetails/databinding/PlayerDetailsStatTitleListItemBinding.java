/*
 * Wraps a stat title list item whose FrameLayout root exposes no child views, so the holder
 * carries only the root. Both inflate overloads end in bind, which does no id lookups.
 */
package infront.clubapp.playerdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.playerdetails.R;

public final class PlayerDetailsStatTitleListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlayerDetailsStatTitleListItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDetailsStatTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDetailsStatTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.player_details_stat_title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerDetailsStatTitleListItemBinding bind(@NonNull View rootView) {
    // The root itself is the only thing checked: a null root throws NullPointerException with the
    // message "rootView", and a root that is not a FrameLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlayerDetailsStatTitleListItemBinding((FrameLayout) rootView);
  }
}
