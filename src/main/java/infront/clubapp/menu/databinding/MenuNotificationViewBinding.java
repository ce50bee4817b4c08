/*
 * Wraps the menu_notification_view layout, whose root is a Material SwitchMaterial exposed as
 * notificationsSwitch. Inflation always produces the view detached, optionally adds it to the
 * parent, and hands it to bind. bind checks the view for null and casts it, so getRoot and
 * notificationsSwitch refer to the same switch.
 */
package infront.clubapp.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import infront.clubapp.menu.R;

import java.util.Objects;

/** ViewBinding for {@code menu_notification_view}. */
public final class MenuNotificationViewBinding implements ViewBinding {
  @NonNull
  private final SwitchMaterial rootView;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  private MenuNotificationViewBinding(@NonNull SwitchMaterial rootView,
      @NonNull SwitchMaterial notificationsSwitch) {
    this.rootView = rootView;
    this.notificationsSwitch = notificationsSwitch;
  }

  @Override
  @NonNull
  public SwitchMaterial getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately keeps the returned view the switch itself rather than
    // the parent, which bind's cast needs. A null parent is valid only with attachToParent false.
    View root = inflater.inflate(R.layout.menu_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView. A root
    // that is not a SwitchMaterial then fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    SwitchMaterial view = (SwitchMaterial) rootView;
    return new MenuNotificationViewBinding((SwitchMaterial) rootView, view);
  }
}
