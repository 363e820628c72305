/*
 * Binds a list-row layout whose root is a ListItem containing an image icon and a two-line text
 * item. inflate creates and optionally attaches the row, then bind locates both children by id and
 * casts the root, throwing if either child is missing.
 */
package bindings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineReverseTextItem;

import r20.Ids;
import r20.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TwoLineReverseTextItem textItem;

  private ListItemBinding(@NonNull ListItem rootView, @NonNull AppCompatImageView icon,
      @NonNull TwoLineReverseTextItem textItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent only for its layout parameters; addView attaches it only
    // when attachToParent is true, so a null parent is allowed only when that flag is false.
    View root = inflater.inflate(Layouts.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is searched first; if it is missing, the text item is never looked up and the
    // message names the icon id.
    missingId: {
      id = Ids.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.textItem;
      TwoLineReverseTextItem textItem =
          (TwoLineReverseTextItem) ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The root is cast to ListItem only after both children are found, so a wrong root type
      // shows up as ClassCastException after the id checks pass.
      return new ListItemBinding((ListItem) rootView, icon, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
