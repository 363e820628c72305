/*
 * Gives typed access to the views of a coordinator-based screen: a fixed button, inline feedback,
 * a chip group inside a row, a list, a scroll view, a skeleton loader, a toolbar and three
 * included sections. inflate creates the view tree and passes it to bind. bind checks eleven
 * required children by id in order and throws, naming the first missing id, if any lookup fails.
 * The included content, package card and footer sections are each wrapped in their own binding
 * object instead of being stored as plain views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.shimmer.InlineFeedbackBinding;
import app.ui.shimmer.PageDescriptionViewBinding;

import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback.InlineFeedback;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackChipScreenBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FixedButtonView fixedButton;

  public final InlineFeedback feedback;

  public final PageDescriptionViewBinding contentSection;

  /**
   * Nested PackageCardBinding, which exposes the included card as both its root and its card
   * field.
   */
  public final PackageCardBinding packageCard;

  public final ChipGroup chips;

  /**
   * Filled from the view under the contentPanel id, not an id named after this field.
   */
  public final LinearLayout chipRow;

  public final RecyclerView list;

  public final NestedScrollView scrollView;

  /**
   * Nested InlineFeedbackBinding built from the view under the footerSection id. It is separate
   * from the feedback field, which holds a direct view.
   */
  public final InlineFeedbackBinding footerSection;

  public final SkeletonLoaderView skeletonLoader;

  public final ToolbarView toolbar;

  private FeedbackChipScreenBinding(CoordinatorLayout rootView, FixedButtonView fixedButton,
      InlineFeedback feedback, PageDescriptionViewBinding contentSection,
      PackageCardBinding packageCard, LinearLayout chipRow, ChipGroup chips, RecyclerView list,
      NestedScrollView scrollView, InlineFeedbackBinding footerSection,
      SkeletonLoaderView skeletonLoader, ToolbarView toolbar) {
    this.rootView = rootView;
    this.fixedButton = fixedButton;
    this.feedback = feedback;
    this.contentSection = contentSection;
    this.packageCard = packageCard;
    this.chips = chips;
    this.chipRow = chipRow;
    this.list = list;
    this.scrollView = scrollView;
    this.footerSection = footerSection;
    this.skeletonLoader = skeletonLoader;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is inflated without parent layout params and is never attached.
   */
  public static FeedbackChipScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeedbackChipScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding the view manually keeps the parent's layout params while
    // ensuring the view is added at most once.
    View root = inflater.inflate(LayoutIds.feedbackChipScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedbackChipScreenBinding bind(View rootView) {
    int id = ViewIds.fixedButton;
    FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
    if (fixedButton != null) {
      id = ViewIds.feedback;
      InlineFeedback feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback != null) {
        id = ViewIds.contentSection;
        View contentSection = ViewBindings.findChildViewById(rootView, id);
        if (contentSection != null) {
          PageDescriptionViewBinding contentSectionBinding = PageDescriptionViewBinding.bind(contentSection);
          id = ViewIds.packageCardSection;
          View packageCard = ViewBindings.findChildViewById(rootView, id);
          if (packageCard != null) {
            // PackageCardBinding.bind only checks for null and casts, so the view under
            // packageCardSection must be a PackageCardView. Otherwise ClassCastException is thrown
            // here, before the remaining lookups run.
            PackageCardBinding packageCardBinding = PackageCardBinding.bind(packageCard);
            id = ViewIds.contentPanel;
            LinearLayout chipRow = ViewBindings.findChildViewById(rootView, id);
            if (chipRow != null) {
              id = ViewIds.chips;
              ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
              if (chips != null) {
                id = ViewIds.list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                  id = ViewIds.footerSection;
                  View footerSection = ViewBindings.findChildViewById(rootView, id);
                  if (footerSection != null) {
                    InlineFeedbackBinding footerSectionBinding = InlineFeedbackBinding.bind(footerSection);
                    id = ViewIds.scrollView;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                      id = ViewIds.contentSkeletonLoader;
                      // The skeleton loader is looked up by the contentSkeletonLoader id, so the
                      // field name and the layout id differ.
                      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
                      if (skeletonLoader != null) {
                        id = ViewIds.toolbar;
                        ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                          // The root cast runs only after all eleven lookups pass. A root that is
                          // not a CoordinatorLayout still throws ClassCastException.
                          return new FeedbackChipScreenBinding((CoordinatorLayout) rootView, fixedButton, feedback, contentSectionBinding, packageCardBinding, chipRow, chips, list, scrollView, footerSectionBinding, skeletonLoader, toolbar);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if fixedButton exists but feedback does not, the nested checks stop at the second
    // lookup. id is then ViewIds.feedback, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
