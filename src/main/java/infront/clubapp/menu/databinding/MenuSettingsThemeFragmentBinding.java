/*
 * Binds the menu_settings_theme_fragment layout: two MaterialButtons, a TextView, a
 * MaterialButtonToggleGroup and an included toolbar inside a ConstraintLayout root. The inflate
 * overloads build the root unattached, optionally add it to the parent, and call bind. bind looks
 * up btnDark, btnLight, textView, toggleGroup and toolbar in that order. It stops at the first
 * absent view and throws a NullPointerException naming it; otherwise it wraps the toolbar view in
 * its own binding and casts the root.
 */
package infront.clubapp.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.menu.R;

/** ViewBinding for {@code menu_settings_theme_fragment}. */
public final class MenuSettingsThemeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDark;

  @NonNull
  public final MaterialButton btnLight;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  private MenuSettingsThemeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDark, @NonNull MaterialButton btnLight,
      @NonNull TextView textView, @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull CoreuiIncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnDark = btnDark;
    this.btnLight = btnLight;
    this.textView = textView;
    this.toggleGroup = toggleGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSettingsThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSettingsThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters at this point. addView below does the
    // attaching, so bind is handed the ConstraintLayout root instead of the parent.
    View root = inflater.inflate(R.layout.menu_settings_theme_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSettingsThemeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds exactly the id that came
    // back null. For example, with both buttons and the text present but no toggle group, the
    // exception names the toggleGroup id and the toolbar is never searched.
    missingId: {
      id = R.id.btnDark;
      MaterialButton btnDark = (MaterialButton) rootView.findViewById(id);
      if (btnDark == null) {
        break missingId;
      }

      id = R.id.btnLight;
      MaterialButton btnLight = (MaterialButton) rootView.findViewById(id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      // Each cast assumes the view under that id has the declared widget type. A mismatch throws
      // ClassCastException instead of the missing-view error.
      MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) rootView.findViewById(id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      return new MenuSettingsThemeFragmentBinding((ConstraintLayout) rootView, btnDark, btnLight,
          textView, toggleGroup, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
