/*
 * Binds an existing ChipGroup root and its two Chip children. No inflate is offered, so the caller
 * supplies a view already built with this structure. bind resolves firstChip then secondChip and
 * throws naming the first one not found.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.ResourceIdGroupFive;
import ge.bog.designsystem.components.chips.Chip;
import ge.bog.designsystem.components.chips.ChipGroup;

public final class ChipGroupBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final Chip secondChip;

  private ChipGroupBinding(@NonNull ChipGroup rootView, @NonNull Chip firstChip,
      @NonNull Chip secondChip) {
    this.rootView = rootView;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the chip that failed, e.g. secondChip's id when only the first chip
    // exists. The message below resolves that id to its resource name.
    missingId: {
      id = ResourceIdGroupFive.firstChip;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = ResourceIdGroupFive.secondChip;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      return new ChipGroupBinding((ChipGroup) rootView, firstChip, secondChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
