/*
 * Wraps the menu_social_image_view layout, a lone ImageView that is the whole binding. There are
 * no child fields, so callers reach the image only through getRoot.
 */
package infront.clubapp.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.menu.R;

import java.util.Objects;

/** ViewBinding for {@code menu_social_image_view}. */
public final class MenuSocialImageViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MenuSocialImageViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSocialImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSocialImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps root as the ImageView, which bind
    // casts. A null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.menu_social_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSocialImageViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A null root is rejected first by requireNonNull. A root that is not an ImageView fails this
    // cast with ClassCastException.
    return new MenuSocialImageViewBinding((ImageView) rootView);
  }
}
