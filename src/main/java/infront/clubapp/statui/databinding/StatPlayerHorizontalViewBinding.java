/*
 * Wraps the player horizontal stat layout and exposes its progress bar, title and value views as
 * non-null fields. inflate attaches the layout to the caller's parent and then calls bind on that
 * parent, which becomes the root. bind checks progress, then title, then value. The first lookup
 * that returns null ends binding with a NullPointerException that carries that view's resource
 * name.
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

public final class StatPlayerHorizontalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private StatPlayerHorizontalViewBinding(@NonNull View rootView,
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
  public static StatPlayerHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The content is attached to parent at once, so it must be a real container; requireNonNull
    // above rejects null before inflation.
    inflater.inflate(R.layout.stat_player_horizontal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StatPlayerHorizontalViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every findViewById, its value at any break is the one lookup
    // that returned null.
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

      return new StatPlayerHorizontalViewBinding(rootView, progress, title, value);
    }
    // The resource name makes the failure readable, for example naming title when only title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
