package ge.bog.loans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.businessbank.R;
import ge.bog.designsystem.components.productheader.NewProductHeaderView;
import ge.bog.shared.ui.widget.ContentLoaderView;

/**
 * Binding of one page of the loan details header pager: the product header inside its loader.
 */
public final class ItemLoanDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoaderView productHeaderLoaderView;

  @NonNull
  public final NewProductHeaderView productHeader;

  private ItemLoanDetailsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoaderView productHeaderLoaderView, @NonNull NewProductHeaderView productHeader) {
    this.rootView = rootView;
    this.productHeaderLoaderView = productHeaderLoaderView;
    this.productHeader = productHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loan_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productHeaderLoaderView;
      ContentLoaderView productHeaderLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderLoaderView == null) {
        break missingId;
      }

      id = R.id.productHeader;
      NewProductHeaderView productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      return new ItemLoanDetailsHeaderBinding((FrameLayout) rootView, productHeaderLoaderView,
          productHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
