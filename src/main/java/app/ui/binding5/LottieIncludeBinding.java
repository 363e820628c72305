/*
 * Binds a status layout rooted at a ConstraintLayout that combines a Lottie animation with title,
 * subtitle and action text and two included sub-layouts. bind resolves views in a fixed order. It
 * turns the status indicator and the footer include into their own LayerViewBinding and
 * CurrencyBadgeBinding2 as soon as each is found. The title, subtitle, indicator, animation and
 * footer ids are the same ones LottieStatusBinding uses; this binding adds a barrier and the
 * currency badge include.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Nested binding of the included footer, rooted at the view found under
   * ViewIds.statusIncludedFooter.
   */
  @NonNull
  public final CurrencyBadgeBinding2 includedFooter;

  /**
   * Looked up under ViewIds.statusFooter, the id LottieStatusBinding exposes as its footer field.
   */
  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LayerViewBinding statusIndicator;

  private LottieIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Barrier barrier,
      @NonNull AppCompatTextView subtitle, @NonNull CurrencyBadgeBinding2 includedFooter,
      @NonNull AppCompatTextView action, @NonNull AppCompatTextView title,
      @NonNull LayerViewBinding statusIndicator) {
    this.rootView = rootView;
    this.animation = animation;
    this.barrier = barrier;
    this.subtitle = subtitle;
    this.includedFooter = includedFooter;
    this.action = action;
    this.title = title;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieIncludeBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress; after a break it names the missing view.
    int id;
    missingId: {
      id = ViewIds.contentBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.statusTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.statusSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }
      // The nested bind runs immediately, so exceptions from LayerViewBinding.bind surface before
      // the animation and footer lookups.
      LayerViewBinding binding_statusIndicator = LayerViewBinding.bind(statusIndicator);

      id = ViewIds.statusAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.statusIncludedFooter;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // Same pattern as the indicator: the nested binding is built right after its root is found.
      CurrencyBadgeBinding2 binding_includedFooter = CurrencyBadgeBinding2.bind(includedFooter);

      id = ViewIds.statusFooter;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order, so swapping two of the
      // same-typed text views here would still compile.
      return new LottieIncludeBinding((ConstraintLayout) rootView, animation, barrier, subtitle,
          binding_includedFooter, action, title, binding_statusIndicator);
    }
    // For example, if the Lottie view is absent, id is ViewIds.statusAnimation and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.lottieInclude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LottieIncludeBinding.bind(root);
  }
}
