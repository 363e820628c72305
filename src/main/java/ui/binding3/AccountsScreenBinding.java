/*
 * Binds the accounts screen layout: inflate creates the view tree from accounts_screen, and bind
 * looks up each required child by id, wraps composite sections in their own bindings
 * (ListWithButtonBinding, ChartSkeletonBinding, ContentLoaderBinding and others) and hands every
 * reference to the private constructor. Callers reach views through the public final fields, which
 * are set once in the constructor. A missing direct child ends bind with a NullPointerException
 * naming the resource of the first missing id in lookup order, so bind either returns a fully
 * filled binding or throws.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.accordion.AccountAccordionView;
import ge.bog.designsystem.components.cardslider.CardSliderView;
import ge.bog.designsystem.components.toolbar.ToolbarView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;

import buttons.ButtonRowBinding;
import app.binding.LayerRecyclerBinding;
import app.binding.SkeletonPagerBinding;
import res.R;
import app.ui.shimmer.PageDescriptionViewBinding;

/**
 * Holds the views of one accounts screen tree; each instance refers only to the tree passed to
 * bind, so a new tree needs a new binding.
 */
public final class AccountsScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object as the public coordinator field; exposed through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccountAccordionView accordion;

  @NonNull
  public final CardSliderView cardSlider;

  /**
   * Nested binding made by ListWithButtonBinding.bind from the child with id contentSection, so
   * that section's own children are checked during this bind.
   */
  @NonNull
  public final ListWithButtonBinding contentSection;

  @NonNull
  public final FrameLayout container;

  /**
   * Not looked up by id: bind assigns the root view itself, so coordinator and getRoot() return
   * the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Nested binding over the child with id emptyState, built by PageDescriptionViewBinding.bind.
   */
  @NonNull
  public final PageDescriptionViewBinding emptyState;

  @NonNull
  public final SkeletonLoaderView loader;

  @NonNull
  public final SkeletonPagerBinding balanceHeader;

  @NonNull
  public final ChartSkeletonBinding chartSection;

  @NonNull
  public final ButtonRowBinding footer;

  @NonNull
  public final LayerRecyclerBinding actionsSection;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ContentLoaderBinding contentLoaderSection;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final BottomSectionBinding bottomSection;

  @NonNull
  public final SigningDocumentsSectionBinding signingDocumentsLayout;

  @NonNull
  public final TransactionsSectionBinding transactionsLayout;

  /**
   * Private so that instances come only from bind, after every required view has been found; the
   * constructor itself does no checks and only stores the references.
   */
  private AccountsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountAccordionView accordion, @NonNull CardSliderView cardSlider,
      @NonNull ListWithButtonBinding contentSection, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull PageDescriptionViewBinding emptyState,
      @NonNull SkeletonLoaderView loader, @NonNull SkeletonPagerBinding balanceHeader,
      @NonNull ChartSkeletonBinding chartSection, @NonNull ButtonRowBinding footer,
      @NonNull LayerRecyclerBinding actionsSection, @NonNull LinearLayout listContainer,
      @NonNull NestedScrollView scrollView, @NonNull ContentLoaderBinding contentLoaderSection,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarView toolbar,
      @NonNull BottomSectionBinding bottomSection,
      @NonNull SigningDocumentsSectionBinding signingDocumentsLayout,
      @NonNull TransactionsSectionBinding transactionsLayout) {
    this.rootView = rootView;
    this.accordion = accordion;
    this.cardSlider = cardSlider;
    this.contentSection = contentSection;
    this.container = container;
    this.coordinator = coordinator;
    this.emptyState = emptyState;
    this.loader = loader;
    this.balanceHeader = balanceHeader;
    this.chartSection = chartSection;
    this.footer = footer;
    this.actionsSection = actionsSection;
    this.listContainer = listContainer;
    this.scrollView = scrollView;
    this.contentLoaderSection = contentLoaderSection;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.bottomSection = bottomSection;
    this.signingDocumentsLayout = signingDocumentsLayout;
    this.transactionsLayout = transactionsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false, so parent supplies only layout params, and
   * the root is added to parent here only when attachToParent is true; that case needs a non-null
   * parent.
   */
  @NonNull
  public static AccountsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accounts_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Finds every child in a fixed order, binds nested sections as it goes, and returns the binding
   * only when all were found. The root must be a CoordinatorLayout, or the cast further down
   * throws ClassCastException.
   */
  @NonNull
  public static AccountsScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step writes it before searching, so after a
    // break out of missingId it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump: break missingId skips the return and lands on the
    // error path below, in place of a chain of nested ifs.
    missingId: {
      id = R.id.accordion;
      // findChildViewById is generic, so the result takes the type of the assignment; a view with
      // this id but another class fails with ClassCastException rather than the missing-id
      // message.
      AccountAccordionView accordion = ViewBindings.findChildViewById(rootView, id);
      if (accordion == null) {
        break missingId;
      }

      id = R.id.cardSlider;
      CardSliderView cardSlider = ViewBindings.findChildViewById(rootView, id);
      if (cardSlider == null) {
        break missingId;
      }

      id = R.id.contentSection;
      // Fetched as a plain View because ListWithButtonBinding.bind checks its own children; any
      // exception from that nested bind propagates from here before container and the later ids
      // are looked up.
      View contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }
      ListWithButtonBinding contentSectionBinding = ListWithButtonBinding.bind(contentSection);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is the coordinator, so no id is set here; a root of another class throws
      // ClassCastException at this point, after the first lookups have passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      PageDescriptionViewBinding emptyStateBinding = PageDescriptionViewBinding.bind(emptyState);

      id = R.id.loader;
      SkeletonLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.balanceHeader;
      View balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }
      SkeletonPagerBinding balanceHeaderBinding = SkeletonPagerBinding.bind(balanceHeader);

      id = R.id.chartSection;
      View chartSection = ViewBindings.findChildViewById(rootView, id);
      if (chartSection == null) {
        break missingId;
      }
      ChartSkeletonBinding chartSectionBinding = ChartSkeletonBinding.bind(chartSection);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ButtonRowBinding footerBinding = ButtonRowBinding.bind(footer);

      id = R.id.actionsSection;
      View actionsSection = ViewBindings.findChildViewById(rootView, id);
      if (actionsSection == null) {
        break missingId;
      }
      LayerRecyclerBinding actionsSectionBinding = LayerRecyclerBinding.bind(actionsSection);

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentLoaderSection;
      View contentLoaderSection = ViewBindings.findChildViewById(rootView, id);
      if (contentLoaderSection == null) {
        break missingId;
      }
      ContentLoaderBinding contentLoaderSectionBinding = ContentLoaderBinding.bind(contentLoaderSection);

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

      id = R.id.bottomSection;
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      BottomSectionBinding bottomSectionBinding = BottomSectionBinding.bind(bottomSection);

      id = R.id.signingDocumentsLayout;
      View signingDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (signingDocumentsLayout == null) {
        break missingId;
      }
      SigningDocumentsSectionBinding signingDocumentsLayoutBinding = SigningDocumentsSectionBinding.bind(signingDocumentsLayout);

      id = R.id.transactionsLayout;
      View transactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLayout == null) {
        break missingId;
      }
      TransactionsSectionBinding transactionsLayoutBinding = TransactionsSectionBinding.bind(transactionsLayout);

      // Reached only when every lookup and nested bind succeeded; the same root is cast again for
      // the rootView parameter and also passed as coordinator.
      return new AccountsScreenBinding((CoordinatorLayout) rootView, accordion, cardSlider,
          contentSectionBinding, container, coordinator, emptyStateBinding, loader,
          balanceHeaderBinding, chartSectionBinding, footerBinding, actionsSectionBinding,
          listContainer, scrollView, contentLoaderSectionBinding, refreshLayout, toolbar,
          bottomSectionBinding, signingDocumentsLayoutBinding, transactionsLayoutBinding);
    }
    // Runs only after a break. getResourceName turns the failed id into its full
    // package:type/entry name; for example, if accordion and cardSlider are found but
    // contentSection is not, id equals R.id.contentSection and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs the fixed prefix with that resource name, so the failing view can be found
    // in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
