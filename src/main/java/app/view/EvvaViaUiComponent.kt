/*
 * Shows the component's summary as the title of a small-steps view. A tap builds an EvvaVia param
 * from the whole component and passes it to the listener, and nothing is sent if the listener is
 * null.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding2.SmallStepsBinding
import ge.bog.designsystem.components.smallsteps.SmallStepsView
import app.model.EvvaViaComponent
import chat.param.ChatParam
import chat.param.ParamListener

data class EvvaViaUiComponent(
    val component: EvvaViaComponent,
) : BaseUiComponent2() {
    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): SmallStepsView {
        val viewBinding = SmallStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        with(viewBinding) {
            steps.setTitle(component.evvaViaSummary)
            steps.setOnClickListener {
                onEvvaViaClicked(onComponentClickListener, this@EvvaViaUiComponent, it)
            }
            return@with
        }
        return viewBinding.root
    }

    private fun onEvvaViaClicked(
        onComponentClickListener: ParamListener?,
        originalComponent: EvvaViaUiComponent,
        dummy: View?
    ) {
        // Only the component is handed over; create decides which of its fields the param keeps.
        onComponentClickListener?.onParamSelected(
            ChatParam.EvvaViaParam.create(evvaViaComponent = originalComponent.component)
        )
    }
}
