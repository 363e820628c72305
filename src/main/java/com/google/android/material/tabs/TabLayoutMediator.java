package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

/**
 * Keeps a TabLayout and a ViewPager2 in step. An instance can attach only once: nothing shown here
 * ever clears attached.
 */
public final class TabLayoutMediator {

  private final TabLayout tabLayout;
  private final ViewPager2 viewPager;
  private final boolean autoRefresh;
  private final boolean smoothScroll;
  private final TabConfigurationStrategy tabConfigurationStrategy;

  private RecyclerView.Adapter<?> adapter;
  private boolean attached;

  private TabLayoutOnPageChangeCallback pageChangeListener;
  private TabLayout.OnTabSelectedListener tabSelectedListener;

  private RecyclerView.AdapterDataObserver adapterDataObserver;

  /**
   * Configures the tabs of the TabLayout, one for each page of the ViewPager2's adapter.
   */
  public interface TabConfigurationStrategy {

    /**
     * Called to configure the tab for the page at the specified position.
     *
     * @param tab The Tab which should be configured to represent the item at the given position
     *     in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    void configureTab(TabLayout.Tab tab, int position);
  }

  /**
   * Sets up interaction between the given {@link TabLayout} and {@link ViewPager2}, with
   * auto-refresh and smooth scrolling enabled.
   *
   * <p>Warning: {@link #attach()} must be called after {@code ViewPager2} has an adapter set.
   *
   * @param tabLayout the {@code TabLayout} which is going to be updated to match the adapter data
   * @param viewPager the {@code ViewPager2} whose data the {@code TabLayout} is going to represent
   * @param tabConfigurationStrategy the strategy used to configure the tabs of the TabLayout
   */
  public TabLayoutMediator(
      TabLayout tabLayout,
      ViewPager2 viewPager,
      TabConfigurationStrategy tabConfigurationStrategy) {
    this(tabLayout, viewPager, true, tabConfigurationStrategy);
  }

  /**
   * Sets up interaction between the given {@link TabLayout} and {@link ViewPager2}, with smooth
   * scrolling enabled.
   *
   * <p>Warning: {@link #attach()} must be called after {@code ViewPager2} has an adapter set.
   *
   * @param tabLayout the {@code TabLayout} which is going to be updated to match the adapter data
   * @param viewPager the {@code ViewPager2} whose data the {@code TabLayout} is going to represent
   * @param autoRefresh option to rebuild the tabs whenever the adapter's data changes
   * @param tabConfigurationStrategy the strategy used to configure the tabs of the TabLayout
   */
  public TabLayoutMediator(
      TabLayout tabLayout,
      ViewPager2 viewPager,
      boolean autoRefresh,
      TabConfigurationStrategy tabConfigurationStrategy) {
    this(tabLayout, viewPager, autoRefresh, true, tabConfigurationStrategy);
  }

  /**
   * Sets up interaction between the given {@link TabLayout} and {@link ViewPager2}.
   *
   * <p>Warning: {@link #attach()} must be called after {@code ViewPager2} has an adapter set.
   *
   * @param tabLayout the {@code TabLayout} which is going to be updated to match the adapter data
   * @param viewPager the {@code ViewPager2} whose data the {@code TabLayout} is going to represent
   * @param autoRefresh option to rebuild the tabs whenever the adapter's data changes
   * @param smoothScroll whether to scroll smoothly when a tab changes the current page
   * @param tabConfigurationStrategy the strategy used to configure the tabs of the TabLayout
   */
  public TabLayoutMediator(
      TabLayout tabLayout,
      ViewPager2 viewPager,
      boolean autoRefresh,
      boolean smoothScroll,
      TabConfigurationStrategy tabConfigurationStrategy) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.autoRefresh = autoRefresh;
    this.smoothScroll = smoothScroll;
    this.tabConfigurationStrategy = tabConfigurationStrategy;
  }

