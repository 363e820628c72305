/*
 * Exposes two TextGroupView children of a layout whose root is a LinearLayout. There is no inflate
 * method: bind takes an existing view, looks up both groups in turn, and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.textgroup.TextGroupView;
import app.resources.ids.ResourceIdGroupFive;

public final class TextGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextGroupView firstTextGroupView;

  @NonNull
  public final TextGroupView secondTextGroupView;

  private TextGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull TextGroupView firstTextGroupView, @NonNull TextGroupView secondTextGroupView) {
    this.rootView = rootView;
    this.firstTextGroupView = firstTextGroupView;
    this.secondTextGroupView = secondTextGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextGroupsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // The first group is searched for first, so if both are absent, the message names
      // firstTextGroupView.
      id = ResourceIdGroupFive.firstTextGroupView;
      TextGroupView firstTextGroupView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextGroupView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.secondTextGroupView;
      TextGroupView secondTextGroupView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextGroupView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new TextGroupsBinding((LinearLayout) rootView, firstTextGroupView,
          secondTextGroupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
