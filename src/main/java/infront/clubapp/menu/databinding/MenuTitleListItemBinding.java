/*
 * Wraps the menu_title_list_item layout, whose root TextView doubles as the title field, so both
 * references point to one view. inflate without a parent delegates with null and false. The full
 * form inflates detached, attaches on request, and binds the result.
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

/** ViewBinding for {@code menu_title_list_item}. */
public final class MenuTitleListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private MenuTitleListItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTitleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTitleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always gets the inflated
    // TextView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_title_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTitleListItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // requireNonNull has already turned a null root into a NullPointerException. A non-TextView
    // root fails this cast with ClassCastException.
    TextView view = (TextView) rootView;
    return new MenuTitleListItemBinding((TextView) rootView, view);
  }
}
