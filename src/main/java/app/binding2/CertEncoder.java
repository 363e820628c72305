package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the third section (sectionThree) included in document_upload. No code reads a child of it, so the binding
 * holds only its root; it offers no inflate method, only bind.
 */
public final class CertEncoder implements ViewBinding {
  @NonNull
  private final View rootView;

  private CertEncoder(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CertEncoder bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CertEncoder(rootView);
  }
}
