/*
 * Gives typed access to the progress bar, title and value views of the circular stat layout, so
 * callers don't repeat lookups. inflate places the layout's content inside a given parent and then
 * binds to that parent, so the parent becomes the binding's root. bind also works on a view tree
 * that already exists. All three views are required: bind either returns a binding holding every
 * one of them or throws an exception naming the first one it could not find.
 */
package infront.clubapp.statui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.statui.R;
import infront.clubapp.statui.views.CircularStatView;

import java.util.Objects;

public final class StatCircularInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStatView progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private StatCircularInfoViewBinding(@NonNull View rootView,
      @NonNull CircularStatView progressBar, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatCircularInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content directly to parent. That is why bind
    // searches parent instead of a separately returned root.
    inflater.inflate(R.layout.stat_circular_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StatCircularInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID that
    // failed. For example, if progressBar is found but title is not, the exception names title.
    missingId: {
      id = R.id.progressBar;
      CircularStatView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      return new StatCircularInfoViewBinding(rootView, progressBar, title, value);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
