package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.pagedescription.PageDescriptionView;

/**
 * Binding for the summary block included in the account picker forms: the transfer forms read its
 * empty page. It offers no inflate method, only bind.
 */
public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageDescriptionView emptyPage;

  private SummaryBinding(@NonNull View rootView, @NonNull PageDescriptionView emptyPage) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id = ge.bog.businessbank.R.id.emptyPage;
    PageDescriptionView emptyPage = ViewBindings.findChildViewById(rootView, id);
    if (emptyPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SummaryBinding(rootView, emptyPage);
  }
}
