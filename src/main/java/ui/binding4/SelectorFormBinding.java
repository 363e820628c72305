/*
 * Holds typed references to the views of the selector form layout: three form selectors, their
 * group, a submit button, a scroll view and an included page description, all under a skeleton
 * loader root. inflate creates the layout unattached, attaches it on request and passes it to
 * bind, which finds each child by ID in order and throws naming the first one absent, so no
 * binding exists with a missing view.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import applications.R;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.formselector.FormSelector;
import ge.bog.designsystem.components.formselector.FormSelectorGroup;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class SelectorFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; skeletonView holds this same object.
   */
  @NonNull
  private final SkeletonLoaderView root;

  @NonNull
  public final FormSelector firstSelector;

  @NonNull
  public final FormSelector secondSelector;

  @NonNull
  public final FormSelector thirdSelector;

  @NonNull
  public final FixedButtonView submitButton;

  @NonNull
  public final FormSelectorGroup selectorGroup;

  @NonNull
  public final PageDescriptionViewBinding includedBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLoaderView skeletonView;

  private SelectorFormBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull FormSelector firstSelector, @NonNull FormSelector secondSelector,
      @NonNull FormSelector thirdSelector, @NonNull FixedButtonView submitButton,
      @NonNull FormSelectorGroup selectorGroup,
      @NonNull PageDescriptionViewBinding includedBinding, @NonNull NestedScrollView scrollView,
      @NonNull SkeletonLoaderView skeletonView) {
    this.root = rootView;
    this.firstSelector = firstSelector;
    this.secondSelector = secondSelector;
    this.thirdSelector = thirdSelector;
    this.submitButton = submitButton;
    this.selectorGroup = selectorGroup;
    this.includedBinding = includedBinding;
    this.scrollView = scrollView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return root;
  }

  @NonNull
  public static SelectorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching, so bind runs the same way
    // whether or not the next step adds the view.
    View root = inflater.inflate(R.layout.selector_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception path knows which ID failed.
    int id;
    // Each break jumps past the return to the exception; if the group is absent, id equals
    // R.id.selectorGroup when the message is built.
    missingId: {
      id = R.id.firstSelector;
      FormSelector firstSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstSelector == null) {
        break missingId;
      }

      id = R.id.secondSelector;
      FormSelector secondSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondSelector == null) {
        break missingId;
      }

      id = R.id.thirdSelector;
      FormSelector thirdSelector = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelector == null) {
        break missingId;
      }

      id = R.id.submitButton;
      FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.selectorGroup;
      FormSelectorGroup selectorGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectorGroup == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Wraps the include's root view in its own binding for nested access through
      // includedBinding.
      PageDescriptionViewBinding binding = PageDescriptionViewBinding.bind(includedBinding);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so the layout's top view must be a
      // SkeletonLoaderView or this cast throws.
      SkeletonLoaderView skeletonView = (SkeletonLoaderView) rootView;

      return new SelectorFormBinding((SkeletonLoaderView) rootView, firstSelector, secondSelector,
          thirdSelector, submitButton, selectorGroup, binding, scrollView, skeletonView);
    }
    // Converts the failed ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
