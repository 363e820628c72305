/*
 * Binds the page-state screen layout, whose CoordinatorLayout root is also exposed as layout. Its
 * children are a scroll view, two layer views, an inline feedback view, a page state view, an
 * included feedback header, a fixed button and a toolbar. inflate hands the inflated root to bind.
 * bind casts the root first, then resolves eight IDs in order and throws with the resource name of
 * the first one missing.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagestate.PageState;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIdGroupFive;

public final class PageStateScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Always the same object as rootView, since bind gets it by casting the root rather than by an
   * ID lookup.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final FixedButtonView fixedButton;

  @NonNull
  public final FeedbackBinding includedHeader;

  @NonNull
  public final InlineFeedback2 inlineFeedback;

  @NonNull
  public final LayerView layerPrimary;

  @NonNull
  public final LayerView layerSecondary;

  /**
   * Found under the ID content; layerPrimary uses layer_primary, layerSecondary uses bottom_layer,
   * fixedButton uses action_button and includedHeader uses feedback.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PageState pageState;

  @NonNull
  public final ToolbarView toolbar;

  private PageStateScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layout, @NonNull FixedButtonView fixedButton,
      @NonNull FeedbackBinding includedHeader, @NonNull InlineFeedback2 inlineFeedback,
      @NonNull LayerView layerPrimary, @NonNull LayerView layerSecondary,
      @NonNull NestedScrollView scrollView, @NonNull PageState pageState,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.fixedButton = fixedButton;
    this.includedHeader = includedHeader;
    this.inlineFeedback = inlineFeedback;
    this.layerPrimary = layerPrimary;
    this.layerSecondary = layerSecondary;
    this.scrollView = scrollView;
    this.pageState = pageState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStateScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // instead of a missing-ID error, even if children are also absent.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = ResourceIdGroupFive.content;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.layer_primary;
      LayerView layerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layerPrimary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.inline_feedback;
      InlineFeedback2 inlineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inlineFeedback == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.page_state;
      PageState pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.feedback;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // FeedbackBinding comes from this package; its bind runs here, so an incomplete feedback
      // include stops this bind before the button, bottom layer and toolbar are checked.
      FeedbackBinding binding_includedHeader = FeedbackBinding.bind(includedHeader);

      id = ResourceIdGroupFive.action_button;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.bottom_layer;
      LayerView layerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layerSecondary == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor order; the two LayerViews share a type, so swapping them
      // would still compile.
      return new PageStateScreenBinding((CoordinatorLayout) rootView, layout, fixedButton, binding_includedHeader, inlineFeedback, layerPrimary, layerSecondary, scrollView, pageState, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PageStateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only after inflation; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.page_state_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
