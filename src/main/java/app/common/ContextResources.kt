package app.common

import android.content.Context
import android.util.Size
import androidx.annotation.StringRes
import app.ui.ext.getScreenSize

/**
 * [DisplayResources] implementation suitable for anything that inherits Context.
 *
 */
class ContextResources(private val context: Context) : DisplayResources {

    /**
     * @inheritDoc
     *
     * Dimensions are dependent on which [Context] this instance is attached to.
     */
    override val size: Size
        get() = context.getScreenSize()

    /**
     * Strings resolve against this Context's configuration, so locale follows whichever Context
     * was passed in.
     */
    override fun getString(@StringRes resId: Int): String = context.getString(resId)
}
