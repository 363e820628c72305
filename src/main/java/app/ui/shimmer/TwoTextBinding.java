/*
 * Binds a LinearLayoutCompat holding two AppCompatTextViews, a title and a subtitle. inflate
 * builds the layout and calls bind, which finds the title and then the subtitle by id and throws
 * naming the first missing one.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class TwoTextBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  private TwoTextBinding(LinearLayoutCompat rootView, AppCompatTextView subtitleView,
      AppCompatTextView titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment lets inflate return the layout root rather than parent, while parent
    // still shapes the root's layout parameters. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(SharedLayouts.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      // Although the constructor takes the subtitle first, the title is checked first, so if both
      // are missing the error names the title id.
      id = SharedIds.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = SharedIds.subtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new TwoTextBinding((LinearLayoutCompat) rootView, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
