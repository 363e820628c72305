/*
 * Binds the page description layout, LayoutIds.pageDescription, which has a ConstraintLayout root
 * holding a Guideline, an image and a PageDescriptionView. inflate creates the view tree and hands
 * the root to bind. bind finds the three children in a fixed order: guideline, then image, then
 * description. It builds the binding only when all three are present. Otherwise it throws with the
 * resource name of the first id it could not find.
 */
package app.onboarding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class PageDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final PageDescriptionView description;

  private PageDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView image, @NonNull PageDescriptionView description) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that it happens only when attachToParent is true;
    // in that case parent must not be null.
    View root = inflater.inflate(LayoutIds.pageDescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id before each lookup lets the code after the labelled block report which view
      // broke out, for example ViewIds.image when the guideline was found but the image was not.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.description;
      PageDescriptionView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups succeed, so a wrong root
      // type throws ClassCastException here.
      return new PageDescriptionBinding((ConstraintLayout) rootView, guideline, image, description);
    }
    // The id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
