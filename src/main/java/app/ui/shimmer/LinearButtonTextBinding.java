/*
 * Binds an existing LinearLayout root that contains a button and a title text view. There is no
 * inflate, so the caller supplies an inflated view.
 */
package app.ui.shimmer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.shared.SharedIds;

public final class LinearButtonTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView title;

  private LinearButtonTextBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearButtonTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // row_button is looked up before row_title, so when both are absent the error names
      // row_button.
      id = SharedIds.row_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = SharedIds.row_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both children exist; a root of another type throws
      // ClassCastException.
      return new LinearButtonTextBinding((LinearLayout) rootView, actionButton, title);
    }
    // id names the lookup that returned null, because each id is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
