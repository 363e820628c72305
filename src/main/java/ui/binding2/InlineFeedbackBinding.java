/*
 * Wraps the inline feedback layout, whose root view is itself an InlineFeedback2, so getRoot and
 * feedback return the same object. The inflate method creates the view unattached, attaches it on
 * request and calls bind. The bind method looks up no children; it only rejects null and casts.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.chat.di.LayoutIds;
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2;

/**
 * View binding for app.chat.di.LayoutIds#inlineFeedback.
 */
public final class InlineFeedbackBinding implements ViewBinding {
  @NonNull
  private final InlineFeedback2 root;

  @NonNull
  public final InlineFeedback2 feedback;

  private InlineFeedbackBinding(@NonNull InlineFeedback2 root,
      @NonNull InlineFeedback2 feedback) {
    this.root = root;
    this.feedback = feedback;
  }

  @Override
  @NonNull
  public InlineFeedback2 getRoot() {
    return root;
  }

  @NonNull
  public static InlineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false; addView attaches it only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.inlineFeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an InlineFeedback2 throws ClassCastException here.
    InlineFeedback2 feedback = (InlineFeedback2) rootView;

    return new InlineFeedbackBinding((InlineFeedback2) rootView, feedback);
  }
}
