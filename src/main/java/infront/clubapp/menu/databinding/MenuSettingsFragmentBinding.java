/*
 * Binds the menu_settings_fragment layout: a content RecyclerView, a logo ImageView, a TextView
 * and an included toolbar wrapped in its own binding. As in the menu fragment binding, inflate
 * requires a parent, inflates the layout into it and binds the parent, so the parent is the root.
 * bind searches the ids in a fixed order and throws a NullPointerException naming the first one
 * missing.
 */
package infront.clubapp.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.menu.R;

import java.util.Objects;

/** ViewBinding for {@code menu_settings_fragment}. */
public final class MenuSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView menuLogo;

  @NonNull
  public final TextView textView;

  /**
   * Binding built by passing the view found under the toolbar id to that binding type's bind.
   */
  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  private MenuSettingsFragmentBinding(@NonNull View rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull ImageView menuLogo,
      @NonNull TextView textView, @NonNull CoreuiIncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.menuLogo = menuLogo;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, which is why bind below is given
    // parent rather than the inflate result.
    inflater.inflate(R.layout.menu_settings_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static MenuSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that came back
    // null. For example, with the list and logo present but no text view, the message names the
    // textView id.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuLogo;
      ImageView menuLogo = (ImageView) rootView.findViewById(id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View and only wrapped once it is known to exist. A
      // missing toolbar is therefore reported by its id rather than failing inside the nested
      // bind.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      return new MenuSettingsFragmentBinding(rootView, contentRecyclerView, menuLogo, textView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
