/*
 * Gives typed access to the three child views of a list row built from the
 * LayoutIds.buttonListItem layout: a button, an image and a single-line text item. inflate creates
 * the view tree and passes its root to bind, which finds each child by id in a fixed order. bind
 * returns a binding only when all three exist; otherwise it throws, naming the first id it could
 * not find.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ButtonListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SingleLineTextItem text;

  private ButtonListItemBinding(@NonNull ListItem rootView, @NonNull Button button,
      @NonNull AppCompatImageView image, @NonNull SingleLineTextItem text) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand, so the parent still supplies
    // layout params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.buttonListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // missing, for example ViewIds.itemImage when the button was found but the image was not.
    int id;
    missingId: {
      id = ViewIds.itemButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.itemImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.itemText;
      SingleLineTextItem text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The ListItem cast runs only after all three lookups succeed, so a root of another type
      // fails with ClassCastException, not with the missing-view error.
      return new ButtonListItemBinding((ListItem) rootView, button, image, text);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
