/*
 * Gives typed access to one row of item_insurance_type: a card layout with a check badge and four
 * text views. Both inflate and a direct call end in bind, which checks the six views in field
 * order. It builds the binding only when all six are present; otherwise it throws with the
 * resource name of the first missing one. getRoot returns the FrameLayout that holds the card.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import ge.bog.businessbank.R;

/**
 * Binding for item_insurance_type: a FrameLayout root holding card, checkBadge, typeName, amountView, periodView, descriptionView.
 */
public final class ItemInsuranceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final AppCompatImageView checkBadge;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final TextView descriptionView;

  private ItemInsuranceTypeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card, @NonNull AppCompatImageView checkBadge, @NonNull TextView typeName, @NonNull TextView amountView, @NonNull TextView periodView, @NonNull TextView descriptionView) {
    this.rootView = rootView;
    this.card = card;
    this.checkBadge = checkBadge;
    this.typeName = typeName;
    this.amountView = amountView;
    this.periodView = periodView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated against parent for its layout params but is not attached by the
    // inflater, so root is the row view itself. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_insurance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card, checkBadge, typeName, amountView, periodView,
    // descriptionView. A row lacking both amountView and periodView reports only amountView,
    // because the block breaks at the first null.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkBadge;
      AppCompatImageView checkBadge = ViewBindings.findChildViewById(rootView, id);
      if (checkBadge == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.periodView;
      TextView periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point; the cast needs the inflated root to be a
      // FrameLayout.
      return new ItemInsuranceTypeBinding((FrameLayout) rootView, card, checkBadge, typeName, amountView, periodView, descriptionView);
    }
    // getResourceName turns the last stored id into its full resource name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
