/*
 * Binds the chip input layout, which places a ChipGroup, two Input fields and a ConstraintLayout
 * Guideline under a parent the caller supplies. inflateInto adds the layout's views directly into
 * that parent and binds the parent itself, so the binding's root is the parent view and not a view
 * created from the layout. bind checks four ids in order and throws for the first one that is
 * absent.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.designsystem.components.chips.ChipGroup;
import ge.bog.designsystem.components.input.Input;

import ge.bog.shared.SharedIds;
import ge.bog.shared.SharedLayouts;

public final class ChipInputBinding implements ViewBinding {
  private final View rootView;

  public final ChipGroup chipGroup;

  public final Input firstInput;

  public final Guideline guideline;

  public final Input secondInput;

  private ChipInputBinding(View rootView, ChipGroup chipGroup, Input firstInput, Guideline guideline,
      Input secondInput) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.firstInput = firstInput;
    this.guideline = guideline;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipInputBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here, with
    // a message naming the argument, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the result is ignored and
    // parent is what bind searches.
    inflater.inflate(SharedLayouts.chip_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ChipInputBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = SharedIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = SharedIds.first_input;
      Input firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = SharedIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = SharedIds.second_input;
      Input secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // rootView is kept uncast because it is whatever parent the caller passed in.
      return new ChipInputBinding(rootView, chipGroup, firstInput, guideline, secondInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
