/*
 * Binds the transfer upload screen, a FrameLayout root that mixes plain child views with nested
 * bindings. inflate creates the tree and bind resolves children in order: divider, pay button,
 * document upload form and container. Next come account info, input section, additional inputs and
 * upload section, each found as a View and passed to its own binding's bind, and finally the
 * scroll view and header. A null lookup ends binding with a NullPointerException naming that id,
 * while anything thrown by a nested bind propagates as it is. InputEmptyBinding is used without an
 * import, so it belongs to this same package.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bindings2.LayerButtonListBinding;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.shared.upload.widget.DocumentUploadFormView;
import ge.bog.transfers.presentation.transfer.other.widget.TransferHeaderView;

/**
 * Four of the fields are nested bindings rather than views, each wrapping one subtree of this
 * layout.
 */
public final class TransferUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final DocumentUploadFormView documentUpload;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayerButtonListBinding accountInfo;

  @NonNull
  public final InputSectionBinding inputSection;

  @NonNull
  public final TransferAdditionalInputsBinding additionalInputs;

  @NonNull
  public final InputEmptyBinding uploadSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TransferHeaderView header;

  @NonNull
  public final FixedButtonView payButton;

  /**
   * The constructor takes payButton third, before documentUpload, which differs from the field
   * declaration order. Callers must match the parameter order, not the field order.
   */
  private TransferUploadBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull FixedButtonView payButton, @NonNull DocumentUploadFormView documentUpload,
      @NonNull FrameLayout container, @NonNull LayerButtonListBinding accountInfo,
      @NonNull InputSectionBinding inputSection,
      @NonNull TransferAdditionalInputsBinding additionalInputs,
      @NonNull InputEmptyBinding uploadSection, @NonNull NestedScrollView scrollView,
      @NonNull TransferHeaderView header) {
    this.rootView = rootView;
    this.divider = divider;
    this.documentUpload = documentUpload;
    this.container = container;
    this.accountInfo = accountInfo;
    this.inputSection = inputSection;
    this.additionalInputs = additionalInputs;
    this.uploadSection = uploadSection;
    this.scrollView = scrollView;
    this.header = header;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is attached with addView only when attachToParent is true.
    // bind then runs on that same root.
    View root = inflater.inflate(app.resources.LayoutIds.transferUpload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it set to the view that was not
      // found.
      id = app.resources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // payButton is found under the fixedButton id; the field and id names differ.
      id = app.resources.ViewIds.fixedButton;
      FixedButtonView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = app.resources.ViewIds.documentUpload;
      DocumentUploadFormView documentUpload = ViewBindings.findChildViewById(rootView, id);
      if (documentUpload == null) {
        break missingId;
      }

      id = app.resources.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = app.resources.ViewIds.accountInfo;
      View accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }
      // LayerButtonListBinding comes from another package, and whatever it throws for its own
      // children propagates out of this bind unchanged.
      LayerButtonListBinding binding_accountInfo = LayerButtonListBinding.bind(accountInfo);

      id = app.resources.ViewIds.inputSection;
      View inputSection = ViewBindings.findChildViewById(rootView, id);
      if (inputSection == null) {
        break missingId;
      }
      // InputSectionBinding.bind requires this view to be a LinearLayout holding an Input under
      // the extraInput id. Otherwise it throws ClassCastException or NullPointerException for that
      // inner view.
      InputSectionBinding binding_inputSection = InputSectionBinding.bind(inputSection);

      id = app.resources.ViewIds.additionalInputs;
      View additionalInputs = ViewBindings.findChildViewById(rootView, id);
      if (additionalInputs == null) {
        break missingId;
      }
      // Requires a LinearLayout holding all seven children that TransferAdditionalInputsBinding
      // looks up. If one is missing, its message names the inner id, not additionalInputs.
      TransferAdditionalInputsBinding binding_additionalInputs = TransferAdditionalInputsBinding.bind(additionalInputs);

      id = app.resources.ViewIds.uploadSection;
      View uploadSection = ViewBindings.findChildViewById(rootView, id);
      if (uploadSection == null) {
        break missingId;
      }
      // The upload section is wrapped like the other sections, found first as a plain View and
      // then bound through its own binding class.
      InputEmptyBinding binding_uploadSection = InputEmptyBinding.bind(uploadSection);

      id = app.resources.ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = app.resources.ViewIds.header;
      TransferHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with payButton third.
      return new TransferUploadBinding((FrameLayout) rootView, divider, payButton, documentUpload,
          container, binding_accountInfo, binding_inputSection, binding_additionalInputs,
          binding_uploadSection, scrollView, header);
    }
    // Only lookups made directly in this method reach here; failures inside nested binds leave
    // through their own exceptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
