package app.evvavia

import android.view.View

interface InsetHandler {

    /**
     * Root view an implementation supplies to EvvaViaView.
     */
    val view: View

    // Does nothing unless an implementation reserves space for the bottom inset.
    fun setBottomSpace(left: Int, top: Int, right: Int, bottom: Int) {
    }
}
