/*
 * Gives typed access to the views of the document_upload layout, whose root is a plain
 * FrameLayout. inflate builds the tree, and bind finds each required descendant by id in a fixed
 * order. Four of the found views are the roots of included layouts. Each one is passed to the bind
 * of its own binding class, and that binding object is stored instead of the raw view. The private
 * constructor only receives results that are already checked. The first absent id ends binding
 * with a NullPointerException naming it.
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

import res.LayoutIds;
import res.ViewIds;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;
import ge.bog.shared.upload.widget.DocumentUploadFormView;
import ge.bog.transfers.presentation.transfer.other.widget.TransferHeaderView;
import bindings2.LayerButtonListBinding;

public final class DocumentUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FixedButtonView submitButton;

  @NonNull
  public final DocumentUploadFormView documentUpload;

  @NonNull
  public final InlineFeedback2 documentFeedback;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayerButtonListBinding header;

  @NonNull
  public final InputSectionBinding sectionOne;

  @NonNull
  public final TransferAdditionalInputsBinding sectionTwo;

  /**
   * Holds what CertEncoder.bind returned for the view with id ViewIds.sectionThree.
   */
  @NonNull
  public final CertEncoder sectionThree;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TransferHeaderView transferHeader;

  private DocumentUploadBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull FixedButtonView submitButton, @NonNull DocumentUploadFormView documentUpload,
      @NonNull InlineFeedback2 documentFeedback, @NonNull FrameLayout container,
      @NonNull LayerButtonListBinding header, @NonNull InputSectionBinding sectionOne,
      @NonNull TransferAdditionalInputsBinding sectionTwo, @NonNull CertEncoder sectionThree,
      @NonNull NestedScrollView scrollView, @NonNull TransferHeaderView transferHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.submitButton = submitButton;
    this.documentUpload = documentUpload;
    this.documentFeedback = documentFeedback;
    this.container = container;
    this.header = header;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.scrollView = scrollView;
    this.transferHeader = transferHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; attaching happens only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentUploadBinding bind(@NonNull View rootView) {
    // Updated before each lookup. For example, when documentUpload is missing, id holds
    // ViewIds.documentUpload when the block is left.
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      FixedButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.documentUpload;
      DocumentUploadFormView documentUpload = ViewBindings.findChildViewById(rootView, id);
      if (documentUpload == null) {
        break missingId;
      }

      id = ViewIds.documentFeedback;
      InlineFeedback2 documentFeedback = ViewBindings.findChildViewById(rootView, id);
      if (documentFeedback == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Nested binds run in lookup order: header, then sectionOne, sectionTwo and sectionThree. A
      // missing id inside an earlier section throws before the later sections are checked.
      LayerButtonListBinding binding_header = LayerButtonListBinding.bind(header);

      id = ViewIds.sectionOne;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      InputSectionBinding binding_sectionOne = InputSectionBinding.bind(sectionOne);

      id = ViewIds.sectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      // Binding for the view with id ViewIds.sectionTwo. Any exception from its bind leaves this
      // method directly, without reaching the message code below.
      TransferAdditionalInputsBinding binding_sectionTwo = TransferAdditionalInputsBinding.bind(sectionTwo);

      id = ViewIds.sectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      // The sectionThree view is wrapped by CertEncoder.bind the same way as the other included
      // sections.
      CertEncoder binding_sectionThree = CertEncoder.bind(sectionThree);

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.transferHeader;
      TransferHeaderView transferHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferHeader == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast needs the root to be a
      // FrameLayout, or it throws ClassCastException.
      return new DocumentUploadBinding((FrameLayout) rootView, divider, submitButton,
          documentUpload, documentFeedback, container, binding_header, binding_sectionOne,
          binding_sectionTwo, binding_sectionThree, scrollView, transferHeader);
    }
    // Converts the id that was not found into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
