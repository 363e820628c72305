/*
 * Gives callers typed, final references to the views of the badge animation layout, so they need
 * not repeat id lookups. inflate adds the layout's views straight into the supplied parent and
 * then passes that same parent to bind, so the parent becomes the binding's root. bind looks up
 * five required children in a fixed order. It builds the binding only when every one is found, and
 * otherwise throws an exception that names the first id it could not resolve.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

import ge.bog.designsystem.components.notificationbadges.BadgeRelativeLayout;

public final class BadgeAnimationBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, which after inflate is the caller's parent; unlike the
   * other fields, nothing checks its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeRelativeLayout badgeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView subtitleText;

  private BadgeAnimationBinding(@NonNull View rootView, @NonNull BadgeRelativeLayout badgeLayout,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but this check still runs at runtime, so a null parent
    // fails here with the message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why the next line binds
    // parent rather than using this call's return value.
    inflater.inflate(LayoutIds.badge_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static BadgeAnimationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching; a null result breaks out of this block, which
    // skips the constructor and leaves id holding the missing view's id.
    missingId: {
      id = ViewIds.badge_layout;
      // The generic result is cast to the local's type at assignment, so a view found with this id
      // but of another class throws ClassCastException instead of being reported as missing.
      BadgeRelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ViewIds.badge_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.badge_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.badge_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.badge_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new BadgeAnimationBinding(rootView, badgeLayout, contentLayout, titleText, animationView, subtitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
