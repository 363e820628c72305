/*
 * Binds a page-description layout whose root is a LayerView. It gathers shade and spacer views, a
 * ConstraintLayout content area, two Buttons, a PageDescriptionView, a RatingView, a top overlay
 * and a nested ButtonCaptionBinding. The one-argument inflate delegates with no parent and no
 * attachment. The three-argument form inflates detached, optionally adds to parent, and passes the
 * new root to bind. bind resolves each child in turn, hands the buttons_caption view to
 * ButtonCaptionBinding.bind, and stops with a NullPointerException naming the first id not found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagedescription.PageDescriptionView;
import app.feedback2.RatingView;

public final class PageDescriptionBinding implements ViewBinding {
  @NonNull
  private final LayerView rootView;

  /**
   * Not a view but a nested binding built from the buttons_caption child, so that child's own
   * views are reached through it.
   */
  @NonNull
  public final ButtonCaptionBinding buttonsCaption;

  @NonNull
  public final View contentDoubleShade;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View contentShade;

  @NonNull
  public final View contentSpace;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final PageDescriptionView pageDescription;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RatingView starRate;

  @NonNull
  public final View topoverlay;

  private PageDescriptionBinding(@NonNull LayerView rootView,
      @NonNull ButtonCaptionBinding buttonsCaption, @NonNull View contentDoubleShade,
      @NonNull ConstraintLayout contentLayout, @NonNull View contentShade,
      @NonNull View contentSpace, @NonNull Button primaryButton,
      @NonNull PageDescriptionView pageDescription, @NonNull Button secondaryButton,
      @NonNull RatingView starRate, @NonNull View topoverlay) {
    this.rootView = rootView;
    this.buttonsCaption = buttonsCaption;
    this.contentDoubleShade = contentDoubleShade;
    this.contentLayout = contentLayout;
    this.contentShade = contentShade;
    this.contentSpace = contentSpace;
    this.primaryButton = primaryButton;
    this.pageDescription = pageDescription;
    this.secondaryButton = secondaryButton;
    this.starRate = starRate;
    this.topoverlay = topoverlay;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layer_page_description, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDescriptionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in the order below, and the first absent child ends the block. A layout missing
    // both primary_button and star_rate therefore reports primary_button.
    missingId: {
      id = ViewIds.content_double_shade;
      View contentDoubleShade = ViewBindings.findChildViewById(rootView, id);
      if (contentDoubleShade == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.content_shade;
      View contentShade = ViewBindings.findChildViewById(rootView, id);
      if (contentShade == null) {
        break missingId;
      }

      id = ViewIds.content_space;
      View contentSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      id = ViewIds.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.page_description;
      PageDescriptionView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = ViewIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.star_rate;
      RatingView starRate = ViewBindings.findChildViewById(rootView, id);
      if (starRate == null) {
        break missingId;
      }

      // buttons_caption is looked up as a plain View and bound separately, so this check only
      // covers that child being present.
      id = ViewIds.buttons_caption;
      View buttonsCaption = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCaption == null) {
        break missingId;
      }
      // Whatever this nested bind throws passes straight out of this method, bypassing the
      // missing-id message below.
      ButtonCaptionBinding binding_buttonsCaption = ButtonCaptionBinding.bind(buttonsCaption);

      id = ViewIds.topoverlay;
      View topoverlay = ViewBindings.findChildViewById(rootView, id);
      if (topoverlay == null) {
        break missingId;
      }

      // The root is cast to LayerView only after every child lookup and the nested binding
      // succeed.
      return new PageDescriptionBinding((LayerView) rootView, binding_buttonsCaption,
          contentDoubleShade, contentLayout, contentShade, contentSpace, primaryButton,
          pageDescription, secondaryButton, starRate, topoverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
