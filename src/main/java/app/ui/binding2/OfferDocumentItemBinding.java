/*
 * Binds offer_document_item: inflate builds the row, and bind looks up its only child, the
 * two-line text. bind returns a binding holding that child with the ListItem root, or throws with
 * the missing id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;

import ge.bog.businessbank.R;

/**
 * Binding for offer_document_item: a ListItem root holding text.
 */
public final class OfferDocumentItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final TwoLineTextItem text;

  private OfferDocumentItemBinding(@NonNull ListItem rootView, @NonNull TwoLineTextItem text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDocumentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the ListItem root itself rather than the parent, which bind
    // casts; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDocumentItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing text view breaks out with id still set, so the exception names it.
    missingId: {
      id = R.id.text;
      TwoLineTextItem text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ListItem.
      return new OfferDocumentItemBinding((ListItem) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
