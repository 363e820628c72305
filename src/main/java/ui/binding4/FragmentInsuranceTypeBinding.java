/*
 * Gives typed access to the fragment_insurance_type layout: a RecyclerView and a fixed button
 * under a LinearLayout root. inflate inflates the layout detached and, when asked, adds the root
 * to parent itself before calling bind. bind looks up recyclerView and then fixedButton, and
 * throws naming the first one absent.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import ge.bog.designsystem.components.fixedbutton.FixedButtonView;

import ge.bog.businessbank.R;

/**
 * Binding for fragment_insurance_type: a LinearLayout root holding recyclerView, fixedButton.
 */
public final class FragmentInsuranceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixedButtonView fixedButton;

  private FragmentInsuranceTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FixedButtonView fixedButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.fixedButton = fixedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params, but attaching happens separately below, so root stays the
    // inflated view. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_insurance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceTypeBinding bind(@NonNull View rootView) {
    int id;
    // On break, id holds the id of the view that was null. For example, if recyclerView exists but
    // fixedButton does not, the message names fixedButton.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fixedButton;
      FixedButtonView fixedButton = ViewBindings.findChildViewById(rootView, id);
      if (fixedButton == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new FragmentInsuranceTypeBinding((LinearLayout) rootView, recyclerView, fixedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
