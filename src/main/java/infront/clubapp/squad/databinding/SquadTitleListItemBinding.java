/*
 * Wraps the squad_title_list_item layout, whose root is a single TextView exposed both as the root
 * and as position; bind does no child lookups, only a null check and a cast.
 */
package infront.clubapp.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.squad.R;

/**
 * A view binding for the squad_title_list_item layout.
 */
public final class SquadTitleListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView position;

  private SquadTitleListItemBinding(@NonNull TextView rootView, @NonNull TextView position) {
    this.rootView = rootView;
    this.position = position;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.squad_title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadTitleListItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView or this cast throws ClassCastException.
    TextView position = (TextView) rootView;

    return new SquadTitleListItemBinding((TextView) rootView, position);
  }
}
