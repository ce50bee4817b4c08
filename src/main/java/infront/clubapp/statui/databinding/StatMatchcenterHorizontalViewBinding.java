/*
 * Binds the progress, title and value views of the match-center horizontal stat layout into final
 * typed fields. inflate adds the layout under a non-null parent and binds against that parent, so
 * getRoot returns the parent itself. bind looks up the three views in a fixed order and stops at
 * the first one that is absent. It either returns a complete binding or throws, so callers never
 * receive a binding with a null field.
 */
package infront.clubapp.statui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.statui.R;
import infront.clubapp.statui.views.HorizontalProgressView;

import java.util.Objects;

public final class StatMatchcenterHorizontalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private StatMatchcenterHorizontalViewBinding(@NonNull View rootView,
      @NonNull HorizontalProgressView progress, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatMatchcenterHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the content to parent. The
    // views are therefore found by searching parent.
    inflater.inflate(R.layout.stat_matchcenter_horizontal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StatMatchcenterHorizontalViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id keeps the ID
    // of the view that was not found.
    missingId: {
      id = R.id.progress;
      HorizontalProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new StatMatchcenterHorizontalViewBinding(rootView, progress, title, value);
    }
    // Reached only through a break. A missing value view, for example, yields a message ending in
    // the resource name of R.id.value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
