/*
 * Wraps a layout whose root is a single package card, exposing it as both the binding root and the
 * card field. bind rejects only null and then casts. FeedbackChipScreenBinding also uses bind to
 * wrap an included card section.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.bog.designsystem.components.packagecard.PackageCardView;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class PackageCardBinding implements ViewBinding {
  private final PackageCardView rootView;

  public final PackageCardView card;

  private PackageCardBinding(PackageCardView rootView, PackageCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  public PackageCardView getRoot() {
    return rootView;
  }

  public static PackageCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.packageCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PackageCardBinding bind(View rootView) {
    // There is no child lookup, so this null test and the cast below are the only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PackageCardBinding((PackageCardView) rootView, (PackageCardView) rootView);
  }
}
