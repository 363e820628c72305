/*
 * Holds typed references to every required view of the feedback form layout, whose root is a
 * SkeletonLoaderView. inflate builds the view tree from LayoutIds.feedbackForm and passes the root
 * to bind. bind looks up each child by id in a fixed order and wraps the two included sub-layouts
 * in their own binding classes. It creates the holder only once every lookup has succeeded. The
 * first id that is not found stops the lookups and becomes a NullPointerException that names that
 * resource.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.checkbox.CheckboxView;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class FeedbackFormBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  /**
   * Despite the field name, this holds the CheckboxView that bind finds under the id checkbox.
   */
  @NonNull
  public final CheckboxView button;

  /**
   * This is a nested binding, not a raw view: bind finds the child with id contentBinding and
   * wraps it with PageDescriptionViewBinding.bind.
   */
  @NonNull
  public final PageDescriptionViewBinding contentBinding;

  @NonNull
  public final Input emailInput;

  @NonNull
  public final Input extraInput;

  @NonNull
  public final LinearLayout fileLayout;

  /**
   * Filled from the view with id chipGroup.
   */
  @NonNull
  public final ChipGroup firstGroup;

  @NonNull
  public final Input firstInput;

  @NonNull
  public final InlineFeedback inlineFeedback;

  @NonNull
  public final FixedButtonView requestButton;

  @NonNull
  public final Input reserve;

  /**
   * A nested binding wrapped around the child with id reviewDropdown through
   * SkeletonThreeLineBinding.bind.
   */
  @NonNull
  public final SkeletonThreeLineBinding reviewDropdown;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final SkeletonLoaderView skeleton;

  @NonNull
  public final Input textInput;

  private FeedbackFormBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull CheckboxView button, @NonNull PageDescriptionViewBinding contentBinding,
      @NonNull Input emailInput, @NonNull Input extraInput, @NonNull LinearLayout fileLayout,
      @NonNull ChipGroup firstGroup, @NonNull Input firstInput,
      @NonNull InlineFeedback inlineFeedback, @NonNull FixedButtonView requestButton,
      @NonNull Input reserve, @NonNull SkeletonThreeLineBinding reviewDropdown,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView skeleton,
      @NonNull Input textInput) {
    this.rootView = rootView;
    this.button = button;
    this.contentBinding = contentBinding;
    this.emailInput = emailInput;
    this.extraInput = extraInput;
    this.fileLayout = fileLayout;
    this.firstGroup = firstGroup;
    this.firstInput = firstInput;
    this.inlineFeedback = inlineFeedback;
    this.requestButton = requestButton;
    this.reserve = reserve;
    this.reviewDropdown = reviewDropdown;
    this.scrollView = scrollView;
    this.skeleton = skeleton;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent only supplies layout params,
    // and any attaching is done by hand below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.feedbackForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws when the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FeedbackFormBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id for the error below.
    missingId: {
      // Each step assigns id before searching, so a null result breaks out with id holding that
      // view's id. For example, if contentBinding is found but reviewDropdown is not, id is
      // ResourceIdGroupFive.reviewDropdown and the message names it.
      id = ResourceIdGroupFive.contentBinding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups in
      // this method run.
      PageDescriptionViewBinding binding_contentBinding = PageDescriptionViewBinding.bind(contentBinding);

      id = ResourceIdGroupFive.reviewDropdown;
      View reviewDropdown = ViewBindings.findChildViewById(rootView, id);
      if (reviewDropdown == null) {
        break missingId;
      }
      SkeletonThreeLineBinding binding_reviewDropdown = SkeletonThreeLineBinding.bind(reviewDropdown);

      id = ResourceIdGroupFive.firstInput;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.inlineFeedback;
      InlineFeedback inlineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inlineFeedback == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.emailInput;
      Input emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.reserve;
      Input reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.extraInput;
      Input extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.requestButton;
      FixedButtonView requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.chipGroup;
      ChipGroup firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.textInput;
      Input textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.fileLayout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      // The CheckboxView stored in the button field comes from the id checkbox.
      id = ResourceIdGroupFive.checkbox;
      CheckboxView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The scroll container here uses the id formScrollView, while the other scroll-based
      // bindings in this package look up ResourceIdGroupFive.scrollView.
      id = ResourceIdGroupFive.formScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after all the lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      SkeletonLoaderView skeleton = (SkeletonLoaderView) rootView;

      return new FeedbackFormBinding(skeleton, button,
          binding_contentBinding, emailInput, extraInput, fileLayout, firstGroup, firstInput,
          inlineFeedback, requestButton, reserve, binding_reviewDropdown, scrollView, skeleton,
          textInput);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
