/*
 * Wraps the activity_main layout, whose FrameLayout root holds the mainNavHost frame. Both inflate
 * overloads end in bind. bind looks up only mainNavHost and uses the root itself for mainView, so
 * mainNavHost is the only view whose absence can raise the NullPointerException.
 */
package infront.clubapp.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import infront.clubapp.main.R;

/**
 * A view binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainNavHost;

  @NonNull
  public final FrameLayout mainView;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainNavHost,
      @NonNull FrameLayout mainView) {
    this.rootView = rootView;
    this.mainNavHost = mainNavHost;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, shapes the root's layout params. Attachment is done separately and
    // only on request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.mainNavHost;
      // findViewById searches the root and its descendants for the nav host frame.
      FrameLayout mainNavHost = rootView.findViewById(id);
      if (mainNavHost == null) {
        break missingId;
      }

      // The root view itself carries the main_view id.
      FrameLayout mainView = (FrameLayout) rootView;

      // mainView and the root passed here are the same object, so getRoot() and mainView return
      // one view. The root must be a FrameLayout or the cast throws.
      return new ActivityMainBinding((FrameLayout) rootView, mainNavHost, mainView);
    }
    // The only id that can reach this path is mainNavHost's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
