/*
 * Returns a view binding's root view as a plain View.
 */
package app.ui.ext

import android.view.View
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> T.findRootView(): View {
    return root
}
