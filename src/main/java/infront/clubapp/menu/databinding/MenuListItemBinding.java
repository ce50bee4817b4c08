/*
 * Wraps the menu_list_item layout, whose root is itself the TextView exposed as title. Both
 * inflate overloads end in bind, which casts the root view and stores it twice, so getRoot and
 * title return the same object.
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

/** ViewBinding for {@code menu_list_item}. */
public final class MenuListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private MenuListItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes bind receive the new
    // TextView rather than the parent. A null parent works only when attachToParent is false,
    // since addView would otherwise be called on null.
    View root = inflater.inflate(R.layout.menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a TextView throws ClassCastException here, after requireNonNull has
    // rejected null with the message rootView.
    TextView view = (TextView) rootView;
    return new MenuListItemBinding((TextView) rootView, view);
  }
}
