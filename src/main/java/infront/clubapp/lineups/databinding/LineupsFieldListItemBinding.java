/*
 * Wraps the lineups_field_list_item layout and exposes its LineupsFieldView and formation text as
 * public fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It throws on the first id it cannot find, so the private constructor only ever receives
 * non-null views.
 */
package infront.clubapp.lineups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.lineups.views.LineupsFieldView;
import infront.clubapp.lineups.R;

/**
 * Binding for lineups_field_list_item: the formation name above the field of starters.
 */
public final class LineupsFieldListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineupsFieldView footballField;

  @NonNull
  public final TextView formation;

  private LineupsFieldListItemBinding(@NonNull LinearLayout rootView, @NonNull LineupsFieldView footballField, @NonNull TextView formation) {
    this.rootView = rootView;
    this.footballField = footballField;
    this.formation = formation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupsFieldListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupsFieldListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.lineups_field_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupsFieldListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.footballField;
      LineupsFieldView footballField = rootView.findViewById(id);
      if (footballField == null) {
        break missingId;
      }

      id = R.id.formation;
      TextView formation = rootView.findViewById(id);
      if (formation == null) {
        // Breaking leaves id at this view's id. With footballField found but formation absent, the
        // error names formation.
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LineupsFieldListItemBinding((LinearLayout) rootView, footballField, formation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
