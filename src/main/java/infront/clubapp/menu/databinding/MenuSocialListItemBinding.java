/*
 * Binds the menu_social_list_item layout, a FrameLayout root holding a LinearLayout exposed as
 * socialContainer. Both inflate overloads inflate the root unattached, add it to the parent if
 * asked, and call bind. bind finds the container by id and throws a NullPointerException naming
 * that id when it is absent.
 */
package infront.clubapp.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.menu.R;

/** ViewBinding for {@code menu_social_list_item}. */
public final class MenuSocialListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout socialContainer;

  private MenuSocialListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout socialContainer) {
    this.rootView = rootView;
    this.socialContainer = socialContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSocialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSocialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because the view is added to it
    // afterwards. Attaching separately also keeps root as the FrameLayout for bind.
    View root = inflater.inflate(R.layout.menu_social_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSocialListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.socialContainer;
      LinearLayout socialContainer = (LinearLayout) rootView.findViewById(id);
      if (socialContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the container is found, so a wrong root type
      // shows as ClassCastException rather than the missing-id error.
      return new MenuSocialListItemBinding((FrameLayout) rootView, socialContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
