package uiext

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The support fragment manager of this activity; the activity must be a FragmentActivity.
 */
fun Activity.requireSupportFragmentManager(): FragmentManager =
    checkNotNull(this as? FragmentActivity) { "Activity $this is not a FragmentActivity" }.supportFragmentManager
