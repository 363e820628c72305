/*
 * Computes the box a tab indicator is drawn in and sets a drawable's horizontal bounds from it. a
 * returns either the whole tab view or, through b, a box centred on the tab's content. c
 * interpolates between two such boxes, and d snaps to a single one. Both keep the drawable's
 * existing top and bottom.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

class b_2 {

  static RectF a(TabLayout tabLayout, View tabView) {
    // A null tab yields an empty rectangle at the origin, so interpolating toward it moves the
    // edges toward zero.
    if (tabView == null) {
      return new RectF();
    }

    // Full-width indicators, and views that are not TabViews, use the view's own edges.
    if (tabLayout.isTabIndicatorFullWidth() || !(tabView instanceof TabLayout.TabView)) {
      return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    } else {
      return b((TabLayout.TabView)tabView, 24);
    }
  }

  static RectF b(TabLayout.TabView tabView, int defaultIndicatorPadding) {
    int contentWidth = tabView.getContentWidth();
    int contentHeight = tabView.getContentHeight();
    // The value is converted from dp, so 24 dp on a density-2 screen is 48 px.
    int minimumPadding = (int)ViewUtils.dpToPx(tabView.getContext(), defaultIndicatorPadding);

    // If the tab's content is too narrow, we fall back to a minimum width.
    if (contentWidth < minimumPadding) {
      // For example, 30 px of content against a 48 px minimum is widened to 48 px.
      contentWidth = minimumPadding;
    }

    // Integer averaging drops the remainder: left 100 and right 301 give a centre of 200.
    int tabCenterX = (tabView.getLeft() + tabView.getRight()) / 2;
    int tabCenterY = (tabView.getTop() + tabView.getBottom()) / 2;

    // An odd width loses a pixel here, so width 49 gives a half of 24 and a box 48 px wide.
    int halfContentWidth = contentWidth / 2;
    int contentTop = tabCenterY - (contentHeight / 2);
    int contentBottom = tabCenterY + (contentHeight / 2);

    // Determines the content bounds of the tab.
    return new RectF(
        tabCenterX - halfContentWidth,
        contentTop,
        tabCenterX + halfContentWidth,
        contentBottom);
  }

  void c(
      TabLayout tabLayout,
      View startTitle,
      View endTitle,
      float fraction,
      Drawable drawable) {
    RectF startTitleRect = a(tabLayout, startTitle);
    RectF endTitleRect = a(tabLayout, endTitle);

    // Both edges use the same linear fraction here. a_2 overrides this method to ease each edge
    // separately.
    float leftFraction = fraction;
    float rightFraction = fraction;

    drawable.setBounds(
        com.google.android.material.animation.AnimationUtils.lerp((int)startTitleRect.left, (int)endTitleRect.left, leftFraction),
        drawable.getBounds().top,
        com.google.android.material.animation.AnimationUtils.lerp((int)startTitleRect.right, (int)endTitleRect.right, rightFraction),
        drawable.getBounds().bottom);
  }

  /**
   * Sets the bounds directly to one tab, with no interpolation.
   */
  void d(TabLayout tabLayout, View tab, Drawable indicatorDrawable) {
    RectF tabBounds = a(tabLayout, tab);

    indicatorDrawable.setBounds(
        (int)tabBounds.left,
        indicatorDrawable.getBounds().top,
        (int)tabBounds.right,
        indicatorDrawable.getBounds().bottom);
  }
}
