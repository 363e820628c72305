/*
 * Binds a scanner screen: a ConstraintLayout root holding a Button and a DecoratedBarcodeView.
 * inflate creates the screen, optionally under a parent, and passes it to bind. bind finds the
 * button and then the scanner view by id, and throws naming the first one that is absent.
 */
package binding.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ge.bog.designsystem.components.buttons.Button;

import res.LayoutIds;
import res.ViewIds;

public final class ScannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final DecoratedBarcodeView scannerView;

  private ScannerBinding(ConstraintLayout rootView, Button actionButton,
      DecoratedBarcodeView scannerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the screen with no parent and leaves it detached; root layout attributes take effect
    // only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the screen's root, which bind needs.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.scanner_view;
      DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after both views were found.
      return new ScannerBinding((ConstraintLayout) rootView, actionButton, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
