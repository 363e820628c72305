/*
 * Adds two inputs to the base filter screen, one picking an application type and the other a
 * creator, each through a SigningFilterActionSheet. Choices are written straight into
 * filterParams, fillFields shows the stored values again, and resetFilters clears both inputs
 * after the base reset.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TwoInputBinding
import app.signing.PaymentRecipient
import app.signing4.FilterListType
import app.signing4.SigningFilterActionSheet

internal class SigningFilterFragment : BaseFilterFragment() {
    private var _binding: TwoInputBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding: TwoInputBinding
        get() {
            return _binding!!
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // super.onCreateView must run first so that baseBinding exists; the inputs are attached
        // into its content layout, while the base view is what gets returned.
        _binding = TwoInputBinding.inflate(inflater, baseBinding.contentLayout, true)
        return result
    }

    override fun fillFields() {
        super.fillFields()
        // A null value leaves the input as it is.
        filterParams.descriptionKey?.let { binding.firstInput.setInputText(it) }
        filterParams.clientShort?.let { binding.secondInput.setInputText(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseBinding.headerLayout.visibility = View.GONE

        with(binding) {
            firstInput.registerActionSheet(
                SigningFilterActionSheet.newInstance(FilterListType.APPLICATION_TYPE)
            ) {
                // The cast throws ClassCastException if the sheet returns anything other than an
                // ApplicationType.
                val type = (it as PaymentRecipient.ApplicationType)
                filterParams.appTypeName = type.appTypeName
                filterParams.descriptionKey = type.descriptionKey
            }
            secondInput.registerActionSheet(
                SigningFilterActionSheet.newInstance(FilterListType.APPLICATION_CREATOR)
            ) {
                val creator = (it as PaymentRecipient.Creator)
                filterParams.clientShort = creator.clientShort
                filterParams.userId = creator.userId
            }
        }
    }

    override fun resetFilters() {
        super.resetFilters()
        binding.secondInput.clearInput()
        binding.firstInput.clearInput()
    }
}
