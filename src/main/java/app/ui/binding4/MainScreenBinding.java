/*
 * Binds the main screen layout, rooted in a CoordinatorLayout, to fields for its buttons, layers,
 * two nested LayerRecyclerBinding sections, loaders, header slider, scroll and refresh containers,
 * and toolbar. bind walks fourteen ids in order and turns the two section views into
 * LayerRecyclerBinding instances as it goes. It throws a NullPointerException naming the first id
 * it could not find. The root is exposed twice, through getRoot and the public coordinator field,
 * and both refer to one object.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;
import ge.bog.designsystem.components.actioncard.ActionCardView;
import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.textprogressbar.TextProgressBarView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.ContentLoaderView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import ge.bog.sharedui.headerslider.HeaderSliderView;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LayerView layer;

  /**
   * Same object as the root; set by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Each section field holds the result of LayerRecyclerBinding.bind on the view found under its
   * id, not that view itself.
   */
  @NonNull
  public final LayerRecyclerBinding headerSection;

  @NonNull
  public final LayerRecyclerBinding contentSection;

  @NonNull
  public final ActionCardView actionCard;

  @NonNull
  public final TextProgressBarView progressBar;

  @NonNull
  public final LayerView overlay;

  @NonNull
  public final ContentLoaderView contentLoader;

  @NonNull
  public final HeaderSliderView headerSlider;

  @NonNull
  public final ContentLoaderView secondaryLoader;

  /**
   * Filled from the view with id mainScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLoaderView skeletonLoader;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  private MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull LayerView layer, @NonNull CoordinatorLayout coordinator,
      @NonNull LayerRecyclerBinding headerSection, @NonNull LayerRecyclerBinding contentSection,
      @NonNull ActionCardView actionCard, @NonNull TextProgressBarView progressBar,
      @NonNull LayerView overlay, @NonNull ContentLoaderView contentLoader,
      @NonNull HeaderSliderView headerSlider, @NonNull ContentLoaderView secondaryLoader,
      @NonNull NestedScrollView scrollView, @NonNull SkeletonLoaderView skeletonLoader,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.layer = layer;
    this.coordinator = coordinator;
    this.headerSection = headerSection;
    this.contentSection = contentSection;
    this.actionCard = actionCard;
    this.progressBar = progressBar;
    this.overlay = overlay;
    this.contentLoader = contentLoader;
    this.headerSlider = headerSlider;
    this.secondaryLoader = secondaryLoader;
    this.scrollView = scrollView;
    this.skeletonLoader = skeletonLoader;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller is left to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind needs. A
    // non-null parent still yields fitting layout params, and addView below attaches only when
    // asked, requiring a non-null parent then.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layer;
      LayerView layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // The root is cast after button and layer are found, so a missing button is reported before
      // a wrong root type would raise ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The section is bound before contentSection is looked up. An exception from this nested
      // bind therefore stops the method before any later id is checked and bypasses the missing-id
      // message.
      LayerRecyclerBinding binding_headerSection = LayerRecyclerBinding.bind(headerSection);

      id = R.id.contentSection;
      View contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }
      // Same nested binding as the header section, applied to the second section view.
      LayerRecyclerBinding binding_contentSection = LayerRecyclerBinding.bind(contentSection);

      id = R.id.actionCard;
      ActionCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      TextProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlay;
      LayerView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.contentLoader;
      ContentLoaderView contentLoader = ViewBindings.findChildViewById(rootView, id);
      if (contentLoader == null) {
        break missingId;
      }

      id = R.id.headerSlider;
      HeaderSliderView headerSlider = ViewBindings.findChildViewById(rootView, id);
      if (headerSlider == null) {
        break missingId;
      }

      id = R.id.secondaryLoader;
      ContentLoaderView secondaryLoader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLoader == null) {
        break missingId;
      }

      // The id here is mainScrollView while the field is scrollView; a view using the plain
      // scrollView id would not be found.
      id = R.id.mainScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skeletonLoader;
      SkeletonLoaderView skeletonLoader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups and both nested binds succeed; coordinator and the
      // first argument are the same root view.
      return new MainScreenBinding((CoordinatorLayout) rootView, button, layer, coordinator,
          binding_headerSection, binding_contentSection, actionCard, progressBar, overlay,
          contentLoader, headerSlider, secondaryLoader, scrollView, skeletonLoader, refreshLayout,
          toolbar);
    }
    // For example, a layout without the refresh container breaks with id equal to
    // R.id.refreshLayout, and the thrown message ends in its resource name, of the form
    // package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
