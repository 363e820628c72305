/*
 * Holds typed references to the views of the credit cards layout, whose root is a skeleton loader
 * view. inflate builds the layout detached, optionally adds it to the parent, and hands it to
 * bind, which looks up each required child by ID in a fixed order and wraps the included page
 * description layout in its own binding. The first absent ID stops the lookup and becomes an
 * exception naming that resource, so a binding is only ever built with all nine children present.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import applications.R;
import ge.bog.designsystem.components.creditcardsslider.CreditCardsSliderView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.shared.ui.widget.SkeletonLoaderView;
import app.ui.shimmer.PageDescriptionViewBinding;

public final class CreditCardsBinding implements ViewBinding {
  /**
   * The layout's top view; the same object is also exposed as skeletonView.
   */
  @NonNull
  private final SkeletonLoaderView root;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final FixedButtonView button;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final CreditCardsSliderView cardsSlider;

  /**
   * Binding for the included page description layout, bound from the child view found under its
   * include ID.
   */
  @NonNull
  public final PageDescriptionViewBinding includedBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SkeletonLoaderView skeletonView;

  private CreditCardsBinding(@NonNull SkeletonLoaderView rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull FixedButtonView button, @NonNull AppCompatTextView thirdTextView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView fourthTextView,
      @NonNull CreditCardsSliderView cardsSlider,
      @NonNull PageDescriptionViewBinding includedBinding, @NonNull NestedScrollView scrollView,
      @NonNull SkeletonLoaderView skeletonView) {
    this.root = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.button = button;
    this.thirdTextView = thirdTextView;
    this.recyclerView = recyclerView;
    this.fourthTextView = fourthTextView;
    this.cardsSlider = cardsSlider;
    this.includedBinding = includedBinding;
    this.scrollView = scrollView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public SkeletonLoaderView getRoot() {
    return root;
  }

  @NonNull
  public static CreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while the
    // attach itself is done explicitly below.
    View root = inflater.inflate(R.layout.credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; for example, if cardsSlider is absent, id holds R.id.cardsSlider and the message
    // carries its resource name.
    missingId: {
      id = R.id.firstTextView;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.button;
      FixedButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.cardsSlider;
      CreditCardsSliderView cardsSlider = ViewBindings.findChildViewById(rootView, id);
      if (cardsSlider == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Only reached once the include view exists, so the nested bind never sees null.
      PageDescriptionViewBinding binding = PageDescriptionViewBinding.bind(includedBinding);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the skeleton view, so the cast fails if the
      // layout's top view is another type.
      SkeletonLoaderView skeletonView = (SkeletonLoaderView) rootView;

      return new CreditCardsBinding((SkeletonLoaderView) rootView, firstTextView, secondTextView,
          button, thirdTextView, recyclerView, fourthTextView, cardsSlider, binding, scrollView,
          skeletonView);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
