/*
 * View binding for a full page layout. bind takes the CoordinatorLayout root, resolves nine more
 * required children by id in a fixed order, and puts them all into one binding of final fields.
 * The button container is stored as another binding rather than as a raw view. inflate builds the
 * tree from the page layout and hands its root to bind.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.pagestate.PageState;
import ge.bog.designsystem.components.toolbar.ToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ViewIds;

public final class PageLayoutBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  public final CoordinatorLayout coordinator;

  public final NestedScrollView scrollView;

  public final LayerView contentLayer;

  public final InlineFeedback2 feedbackView;

  public final PageState pageState;

  /**
   * A nested binding built from the button_container child rather than from the raw view.
   */
  public final RecyclerFooterBinding buttonContainer;

  public final FixedButtonView fixedButton;

  public final LayerView footerLayer;

  public final AppCompatTextView titleText;

  public final ToolbarView toolbar;

  private PageLayoutBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinator, NestedScrollView scrollView,
      LayerView contentLayer, InlineFeedback2 feedbackView,
      PageState pageState, RecyclerFooterBinding buttonContainer,
      FixedButtonView fixedButton, LayerView footerLayer,
      AppCompatTextView titleText, ToolbarView toolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.contentLayer = contentLayer;
    this.feedbackView = feedbackView;
    this.pageState = pageState;
    this.buttonContainer = buttonContainer;
    this.fixedButton = fixedButton;
    this.footerLayer = footerLayer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static PageLayoutBinding inflate(LayoutInflater inflater) {
    // Detached inflate with no parent, so nothing is attached for the caller.
    return inflate(inflater, null, false);
  }

  public static PageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.page_layout, parent, false);
    // Attaching needs a non-null parent. When attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageLayoutBinding bind(View rootView) {
    // A missing required view leaves the block and reports the id that was looked up last.
    int id;
    missingId: {
      // The root is cast without a lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Lookups run in field order. The first missing view stops the search, and its id is the one
      // reported.
      id = ViewIds.content_scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.content_layer;
      LayerView contentLayer = (LayerView) ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = ViewIds.feedbackView;
      InlineFeedback2 feedbackView = (InlineFeedback2) ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = ViewIds.pageState;
      PageState pageState = (PageState) ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = ViewIds.button_container;
      // Fetched as a plain View and checked for null here, so a missing container reports its own
      // id before RecyclerFooterBinding.bind ever sees it.
      View buttonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerView == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates directly instead of going through this method's
      // missing-id report.
      RecyclerFooterBinding buttonContainer = RecyclerFooterBinding.bind(buttonContainerView);

      id = ViewIds.fixed_button;
      FixedButtonView fixedButton = (FixedButtonView) ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      id = ViewIds.footer_layer;
      LayerView footerLayer = (LayerView) ViewBindings.findChildViewById(rootView, id);
      if (footerLayer == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is cast again here for the root
      // field.
      return new PageLayoutBinding((CoordinatorLayout) rootView, coordinator, scrollView,
          contentLayer, feedbackView, pageState, buttonContainer, fixedButton, footerLayer,
          titleText, toolbar);
    }
    // id still holds the last id tried, so if only the toolbar is absent, the message names the
    // toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
