/*
 * Binds a ConstraintLayout root that holds a Barrier, three TextViews and a LinearLayout
 * container. inflate creates the layout without attaching, adds it to parent only when
 * attachToParent is true, and binds the created root. bind checks the five children in order, then
 * casts the root to ConstraintLayout. The first child not found ends binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TextColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Parameters come in lookup order (barrier, the three texts, container), which differs from the
   * field declaration order.
   */
  private TextColumnBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own view. With attachToRoot true, the call
    // would return parent instead.
    View root = inflater.inflate(LayoutIds.list_text_column, parent, false);
    // A null parent is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColumnBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // If text_2 is missing, the message names text_2, and text_3 and container are never looked
    // up.
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the lookups but fails this cast with
      // ClassCastException.
      return new TextColumnBinding((ConstraintLayout) rootView, barrier, text1, text2, text3,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
