/*
 * Binds the menu_settings_notifications_fragment layout, whose ConstraintLayout root holds a
 * content RecyclerView and an included toolbar. The inflate overloads create the root detached,
 * optionally add it to the parent, and pass it to bind. bind finds the RecyclerView first and the
 * toolbar second, wraps the toolbar view in its own binding, and casts the root only when building
 * the result.
 */
package infront.clubapp.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.menu.R;

/** ViewBinding for {@code menu_settings_notifications_fragment}. */
public final class MenuSettingsNotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  private MenuSettingsNotificationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull CoreuiIncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSettingsNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSettingsNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment out of the inflate call makes root the ConstraintLayout itself rather
    // than the parent, so the cast in bind applies to the inflated layout.
    View root = inflater.inflate(R.layout.menu_settings_notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSettingsNotificationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      // The root cast happens after both lookups. A root that has the right children but a
      // different type fails here with ClassCastException rather than with a missing-id error.
      return new MenuSettingsNotificationsFragmentBinding((ConstraintLayout) rootView,
          contentRecyclerView, binding_toolbar);
    }
    // getResourceName turns the last assigned id into a package:type/entry name. For example, the
    // name ends in id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
