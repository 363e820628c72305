/*
 * Holds typed references to the thirteen views of a credit card form: two card badges, number,
 * expiry and CVV inputs with their labels, and the container, details layout, divider, hint and
 * layer views. inflate adds the layout's views straight into the caller's parent and binds that
 * parent, so the parent also becomes the binding's root. bind can wrap any view whose children
 * already carry these ids. A binding exists only when every lookup succeeded, so each public field
 * is non-null; a missing view aborts construction with an exception naming that view's resource.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.creditcard.badge.CreditCardsBadgeView;
import ge.bog.designsystem.components.input.BogEditText;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class CreditCardFormBinding implements ViewBinding {
  /**
   * The view the lookups ran against; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CreditCardsBadgeView cardBadgeFront;

  @NonNull
  public final CreditCardsBadgeView cardBadgeBack;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final BogEditText numberInput;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final BogEditText expiryInput;

  @NonNull
  public final TextView expiryLabel;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LayerView layer;

  @NonNull
  public final TextView cvvLabel;

  @NonNull
  public final BogEditText cvvInput;

  private CreditCardFormBinding(
      @NonNull View rootView,
      @NonNull ConstraintLayout container,
      @NonNull CreditCardsBadgeView cardBadgeFront,
      @NonNull CreditCardsBadgeView cardBadgeBack,
      @NonNull ConstraintLayout detailsLayout,
      @NonNull BogEditText numberInput,
      @NonNull TextView numberLabel,
      @NonNull View divider,
      @NonNull BogEditText expiryInput,
      @NonNull TextView expiryLabel,
      @NonNull AppCompatTextView hintText,
      @NonNull LayerView layer,
      @NonNull TextView cvvLabel,
      @NonNull BogEditText cvvInput
  ) {
    this.rootView = rootView;
    this.container = container;
    this.cardBadgeFront = cardBadgeFront;
    this.cardBadgeBack = cardBadgeBack;
    this.detailsLayout = detailsLayout;
    this.numberInput = numberInput;
    this.numberLabel = numberLabel;
    this.divider = divider;
    this.expiryInput = expiryInput;
    this.expiryLabel = expiryLabel;
    this.hintText = hintText;
    this.layer = layer;
    this.cvvLabel = cvvLabel;
    this.cvvInput = cvvInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated @NonNull, because the layout's views need a
    // parent to be added to and bind needs a view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout's views to parent and returns parent, so its
    // result is not needed here.
    inflater.inflate(LayoutIds.credit_card_form, parent);
    return bind(parent);
  }

  @NonNull
  public static CreditCardFormBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so that when a lookup fails the code after the labeled block can
    // name the view that was missing.
    int id;
    // Each lookup runs in field order and the first null breaks out of this block, which skips the
    // constructor and falls through to the exception. For example, if numberInput is absent, the
    // eight lookups after it never run and the message names the numberInput resource.
    missingId: {
      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.cardBadgeFront;
      CreditCardsBadgeView cardBadgeFront = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgeFront == null) {
        break missingId;
      }

      id = ViewIds.cardBadgeBack;
      CreditCardsBadgeView cardBadgeBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgeBack == null) {
        break missingId;
      }

      id = ViewIds.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.numberInput;
      BogEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = ViewIds.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.expiryInput;
      BogEditText expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = ViewIds.expiryLabel;
      TextView expiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = ViewIds.cvvLabel;
      TextView cvvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvvLabel == null) {
        break missingId;
      }

      id = ViewIds.cvvInput;
      BogEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view, so no field is left null.
      return new CreditCardFormBinding(rootView, container, cardBadgeFront, cardBadgeBack,
          detailsLayout, numberInput, numberLabel, divider, expiryInput, expiryLabel, hintText,
          layer, cvvLabel, cvvInput);
    }

    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a partly bound form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
