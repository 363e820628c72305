/*
 * Ties the transfer result layout to code: inflate creates the tree with no parent and passes its
 * root to bind, which fetches six required children by id in a fixed order. If one is absent, bind
 * throws at once with that child's resource name, so no half-filled binding is ever returned.
 * Screens read the toolbar, state, details container and buttons through the public fields and
 * place getRoot's LinearLayout themselves.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.buttons.Button;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;
import ge.bog.designsystem.components.pagestate.PageState;
import ge.bog.designsystem.components.toolbar.ToolbarView;

/**
 * Binding for the transfer result screen: toolbar, result state, the details list, the share and
 * save-as-template buttons and the fixed sign button.
 */
public final class ActivityTransferResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final PageState pageState;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button saveTemplateButton;

  @NonNull
  public final FixedButtonView signButton;

  private ActivityTransferResultBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarView toolbar, @NonNull PageState pageState,
      @NonNull LinearLayout detailsContainer, @NonNull Button shareButton,
      @NonNull Button saveTemplateButton, @NonNull FixedButtonView signButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pageState = pageState;
    this.detailsContainer = detailsContainer;
    this.shareButton = shareButton;
    this.saveTemplateButton = saveTemplateButton;
    this.signButton = signButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no LayoutParams, and nothing is
    // attached; the caller decides where the root goes.
    View root = inflater.inflate(ge.bog.businessbank.R.layout.activity_transfer_result, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTransferResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from toolbar to signButton, and the first absent one ends the block; a layout
    // lacking both shareButton and signButton reports shareButton only.
    missingId: {
      id = ge.bog.businessbank.R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.pageState;
      PageState pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.saveTemplateButton;
      Button saveTemplateButton = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplateButton == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.signButton;
      FixedButtonView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new ActivityTransferResultBinding((LinearLayout) rootView, toolbar, pageState,
          detailsContainer, shareButton, saveTemplateButton, signButton);
    }
    // id still holds the child whose lookup failed, and its resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
