/*
 * Declares a hook that turns a possibly null base Context into a non-null Context.
 */
package chat.usecases

import android.content.Context

interface ContextWrapperHook {
    fun wrapContext(baseContext: Context?): Context
}
