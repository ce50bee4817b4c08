/*
 * Gives typed access to season_filter_dialog_fragment, a LinearLayout root with a RecyclerView and
 * an included toolbar. inflate builds the views and hands the root to bind. bind looks up the list
 * first, then the toolbar, and wraps the toolbar's subtree in its own CoreuiIncludeToolbarBinding
 * so its children are reachable through toolbar. Any absent view stops binding with an exception
 * naming that id.
 */
package infront.clubapp.season.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.databinding.CoreuiIncludeToolbarBinding;

import infront.clubapp.season.R;

public final class SeasonFilterDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CoreuiIncludeToolbarBinding toolbar;

  private SeasonFilterDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull CoreuiIncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Views are created detached and added to parent only when attachToParent is true, so parent
    // may be null only when that flag is false.
    View root = inflater.inflate(R.layout.season_filter_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonFilterDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View because only its root is resolved here;
      // CoreuiIncludeToolbarBinding.bind handles its children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CoreuiIncludeToolbarBinding binding_toolbar = CoreuiIncludeToolbarBinding.bind(toolbar);

      return new SeasonFilterDialogFragmentBinding((LinearLayout) rootView, recycler,
          binding_toolbar);
    }
    // id holds whichever lookup failed: R.id.recycler if the list is missing, otherwise
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
