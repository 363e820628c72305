/*
 * Builds a two-field date range form: the first input picks the start date and the second picks
 * the end date, each with its own hint. A tap on either input sends the listener a calendar range
 * param. The param carries the component's payload format, its date pattern and a callback that
 * writes the chosen date into the tapped input. Picking a start date never changes the end field,
 * and with no listener taps do nothing.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.binding2.InputFormBinding
import ge.bog.designsystem.components.input.Input
import java.text.SimpleDateFormat
import java.util.Date
import app.model.CalendarRangeComponent
import chat.param.ChatParam
import chat.param.ParamListener

data class CalendarRangeUiComponent(
    val component: CalendarRangeComponent,
) : BaseUiComponent() {
    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): LinearLayout {
        val viewBinding = InputFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        with(viewBinding) {
            firstInput.setHint(component.startDateTitle)
            secondInput.setHint(component.endDateTitle)
            // Each call captures its own isStart flag and input, which is how a chosen date
            // returns to the field that was tapped.
            bindDatePicker(isStart = true, selector = firstInput, onComponentClickListener = onComponentClickListener)
            bindDatePicker(isStart = false, selector = secondInput, onComponentClickListener = onComponentClickListener)
            return@with
        }
        return viewBinding.root
    }

    private fun bindDatePicker(
        isStart: Boolean,
        selector: Input,
        onComponentClickListener: ParamListener?
    ) {
        selector.setOnClickListener {
            onDateFieldClicked(
                onComponentClickListener = onComponentClickListener,
                isStart = isStart,
                originalComponent = this@CalendarRangeUiComponent,
                selector = selector,
                it = it
            )
        }
    }

    private fun onDateFieldClicked(
        onComponentClickListener: ParamListener?,
        isStart: Boolean,
        originalComponent: CalendarRangeUiComponent,
        selector: Input,
        it: View?
    ) {
        // The callback receives epoch milliseconds and formats them with datePattern, not
        // payloadFormat, so the shown text follows the display pattern.
        onComponentClickListener?.onParamSelected(
            ChatParam.CalendarRangeParam(
                isStartDate = isStart,
                rangeFormat = originalComponent.component.payloadFormat,
                datePattern = originalComponent.component.datePattern,
                onDateChosen = {
                    selector.setInputText(SimpleDateFormat(originalComponent.component.datePattern).format(Date(it)))
                }
            )
        )
    }


}
