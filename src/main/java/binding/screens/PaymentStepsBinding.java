/*
 * Binds a payment steps screen whose CoordinatorLayout root holds a toolbar with nested
 * description content, a scroll view, an accordion, three StepView steps, primary and secondary
 * buttons and a skeleton loader. inflate creates the screen, with or without a parent, and hands
 * the root to bind. bind resolves ten views by id in a fixed order, binding the toolbar content
 * through PageDescriptionViewBinding. It either returns a binding holding all of them or throws
 * naming the first id not found. The layout and view ids come from res.LayoutIds and res.ViewIds,
 * not from the shared id classes.
 */
package binding.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.accordion.IconAccordionView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.messagingsteps.StepView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import res.LayoutIds;
import res.ViewIds;

import app.ui.shimmer.PageDescriptionViewBinding;

public final class PaymentStepsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Nested binding of the included toolbar content view. Its root and its description are one
   * PageDescriptionView, and it also carries an action button.
   */
  public final PageDescriptionViewBinding toolbarContent;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final IconAccordionView accordion;

  public final SkeletonLoaderView loader;

  public final NestedScrollView scrollView;

  public final StepView stepOne;

  public final StepView stepTwo;

  public final StepView stepThree;

  public final ToolbarView toolbar;

  private PaymentStepsBinding(CoordinatorLayout rootView, PageDescriptionViewBinding toolbarContent,
      Button primaryButton, Button secondaryButton, IconAccordionView accordion,
      SkeletonLoaderView loader, NestedScrollView scrollView, StepView stepOne, StepView stepTwo,
      StepView stepThree, ToolbarView toolbar) {
    this.rootView = rootView;
    this.toolbarContent = toolbarContent;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.accordion = accordion;
    this.loader = loader;
    this.scrollView = scrollView;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the screen detached, leaving its root layout
    // attributes unapplied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters without attaching, so root is the screen's own
    // CoordinatorLayout; addView then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.payment_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentStepsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = ViewIds.toolbar_content;
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // A toolbar content view that is missing its action button makes this nested bind throw with
      // that id, before any of the later lookups run.
      PageDescriptionViewBinding binding_toolbarContent = PageDescriptionViewBinding.bind(toolbarContent);

      // From here each lookup reassigns id before searching, so the message after the block always
      // names the lookup that just failed. For example, if step_two and toolbar are both absent,
      // only step_two is reported.
      id = ViewIds.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.accordion;
      IconAccordionView accordion = ViewBindings.findChildViewById(rootView, id);
      if (accordion == null) {
        break missingId;
      }

      id = ViewIds.loader;
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.step_one;
      StepView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = ViewIds.step_two;
      StepView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = ViewIds.step_three;
      StepView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentStepsBinding((CoordinatorLayout) rootView, binding_toolbarContent,
          primaryButton, secondaryButton, accordion, loader, scrollView, stepOne, stepTwo,
          stepThree, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
