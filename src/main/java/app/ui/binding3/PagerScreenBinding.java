/*
 * Collects the views of a coordinator-based pager screen: a fixed button, a ViewPager2 with a
 * layer view, a frame container, left and right panels, chips, a list, a scroll view, a skeleton
 * loader, a toolbar and an included content section held as a nested binding. inflate creates the
 * tree from the layout resource and hands it to bind. bind checks twelve children by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.shimmer.PageDescriptionViewBinding;

import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerScreenBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FixedButtonView fixedButton;

  public final ChipGroup chips;

  public final LinearLayout leftPanel;

  public final PageDescriptionViewBinding contentSection;

  /**
   * Filled from the view under the contentPanel id, the same id FeedbackChipScreenBinding uses for
   * its chipRow field.
   */
  public final LinearLayout rightPanel;

  public final RecyclerView list;

  public final NestedScrollView scrollView;

  public final FrameLayout container;

  public final SkeletonLoaderView skeletonLoader;

  public final ToolbarView toolbar;

  public final ViewPager2 pager;

  /**
   * Looked up by the pagerOverlay id and checked second, right after the fixed button.
   */
  public final LayerView overlay;

  private PagerScreenBinding(CoordinatorLayout rootView, FixedButtonView fixedButton,
      ChipGroup chips, LinearLayout leftPanel, PageDescriptionViewBinding contentSection,
      LinearLayout rightPanel, RecyclerView list, NestedScrollView scrollView, FrameLayout container,
      SkeletonLoaderView skeletonLoader, ToolbarView toolbar, ViewPager2 pager, LayerView overlay) {
    this.rootView = rootView;
    this.fixedButton = fixedButton;
    this.chips = chips;
    this.leftPanel = leftPanel;
    this.contentSection = contentSection;
    this.rightPanel = rightPanel;
    this.list = list;
    this.scrollView = scrollView;
    this.container = container;
    this.skeletonLoader = skeletonLoader;
    this.toolbar = toolbar;
    this.pager = pager;
    this.overlay = overlay;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are ignored and the view is not attached
   * anywhere.
   */
  public static PagerScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added only through the addView call below, so it is attached at most once.
    // attachToParent as true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.pagerScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagerScreenBinding bind(View rootView) {
    // The lookup order differs from the field and constructor order. Only the order of these
    // checks decides which id a failure reports.
    int id = ViewIds.fixedButton;
    FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
    if (fixedButton != null) {
      id = ViewIds.pagerOverlay;
      LayerView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay != null) {
        id = ViewIds.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
          id = ViewIds.container;
          FrameLayout container = ViewBindings.findChildViewById(rootView, id);
          if (container != null) {
            id = ViewIds.contentSection;
            View contentSection = ViewBindings.findChildViewById(rootView, id);
            if (contentSection != null) {
              // The nested binding is built before the later lookups and is discarded if any of
              // them fails.
              PageDescriptionViewBinding contentSectionBinding = PageDescriptionViewBinding.bind(contentSection);
              id = ViewIds.leftPanel;
              LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
              if (leftPanel != null) {
                id = ViewIds.contentPanel;
                LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
                if (rightPanel != null) {
                  id = ViewIds.chips;
                  ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
                  if (chips != null) {
                    id = ViewIds.list;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                      id = ViewIds.scrollView;
                      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                      if (scrollView != null) {
                        id = ViewIds.contentSkeletonLoader;
                        SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
                        if (skeletonLoader != null) {
                          id = ViewIds.toolbar;
                          ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
                          if (toolbar != null) {
                            // The root is cast last, so a non-CoordinatorLayout root throws
                            // ClassCastException only after every child is found.
                            return new PagerScreenBinding((CoordinatorLayout) rootView, fixedButton, chips, leftPanel, contentSectionBinding, rightPanel, list, scrollView, container, skeletonLoader, toolbar, pager, overlay);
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
    }
    // Example: with fixedButton, pagerOverlay and pager present but no container, id holds
    // ViewIds.container when control reaches here. getResourceName expands it to a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
