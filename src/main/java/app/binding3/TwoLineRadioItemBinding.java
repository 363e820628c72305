/*
 * Gives typed access to a ListItem row that holds an ImageView, a LayerView overlay, a
 * TwoLineTextItem and a RadioButtonView. inflate builds LayoutIds.twoLineRadioItem, attaches it
 * only on request, and calls bind. bind resolves four child ids in order and throws a
 * NullPointerException naming the first missing one. The fifth field, contentItem, needs no
 * lookup.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.list.ListItem;
import ge.bog.designsystem.components.list.TwoLineTextItem;
import ge.bog.designsystem.components.radiobutton.RadioButtonView;

public final class TwoLineRadioItemBinding implements ViewBinding {
  @NonNull
  private final ListItem root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LayerView overlay;

  @NonNull
  public final TwoLineTextItem textItem;

  @NonNull
  public final RadioButtonView radioButton;

  /**
   * Holds the same object as root, so changes made through contentItem and through getRoot affect
   * one view.
   */
  @NonNull
  public final ListItem contentItem;

  private TwoLineRadioItemBinding(@NonNull ListItem root, @NonNull ImageView image,
      @NonNull LayerView overlay, @NonNull TwoLineTextItem textItem,
      @NonNull RadioButtonView radioButton, @NonNull ListItem contentItem) {
    this.root = root;
    this.image = image;
    this.overlay = overlay;
    this.textItem = textItem;
    this.radioButton = radioButton;
    this.contentItem = contentItem;
  }

  @Override
  @NonNull
  public ListItem getRoot() {
    return root;
  }

  @NonNull
  public static TwoLineRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. parent may be null unless attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(LayoutIds.twoLineRadioItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineRadioItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is image, overlay, text, then radio. A layout missing only the text item reports
    // ResourceIds.twoLineItemText.
    missingId: {
      id = ResourceIds.twoLineItemImage;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.twoLineItemOverlay;
      LayerView overlay = (LayerView) rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.twoLineItemText;
      TwoLineTextItem textItem = (TwoLineTextItem) rootView.findViewById(id);
      if (textItem == null) {
        break missingId;
      }

      id = ResourceIds.twoLineItemRadio;
      RadioButtonView radioButton = (RadioButtonView) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // The root view itself is also exposed as the content item.
      ListItem contentItem = (ListItem) rootView;

      // root and contentItem receive the same reference. The earlier cast to ListItem already
      // throws ClassCastException for any other root class, so reaching this line means the root
      // is a ListItem.
      return new TwoLineRadioItemBinding((ListItem) rootView, image, overlay, textItem, radioButton,
          contentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
