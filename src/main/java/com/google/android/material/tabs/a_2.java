/*
 * Moves a tab indicator between two tabs with its left and right edges eased differently, so one
 * edge runs ahead and the other catches up. It reuses the bounds lookup from b_2 and replaces only
 * the per-frame update in c.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

class a_2 extends b_2 {

  // Sine ease-out: starts fast, ends slow.
  private static float f(float input) {
    // At input 0.5 this gives sin(π/4) ≈ 0.707, which is ahead of linear progress.
    return (float) Math.sin((input * Math.PI) / 2.0);
  }

  // Sine ease-in: starts slow, ends fast.
  private static float e(float input) {
    // At input 0.5 this gives 1 − cos(π/4) ≈ 0.293, which is behind linear progress.
    return (float) (1.0 - Math.cos((input * Math.PI) / 2.0));
  }

  @Override
  void c(
      TabLayout tabLayout,
      View startTitle,
      View endTitle,
      float fraction,
      Drawable drawable) {
    RectF startTitleRect = a(tabLayout, startTitle);
    RectF endTitleRect = a(tabLayout, endTitle);

    float leftFraction;
    float rightFraction;

    // This is true when the end tab lies further right. In that case the right edge, eased by f,
    // leads the motion and the left edge trails.
    boolean toLeft = startTitleRect.left < endTitleRect.left;
    if (toLeft) {
      leftFraction = e(fraction);
      rightFraction = f(fraction);
    } else {
      leftFraction = f(fraction);
      rightFraction = e(fraction);
    }

    // Top and bottom are taken from the drawable's current bounds, so only the horizontal extent
    // changes.
    drawable.setBounds(
        com.google.android.material.animation.AnimationUtils.lerp((int)startTitleRect.left, (int)endTitleRect.left, leftFraction),
        drawable.getBounds().top,
        com.google.android.material.animation.AnimationUtils.lerp((int)startTitleRect.right, (int)endTitleRect.right, rightFraction),
        drawable.getBounds().bottom);
  }
}
