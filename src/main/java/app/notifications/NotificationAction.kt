/*
 * Lists the actions a notification options sheet offers, each with the color and text style its
 * row is drawn with.
 */
package app.notifications

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import app.deeplink.R

public enum class NotificationAction(@ColorRes val color: Int, @StyleRes val textAppearance: Int) {
  EDIT(R.color.accent, R.style.text_primary),
  MARK_READ(R.color.accent, R.style.text_primary),
  DELETE(R.color.danger, R.style.text_danger);
}
