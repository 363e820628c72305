/*
 * Binds a row layout rooted in a LinearLayout that holds an InlineFeedback, a ListItem, a
 * SingleLineTextItem and a ToggleView. inflate builds the layout from its resource and delegates
 * to bind. bind looks up all four children by id, in that order, and returns a binding only when
 * every one is present. Unlike the badge row, the ListItem here is a child found by id rather than
 * the root itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.toggle.ToggleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackToggleBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final InlineFeedback feedback;

  @NonNull public final ListItem item;

  @NonNull public final SingleLineTextItem titleItem;

  @NonNull public final ToggleView toggle;

  private FeedbackToggleBinding(@NonNull LinearLayout rootView, @NonNull InlineFeedback feedback,
      @NonNull ListItem item, @NonNull SingleLineTextItem titleItem, @NonNull ToggleView toggle) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.item = item;
    this.titleItem = titleItem;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment fixed at false keeps the attach step under this method's control;
    // the root is added to parent afterwards only when asked, and bind runs on it either way.
    View root = inflater.inflate(xw.d_2.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackToggleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = xw.c_2.m;
      InlineFeedback feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = xw.c_2.n;
      // The ListItem is a separate child here, so it needs its own lookup and can be the id
      // reported as missing.
      ListItem item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = xw.c_2.o;
      SingleLineTextItem titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = xw.c_2.p;
      ToggleView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new FeedbackToggleBinding((LinearLayout) rootView, feedback, item, titleItem, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
