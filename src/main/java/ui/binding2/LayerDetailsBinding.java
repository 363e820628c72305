/*
 * Binds a layer layout whose LayerView root holds matching leading and trailing groups, each made
 * of an icon, a LinearLayout container and a text, all required. The inflate method creates the
 * view unattached, optionally adds it to the parent, and calls bind. The bind method resolves the
 * leading icon, container and text, then the trailing icon, container and text, and throws
 * NullPointerException naming the first id that is missing.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewResIds;
import ge.bog.designsystem.components.layersandshadows.LayerView;

/**
 * View binding for app.chat.di.LayoutIds#layerDetails.
 */
public final class LayerDetailsBinding implements ViewBinding {
  @NonNull
  private final LayerView root;

  @NonNull
  public final AppCompatImageView leadingIcon;

  /**
   * The container and the text are found by separate lookups; nothing here checks that the text
   * sits inside the container.
   */
  @NonNull
  public final LinearLayout leadingContainer;

  @NonNull
  public final AppCompatTextView leadingText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final LinearLayout trailingContainer;

  @NonNull
  public final AppCompatTextView trailingText;

  private LayerDetailsBinding(@NonNull LayerView root, @NonNull AppCompatImageView leadingIcon,
      @NonNull LinearLayout leadingContainer, @NonNull AppCompatTextView leadingText,
      @NonNull AppCompatImageView trailingIcon, @NonNull LinearLayout trailingContainer,
      @NonNull AppCompatTextView trailingText) {
    this.root = root;
    this.leadingIcon = leadingIcon;
    this.leadingContainer = leadingContainer;
    this.leadingText = leadingText;
    this.trailingIcon = trailingIcon;
    this.trailingContainer = trailingContainer;
    this.trailingText = trailingText;
  }

  @Override
  @NonNull
  public LayerView getRoot() {
    return root;
  }

  @NonNull
  public static LayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the view parentless, and addView attaches it only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(LayoutIds.layerDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any null lookup to the shared error path, and id still holds the id
    // that failed.
    missingId: {
      id = ViewResIds.leadingIcon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewResIds.leadingContainer;
      LinearLayout leadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadingContainer == null) {
        break missingId;
      }

      id = ViewResIds.leadingText;
      AppCompatTextView leadingText = ViewBindings.findChildViewById(rootView, id);
      if (leadingText == null) {
        break missingId;
      }

      // The trailing side is searched only after all three leading views resolve, so a missing
      // leading view is reported even if trailing views are missing too.
      id = ViewResIds.trailingIcon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ViewResIds.trailingContainer;
      LinearLayout trailingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailingContainer == null) {
        break missingId;
      }

      id = ViewResIds.trailingText;
      AppCompatTextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      // The root is cast to LayerView only after all six children are found; any other root class
      // then fails with ClassCastException.
      return new LayerDetailsBinding((LayerView) rootView, leadingIcon, leadingContainer,
          leadingText, trailingIcon, trailingContainer, trailingText);
    }
    // Example: if the leading views and trailingIcon resolve but trailingContainer does not, id
    // equals trailingContainer and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
