/*
 * Binds the views of the card_input layout: a ScrollView root holding two buttons, a card input, a
 * page description and a checkbox. inflate delegates to inflateWithGroup with no parent;
 * inflateWithGroup inflates LayoutIds.card_input and passes the root to bind. bind looks up all
 * five children in order and throws on the first one that is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.cardinput.CardInput;
import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import app.res.ids.LayoutIds;
import app.res.ids.ResourceIds;

public final class CardInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardInput cardInput;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final PageDescriptionView description;

  @NonNull
  public final Button secondButton;

  private CardInputBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull CardInput cardInput, @NonNull PageDescriptionView description,
      @NonNull CheckboxView checkbox, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.button = button;
    this.cardInput = cardInput;
    this.description = description;
    this.checkbox = checkbox;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root, so the
   * returned view has no layout params until it is added to a container.
   */
  @NonNull
  public static CardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithGroup(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is called on it when
   * attaching.
   */
  @NonNull
  public static CardInputBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInputBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Field names and ids differ in this layout: button is found under ResourceIds.cardButton,
      // description under cardDescription and checkbox under cardCheckbox.
      id = ResourceIds.cardButton;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.cardInput;
      CardInput cardInput = rootView.findViewById(id);
      if (cardInput == null) {
        break missingId;
      }

      id = ResourceIds.cardDescription;
      PageDescriptionView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.cardCheckbox;
      CheckboxView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      // The constructor takes description before checkbox, matching the lookup order here. The
      // cast requires the root to be a ScrollView.
      return new CardInputBinding((ScrollView) rootView, button, cardInput, description, checkbox,
          secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
