package picker

import app.form.model.ServiceParameterInputFieldOption
import bottomsheet.BaseBottomSheetFragment

/**
 * Bottom sheet listing the options of a select field of a payment form; the picked option goes to
 * the listener set with [setOnOptionSelected].
 */
class OptionPickerSheet : BaseBottomSheetFragment<ServiceParameterInputFieldOption>() {

    fun setOnOptionSelected(listener: (ServiceParameterInputFieldOption) -> Unit) {
        setOnItemClickListener(listener)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String?,
            options: List<ServiceParameterInputFieldOption>,
        ) = OptionPickerSheet().apply {
            arguments = BaseBottomSheetFragment.createArguments(title, options)
        }
    }
}
