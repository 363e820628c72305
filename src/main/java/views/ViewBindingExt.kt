package views

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The top view of [binding]'s layout; the settings tab adds its child screens over it by its id.
 */
fun findRootView(binding: ViewBinding): View = binding.root
