/*
 * Binds the card layout, which has a ConstraintLayout root and three required children: a title
 * text, an icon and a value text. The inflate method builds the view detached, attaches it if
 * asked and passes it to bind. The bind method looks up each child by id in a fixed order and
 * stops with a NullPointerException at the first one it cannot find.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

/**
 * View binding for app.chat.di.LayoutIds#constraintCard.
 */
public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView valueText;

  private ConstraintCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.icon = icon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.constraintCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    int id;
    // Every missing child breaks out of this labeled block to the single error path below, and id
    // still holds the last id tried, so the message names the view that was absent.
    missingId: {
      id = ViewResIds.cardTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResIds.cardIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The value text is resolved through the subtitle id, so the layout must hold a text view
      // under that id.
      id = ViewResIds.subtitle;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new ConstraintCardBinding((ConstraintLayout) rootView, titleText, icon, valueText);
    }
    // Example: if cardTitle is found but cardIcon is not, the block exits with id equal to
    // cardIcon, and the exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
