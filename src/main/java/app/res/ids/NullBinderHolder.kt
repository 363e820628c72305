/*
 * Supplies a LiveStringBinder that creates no binding: both bind methods return null for every
 * fragment or activity.
 */
package app.res.ids

import android.content.Context
import androidx.lifecycle.LifecycleOwner

object NullBinderHolder {
    val nullBinder: LiveStringBinder = object : LiveStringBinder() {
        override fun createBinding(
            context: Context,
            lifecycleOwner: LifecycleOwner
        ): LiveStringBinding? = null
    }
}
