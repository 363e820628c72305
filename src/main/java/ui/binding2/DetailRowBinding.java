/*
 * Binds the detail row layout: a LinearLayout root holding a nested container, a title, top and
 * bottom dividers, an icon and a subtitle, all of them required. The inflate method creates the
 * view unattached, adds it to the parent on request and then calls bind. The bind method resolves
 * the six children in a fixed order and throws NullPointerException naming the first id it cannot
 * find.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;

/**
 * View binding for app.chat.di.LayoutIds#detailRow.
 */
public final class DetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Both dividers are typed as plain View, so a view of any class carrying the id satisfies the
   * lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  private DetailRowBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull AppCompatTextView title, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subtitle) {
    this.root = root;
    this.container = container;
    this.title = title;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater leaves the view parentless, and attachToParent alone decides
    // whether addView runs on parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.detailRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    int id;
    // Order only affects the error: if both topDivider and subtitle are missing, only topDivider
    // is reported, because the block exits at the first null.
    missingId: {
      id = ViewResIds.detailContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewResIds.detailTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewResIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewResIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The icon field is filled from the subtitleIcon id, not from a generic icon id.
      id = ViewResIds.subtitleIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResIds.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout but has all
      // six children ends in ClassCastException instead of the missing-view message.
      return new DetailRowBinding((LinearLayout) rootView, container, title, topDivider,
          bottomDivider, icon, subtitle);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the fixed
    // prefix for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
