/*
 * Holds typed references to a list item row containing a title text view and a two-line text item.
 * inflate creates the row unattached, attaches it on request and passes it to bind, which resolves
 * both children by ID and throws naming the first one absent.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import applications.R;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

public final class TwoLineItemBinding implements ViewBinding {
  @NonNull
  private final ListItem root;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TwoLineTextItem twoLineItem;

  private TwoLineItemBinding(@NonNull ListItem rootView, @NonNull AppCompatTextView titleView,
      @NonNull TwoLineTextItem twoLineItem) {
    this.root = rootView;
    this.titleView = titleView;
    this.twoLineItem = twoLineItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the attach below is the only one, made only when requested.
    View root = inflater.inflate(R.layout.two_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break here; for example, a row lacking the two-line item keeps id at
    // R.id.twoLineItem for the message.
    missingId: {
      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.twoLineItem;
      TwoLineTextItem twoLineItem = ViewBindings.findChildViewById(rootView, id);
      if (twoLineItem == null) {
        break missingId;
      }

      // The root must be a ListItem, since it is cast rather than looked up.
      return new TwoLineItemBinding((ListItem) rootView, titleView, twoLineItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
