/*
 * Binds the info badge layout, a ConstraintLayout root with six required children: title,
 * subtitle, icon, text badge, layer and info badge. inflate creates a detached root from the
 * layout named info_badgeConstraintLayout, attaches it only when asked, and binds it. bind
 * resolves the children one by one in that order and stops at the first that is absent, reporting
 * it by resource name. The root is cast only after all six are found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.infobadge.InfoBadgeView;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.designsystem.components.textbadge.TextBadgeView;

public final class InfoBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextBadgeView textBadge;

  @NonNull
  public final LayerView layerView;

  @NonNull
  public final InfoBadgeView infoBadge;

  private InfoBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView iconImage, @NonNull TextBadgeView textBadge,
      @NonNull LayerView layerView, @NonNull InfoBadgeView infoBadge) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.textBadge = textBadge;
    this.layerView = layerView;
    this.infoBadge = infoBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root, which is what bind receives; adding it
    // to parent is left to the flag.
    View root = inflater.inflate(LayoutIds.info_badgeConstraintLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBadgeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several views are missing: only the first
    // null is ever named.
    missingId: {
      id = ViewIds.info_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.info_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.info_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.info_text_badge;
      // A view with this id of a class other than TextBadgeView throws ClassCastException at this
      // assignment instead of the missing-view error.
      TextBadgeView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = ViewIds.info_layer;
      LayerView layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = ViewIds.info_badge_view;
      // This is the final lookup; once it succeeds no null field can reach the constructor.
      InfoBadgeView infoBadge = ViewBindings.findChildViewById(rootView, id);
      if (infoBadge == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all six lookups, so a wrong root type is only detected
      // after every child has been found.
      return new InfoBadgeBinding((ConstraintLayout) rootView, titleText, subtitleText, iconImage,
          textBadge, layerView, infoBadge);
    }
    // Uses the id left by the failing lookup to build a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
