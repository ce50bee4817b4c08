/*
 * Wraps the menu_notification_title layout, a single TextView that serves as both the root and the
 * title field. The no-parent inflate forwards to the three-argument form, which inflates,
 * optionally attaches, and passes the result to bind.
 */
package infront.clubapp.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.menu.R;

import java.util.Objects;

/** ViewBinding for {@code menu_notification_title}. */
public final class MenuNotificationTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private MenuNotificationTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout parameters here. Attaching is done by addView
    // below so that bind gets the inflated TextView. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.menu_notification_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationTitleBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type throws ClassCastException here. Both fields then hold this one
    // view.
    TextView view = (TextView) rootView;
    return new MenuNotificationTitleBinding((TextView) rootView, view);
  }
}
