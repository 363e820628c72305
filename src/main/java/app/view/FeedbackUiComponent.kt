/*
 * Shows the component's message as the title of an inline feedback view with its icon hidden. The
 * click listener argument is not used, so this view sends nothing back.
 */
package app.view

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding2.InlineFeedbackBinding
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2
import app.model.ButtonComponent
import chat.param.ParamListener

data class FeedbackUiComponent(
    val component: ButtonComponent,
) : BaseUiComponent2() {
    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): InlineFeedback2 {
        val viewBinding = InlineFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        with(viewBinding) {
            feedback.setIconVisible(false)
            feedback.setTitle(component.message)
            return@with
        }
        return viewBinding.root
    }
}
