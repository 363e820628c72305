/*
 * Binds the form layout: a LinearLayout root holding a header layout, an action button, a content
 * layout, three Input fields and a submit button. inflate builds the view tree and hands its root
 * to bind. bind looks up the seven children in declaration order and fails on the first id that is
 * not found. The message names that missing resource. The fields are final, so each binding stays
 * tied to the one view tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.input.Input;

import resources.LayoutIds;
import resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A ViewBinding for [LayoutIds.form]
 */
public final class FormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Input firstInput;

  @NonNull
  public final Input secondInput;

  @NonNull
  public final Input thirdInput;

  @NonNull
  public final Button submitButton;

  private FormBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout headerLayout, @NonNull final Button actionButton,
      @NonNull final LinearLayout contentLayout, @NonNull final Input firstInput,
      @NonNull final Input secondInput, @NonNull final Input thirdInput,
      @NonNull final Button submitButton) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent false, parent may be null, and the returned root is left for the caller to
   * add.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below attaches the root only after it has been fully
    // inflated. The parent is still used to build its LayoutParams.
    final View root = inflater.inflate(LayoutIds.form, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the error path can name the view that was missing.
    int id;
    // Every lookup that returns null breaks out of this block, which skips the return and falls
    // through to the throw.
    missingId: {
      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The three inputs use the ids formFirstInput, formSecondInput and formThirdInput, not the
      // plain firstInput and secondInput ids that TwoInputBinding looks up.
      id = ViewIds.formFirstInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.formSecondInput;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.formThirdInput;
      Input thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed. If that cast fails,
      // it throws ClassCastException, not the missing-view error.
      return new FormBinding((LinearLayout) rootView, headerLayout, actionButton, contentLayout,
          firstInput, secondInput, thirdInput, submitButton);
    }
    // Reached only through a break, when id holds the first child that was not found. For example,
    // if the headerLayout, actionButton and contentLayout lookups succeed and formFirstInput
    // fails, the message names formFirstInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
