/*
 * Binds an already inflated row view that must contain bannerCardGooglePay. There is no inflate
 * method, so the caller supplies a view from its own layout. The root is kept as a plain View and
 * is never cast, so any view type can be passed.
 */
package buttons;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.bannercard.BannerCard;

/**
 * Binding of the row under a card's header that holds the Google Pay banner; it offers only bind,
 * not inflate.
 */
public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerCard bannerCardGooglePay;

  private ButtonRowBinding(@NonNull View rootView, @NonNull BannerCard bannerCardGooglePay) {
    this.rootView = rootView;
    this.bannerCardGooglePay = bannerCardGooglePay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // This is the single required child. If it is absent, bind throws NullPointerException naming
    // the id's full resource name instead of returning a binding.
    int id = R.id.bannerCardGooglePay;
    BannerCard bannerCardGooglePay = ViewBindings.findChildViewById(rootView, id);
    if (bannerCardGooglePay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ButtonRowBinding(rootView, bannerCardGooglePay);
  }
}
