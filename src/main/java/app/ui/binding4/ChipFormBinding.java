/*
 * Binds the chip form layout, whose root is a SkeletonLoaderView, to typed fields for its inputs,
 * three chip groups, their containers, feedback, empty state, footer, a nested placeholder binding
 * and the scroll view. bind resolves the thirteen looked-up views in order and throws a
 * NullPointerException naming the first missing id. The placeholder view is wrapped in a
 * PageDescriptionViewBinding rather than kept as a plain view. The root is stored twice, as the
 * private root and as the public loader field, and both refer to one object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;
import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.emptywidget.EmptyWidget;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.input.Input;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class ChipFormBinding implements ViewBinding {
  @NonNull
  private final SkeletonLoaderView rootView;

  @NonNull
  public final Input input;

  @NonNull
  public final FixedButtonView fixedButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout chipContainer;

  @NonNull
  public final ChipGroup secondaryChipGroup;

  @NonNull
  public final LinearLayout secondaryChipContainer;

  @NonNull
  public final Input secondaryInput;

  @NonNull
  public final ChipGroup tertiaryChipGroup;

  @NonNull
  public final InlineFeedback feedback;

  @NonNull
  public final EmptyWidget emptyWidget;

  @NonNull
  public final LinearLayout footer;

  /**
   * Holds the binding built from the view with id placeholder, not that view.
   */
  @NonNull
  public final PageDescriptionViewBinding placeholder;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same object as the root returned by getRoot; no separate lookup fills it.
   */
  @NonNull
  public final SkeletonLoaderView loader;

  private ChipFormBinding(@NonNull SkeletonLoaderView rootView, @NonNull Input input,
      @NonNull FixedButtonView fixedButton, @NonNull ChipGroup chipGroup,
      @NonNull LinearLayout chipContainer, @NonNull ChipGroup secondaryChipGroup,
      @NonNull LinearLayout secondaryChipContainer, @NonNull Input secondaryInput,
      @NonNull ChipGroup tertiaryChipGroup, @NonNull InlineFeedback feedback,
      @NonNull EmptyWidget emptyWidget, @NonNull LinearLayout footer,
      @NonNull PageDescriptionViewBinding placeholder, @NonNull NestedScrollView scrollView,
      @NonNull SkeletonLoaderView loader) {
    this.rootView = rootView;
    this.input = input;
    this.fixedButton = fixedButton;
    this.chipGroup = chipGroup;
    this.chipContainer = chipContainer;
    this.secondaryChipGroup = secondaryChipGroup;
    this.secondaryChipContainer = secondaryChipContainer;
    this.secondaryInput = secondaryInput;
    this.tertiaryChipGroup = tertiaryChipGroup;
    this.feedback = feedback;
    this.emptyWidget = emptyWidget;
    this.footer = footer;
    this.placeholder = placeholder;
    this.scrollView = scrollView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind,
    // while a non-null parent still supplies layout params. The explicit addView then attaches it,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chip_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFormBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // If formInput is missing, the first break leaves id as R.id.formInput and none of the twelve
    // later lookups run.
    missingId: {
      id = R.id.formInput;
      Input input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.fixedButton;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // This lookup uses the id container for the field chipContainer, whereas
      // secondaryChipContainer has an id of its own. A layout that renames this view to
      // chipContainer will be reported as missing container.
      id = R.id.container;
      LinearLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.secondaryChipGroup;
      ChipGroup secondaryChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryChipGroup == null) {
        break missingId;
      }

      id = R.id.secondaryChipContainer;
      LinearLayout secondaryChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryChipContainer == null) {
        break missingId;
      }

      id = R.id.secondaryInput;
      Input secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.tertiaryChipGroup;
      ChipGroup tertiaryChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryChipGroup == null) {
        break missingId;
      }

      id = R.id.inlineFeedback;
      InlineFeedback feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.emptyWidget;
      EmptyWidget emptyWidget = ViewBindings.findChildViewById(rootView, id);
      if (emptyWidget == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The nested bind is called only after the placeholder view was found. Any exception it
      // throws is not turned into the missing-id message below and propagates as thrown.
      PageDescriptionViewBinding binding_placeholder = PageDescriptionViewBinding.bind(placeholder);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a SkeletonLoaderView fails with
      // ClassCastException only once every child was found.
      SkeletonLoaderView loader = (SkeletonLoaderView) rootView;

      return new ChipFormBinding((SkeletonLoaderView) rootView, input, fixedButton, chipGroup,
          chipContainer, secondaryChipGroup, secondaryChipContainer, secondaryInput,
          tertiaryChipGroup, feedback, emptyWidget, footer, binding_placeholder, scrollView, loader);
    }
    // Only reached by a break, when id holds the last id assigned before the null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
