/*
 * Binds the menu_fragment layout to typed fields for its content RecyclerView and logo ImageView.
 * inflate inflates the layout straight into a required parent and then calls bind on that parent,
 * so the parent becomes the binding root. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package infront.clubapp.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.menu.R;

import java.util.Objects;

/** ViewBinding for {@code menu_fragment}. */
public final class MenuFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the parent that was passed in, not a view created
   * by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView menuLogo;

  private MenuFragmentBinding(@NonNull View rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull ImageView menuLogo) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.menuLogo = menuLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to the non-null parent, which is why bind is
    // given parent rather than the inflate result.
    inflater.inflate(R.layout.menu_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // being searched. For example, if the list is found but menuLogo is not, the message names the
    // menuLogo id.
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

      return new MenuFragmentBinding(rootView, contentRecyclerView, menuLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
