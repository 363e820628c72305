/*
 * Gives typed access to a ListItem row that holds an icon, a SingleLineTextItem title and a
 * RadioButtonView. inflate builds LayoutIds.radioListItem detached, adds it to parent when
 * attachToParent is true, and hands the root to bind. bind resolves the three children in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.SingleLineTextItem;
import ge.bog.designsystem.components.radiobutton.RadioButtonView;

public final class RadioListItemBinding implements ViewBinding {
  @NonNull
  private final ListItem root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SingleLineTextItem titleItem;

  @NonNull
  public final RadioButtonView radioButton;

  private RadioListItemBinding(@NonNull ListItem root, @NonNull AppCompatImageView icon,
      @NonNull SingleLineTextItem titleItem, @NonNull RadioButtonView radioButton) {
    this.root = root;
    this.icon = icon;
    this.titleItem = titleItem;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.radioListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is icon, title, then radio button. A layout missing only the radio button passes
    // the first two checks and reports ResourceIds.radioItemButton.
    missingId: {
      id = ResourceIds.radioItemIcon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.radioItemTitle;
      SingleLineTextItem titleItem = (SingleLineTextItem) rootView.findViewById(id);
      if (titleItem == null) {
        break missingId;
      }

      id = ResourceIds.radioItemButton;
      RadioButtonView radioButton = (RadioButtonView) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a ListItem; any other root class throws ClassCastException at this cast.
      return new RadioListItemBinding((ListItem) rootView, icon, titleItem, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
