/*
 * Binds a ListItem row from text_two_line_reverse_item that holds a text view and a
 * TwoLineReverseTextItem. bind checks both children by ID, in order, before casting the root, and
 * builds the binding only when both are present. inflate builds the row and delegates to bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;

public final class TextTwoLineReverseItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Filled from R.id.labeledTextItem, the same ID the single-line text row uses for its own text
   * item.
   */
  @NonNull
  public final TwoLineReverseTextItem textItem;

  private TextTwoLineReverseItemBinding(@NonNull ListItem rootView,
      @NonNull AppCompatTextView textView, @NonNull TwoLineReverseTextItem textItem) {
    this.rootView = rootView;
    this.textView = textView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTwoLineReverseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_two_line_reverse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTwoLineReverseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.textView;
      // A null result means no view with this ID lies below the root; the break then skips the
      // remaining lookup and the constructor.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.labeledTextItem;
      TwoLineReverseTextItem textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // Every field is final, so a binding never changes after this call, and binding the same
      // view again builds a new object.
      return new TextTwoLineReverseItemBinding((ListItem) rootView, textView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