  /**
   * Link the {@link ViewPager2} and {@link TabLayout} so they are synced.
   *
   * @throws IllegalStateException If already attached, or if the {@code ViewPager2} has no
   *     adapter.
   */
  public void attach() {
    if (attached) {
      throw new IllegalStateException("TabLayoutMediator is already attached");
    }

    // The adapter is read once here. populateTabs and the observer use this reference even if the
    // pager later gets another adapter.
    adapter = viewPager.getAdapter();
    if (adapter == null) {
      throw new IllegalStateException(
          "TabLayoutMediator attached before ViewPager2 has an " + "adapter");
    }

    // Set only after both checks pass, so a failed attach leaves the mediator able to try again.
    attached = true;

    // Add our custom OnPageChangeCallback to the ViewPager
    pageChangeListener = new TabLayoutOnPageChangeCallback(tabLayout);
    viewPager.registerOnPageChangeCallback(pageChangeListener);

    // Now we'll add a tab selected listener to set ViewPager's current item
    tabSelectedListener = new ViewPagerOnTabSelectedListener(viewPager, smoothScroll);
    tabLayout.addOnTabSelectedListener(tabSelectedListener);

    // Now we'll populate ourselves from the pager adapter, adding an observer if autoRefresh is
    // enabled
    if (autoRefresh) {
      // Register our observer on the new adapter
      adapterDataObserver = new PagerAdapterObserver();
      // Registered before the first populateTabs, so no change notified after this point is
      // missed.
      adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    populateTabs();

    // Now update the scroll position to match the ViewPager's current item
    tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
  }

  /**
   * Rebuilds every tab from scratch on each call. configureTab runs once per position, 0 up to
   * count - 1, in order.
   */
  void populateTabs() {
    tabLayout.removeAllTabs();
    if (adapter != null) {
      int adapterCount = adapter.getItemCount();
      for (int i = 0; i < adapterCount; i++) {
        TabLayout.Tab tab = tabLayout.newTab();
        tabConfigurationStrategy.configureTab(tab, i);
        tabLayout.addTab(tab, false);
      }

      // Make sure we reflect the currently set ViewPager item
      if (adapterCount > 0) {
        // The current item is clamped to the last tab. With 5 tabs and current item 7, tab 4 is
        // selected. Selection is skipped when that tab is already selected.
        int lastItem = tabLayout.getTabCount() - 1;
        int currItem = Math.min(viewPager.getCurrentItem(), lastItem);
        if (currItem != tabLayout.getSelectedTabPosition()) {
          tabLayout.selectTab(tabLayout.getTabAt(currItem));
        }
      }
    }
  }

  /**
   * Only a selection moves the pager, to the tab's position. The other two callbacks do nothing.
   */
  private static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager2 viewPager;
    private final boolean smoothScroll;

    ViewPagerOnTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
      this.viewPager = viewPager;
      this.smoothScroll = smoothScroll;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
      // No-op
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
      // No-op
    }
  }

  /**
   * Any change notification rebuilds all tabs; the ranges and payloads are ignored.
   */
  private class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
    PagerAdapterObserver() {}

    @Override
    public void onChanged() {
      populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      populateTabs();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      populateTabs();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      populateTabs();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      populateTabs();
    }
  }

  // Scroll states: 0 = idle, 1 = dragging, 2 = settling.
  private static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Held weakly so this callback, registered on the pager, does not keep the TabLayout
     * reachable. Once it is cleared, events are dropped.
     */
    private final WeakReference<TabLayout> tabLayoutRef;
    private int previousScrollState;
    private int scrollState;

    TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
      tabLayoutRef = new WeakReference<>(tabLayout);
      reset();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      // The previous state must be saved before overwriting, because the checks below tell a
      // settle after a drag from a settle after idle.
      previousScrollState = scrollState;
      scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      TabLayout tabLayout = tabLayoutRef.get();
      if (tabLayout != null) {
        // Only update the text selection if we're not settling, or we are settling after
        // being dragged
        boolean updateText = scrollState != 2 || previousScrollState == 1;
        // Update the indicator unless we're settling after being idle
        boolean updateIndicator = scrollState != 2 || previousScrollState != 0;
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
      }
    }

    @Override
    public void onPageSelected(int position) {
      TabLayout tabLayout = tabLayoutRef.get();
      // Pages without a tab are skipped, for example when the adapter has grown but tabs are not
      // yet rebuilt.
      if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
        // Select the tab, only updating the indicator if we're idle, or settling after
        // being idle
        boolean updateIndicator = scrollState == 0 || (scrollState == 2 && previousScrollState == 0);
        tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
      }
    }

    /**
     * Both states start idle, so the first events behave as if nothing came before them.
     */
    void reset() {
      scrollState = 0;
      previousScrollState = 0;
    }
  }
}
