/*
 * Binds an already inflated view that has an overlay child and a list child, looked up in that
 * order by ids from ResourceIdGroupFive. bind throws, naming the first id it cannot find, and
 * casts the root to LinearLayout once both are found.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.ResourceIdGroupFive;

/**
 * Binding for the details block included in page_state_screen: a title overlay above a list. It
 * offers no inflate method, only bind.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView list;

  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull View overlay,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the failing id; if the overlay is
    // found but the list is not, the message names the list id.
    missingId: {
      id = ResourceIdGroupFive.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FeedbackBinding((LinearLayout) rootView, overlay, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
