/*
 * Sets window flags on a dialog fragment's window or an activity's window: keep-screen-on,
 * edge-to-edge drawing with a transparent status bar, and secure marking for dialogs. Each public
 * method reads the window at call time and does nothing when it is null. As a result, the dialog
 * methods only take effect once the dialog exists.
 */
package app.common

import android.app.Activity
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.DialogFragment

object ScreenFlagsHelper {

  private fun setWindowKeepScreenOn(window: Window?, keepOn: Boolean) {
    if (window != null) {
      if (keepOn) {
        window.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON)
      } else {
        window.clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON)
      }
    }
  }

  fun setDialogKeepScreenOn(dialogFragment: DialogFragment, keepOn: Boolean) {
    val dialog = dialogFragment.dialog
    setWindowKeepScreenOn(dialog?.window, keepOn)
  }

  fun applyFullscreen(activity: Activity, keepScreenOn: Boolean) {
    val window = activity.window
    if (window != null) {
      setWindowKeepScreenOn(window, keepScreenOn)
      // Translucent status must be cleared and system bar backgrounds enabled, or the status bar
      // colour set below is ignored.
      window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // A colour of 0 is fully transparent.
      window.statusBarColor = 0
      // These flags lay content out behind the status bar while keeping the insets stable.
      window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE
          or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
      window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
  }

  /**
   * Marks the dialog's window secure while disable is true, so it is left out of screenshots and
   * screen recordings; false clears the mark.
   */
  fun disableScreenRecording(dialogFragment: DialogFragment, disable: Boolean) {
    val window = dialogFragment.dialog?.window ?: return
    if (disable) {
      window.addFlags(LayoutParams.FLAG_SECURE)
    } else {
      window.clearFlags(LayoutParams.FLAG_SECURE)
    }
  }
}
