/*
 * Holds the recipient inputs of a foreign transfer section once its root view already exists in a
 * larger tree: bind receives that root, looks up six Input children in a fixed order and wraps
 * them, with the root, in a holder of final fields. Form code reads and fills the inputs through
 * those fields. Nothing here inflates a layout, so the binding is only valid for a root whose
 * layout contains all six ids.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.input.Input;

/**
 * Binding for the third section (sectionThree) included in document_upload: the recipient of a
 * foreign transfer (name, bank and intermediary bank SWIFT codes, country, city and address). It
 * offers no inflate method, only bind.
 */
public final class CertEncoder implements ViewBinding {
  /**
   * The section root; bind casts it to LinearLayout, so a different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Input recipientNameInput;

  @NonNull
  public final Input recipientBankCodeInput;

  @NonNull
  public final Input intermediaryBankCodeInput;

  @NonNull
  public final Input recipientCountryNameSelect;

  @NonNull
  public final Input recipientCityNameInput;

  @NonNull
  public final Input recipientAddressInput;

  /**
   * Called only from bind after every lookup has succeeded, so each field is non-null for the
   * binding's whole life.
   */
  private CertEncoder(@NonNull LinearLayout rootView, @NonNull Input recipientNameInput,
      @NonNull Input recipientBankCodeInput, @NonNull Input intermediaryBankCodeInput,
      @NonNull Input recipientCountryNameSelect, @NonNull Input recipientCityNameInput,
      @NonNull Input recipientAddressInput) {
    this.rootView = rootView;
    this.recipientNameInput = recipientNameInput;
    this.recipientBankCodeInput = recipientBankCodeInput;
    this.intermediaryBankCodeInput = intermediaryBankCodeInput;
    this.recipientCountryNameSelect = recipientCountryNameSelect;
    this.recipientCityNameInput = recipientCityNameInput;
    this.recipientAddressInput = recipientAddressInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * All six inputs are required; the first missing one is reported by its resource name.
   */
  @NonNull
  public static CertEncoder bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on a break it names exactly the child that came
    // back null.
    int id;
    missingId: {
      id = ge.bog.businessbank.R.id.recipientNameInput;
      Input recipientNameInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.recipientBankCodeInput;
      Input recipientBankCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientBankCodeInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.intermediaryBankCodeInput;
      Input intermediaryBankCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (intermediaryBankCodeInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.recipientCountryNameSelect;
      Input recipientCountryNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (recipientCountryNameSelect == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.recipientCityNameInput;
      Input recipientCityNameInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientCityNameInput == null) {
        break missingId;
      }

      id = ge.bog.businessbank.R.id.recipientAddressInput;
      Input recipientAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientAddressInput == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all six inputs
      // were found.
      return new CertEncoder((LinearLayout) rootView, recipientNameInput, recipientBankCodeInput,
          intermediaryBankCodeInput, recipientCountryNameSelect, recipientCityNameInput,
          recipientAddressInput);
    }
    // getResourceName gives the readable resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
