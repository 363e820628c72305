package app.signing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.actionsheet.BaseActionSheetFragment

/**
 * Action sheet that hosts feedback pages (a signing result, a warning) under its title; the
 * subclass fills the content area in onCreateContent.
 */
abstract class FeedbackHostFragment : BaseActionSheetFragment() {

    abstract fun onCreateContent(inflater: LayoutInflater, container: ViewGroup)

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        onCreateContent(inflater, container)
    }

    /**
     * Closes the whole sheet, with whatever page it shows.
     */
    fun dismissHost() {
        dismiss()
    }
}
