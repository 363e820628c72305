/*
 * Binds a layout made of a LinearLayout root holding a button and a page description view. inflate
 * creates the view tree from the layout resource and passes it to bind, which looks up both
 * children by id and throws a NullPointerException naming the missing id's resource if either is
 * absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPageDescriptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final PageDescriptionView pageDescription;

  private ButtonPageDescriptionBinding(LinearLayout rootView, Button actionButton,
      PageDescriptionView pageDescription) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.pageDescription = pageDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ButtonPageDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.buttonPageDescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonPageDescriptionBinding bind(View rootView) {
    // id always holds the id of the latest lookup, so when one returns null the message below
    // names that view. The button is checked first, so if both children are missing only the
    // button's id is reported.
    int id = ViewIds.descriptionButton;
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton != null) {
      id = ViewIds.description;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription != null) {
        // The root is cast only after both children are found, so a root that is not a
        // LinearLayout throws ClassCastException instead of the missing-view message.
        return new ButtonPageDescriptionBinding((LinearLayout) rootView, actionButton, pageDescription);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
