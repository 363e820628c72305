/*
 * A bottom sheet that lets the user pick one insurance type from a list passed in its arguments,
 * with a prior choice preselected. Callers build it with newInstance and receive the outcome
 * through registerResultListener, which uses the Fragment Result API. Selection changes from the
 * adapter enable the confirm button and relabel it. Confirm returns the adapter's current
 * selection, and delete returns null. Both paths post a result bundle and then dismiss the sheet.
 */
package insurance.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.cardorder.FeeFormatter
import app.order.InsuranceType
import app.order.isPositive
import app.ui.ext.getParcelableList
import app.ui.ext.putParcelableList
import resources.StringResources
import kotlin.jvm.JvmStatic
import ui.binding4.FragmentInsuranceTypeBinding
import ui.view.SheetDialogFragment

private const val ARG_INSURANCE_TYPES = "insurance_types"
/**
 * This key is used both for the argument and for the result bundle entry that
 * registerResultListener reads back.
 */
private const val ARG_SELECTED_INSURANCE_TYPE = "selected_insurance_type"
private const val REQUEST_KEY = "select_insurance_type"

class InsuranceTypeFragment : SheetDialogFragment() {

    private var binding: FragmentInsuranceTypeBinding? = null

    /**
     * Valid only from inflateContent until onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val requiredBinding: FragmentInsuranceTypeBinding
        get() = binding!!

    /**
     * Read once from the arguments. If the list is missing, requireNotNull throws
     * IllegalArgumentException with this message.
     */
    private val insuranceTypes: List<InsuranceType> by lazy {
        requireNotNull(arguments?.getParcelableList(ARG_INSURANCE_TYPES)) { "Insurance types == null" }
    }

    private val selectedInsuranceType: InsuranceType? by lazy {
        arguments?.getParcelable(ARG_SELECTED_INSURANCE_TYPE)
    }

    /**
     * Created once per fragment instance. Its listener touches the binding, so callbacks must
     * arrive while the view exists.
     */
    private val adapter: InsuranceTypeAdapter by lazy {
        InsuranceTypeAdapter().apply {
            listener = InsuranceTypeAdapter.OnInsuranceTypeClickListener { insuranceType ->
                updateConfirmButton(insuranceType)
            }
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = FragmentInsuranceTypeBinding.inflate(inflater, container, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(StringResources.title))
        requiredBinding.recyclerView.apply {
            adapter = this@InsuranceTypeFragment.adapter
            itemAnimator = null
        }
        requiredBinding.fixedButton.apply {
            // Stays disabled until the adapter reports a non-null selection through
            // updateConfirmButton.
            button.isEnabled = false
            button.setOnClickListener {
                returnResult(adapter.selectedInsuranceType)
            }
            deleteButton.setButtonText(getString(StringResources.clearButtonText))
            deleteButton.setOnClickListener {
                returnResult(null)
            }
        }
        // After the list commits, the adapter calls the listener even for a null selection, so the
        // button's text and enabled state are set from the start.
        adapter.submitListWithSelection(insuranceTypes, selectedInsuranceType)
    }

    private fun updateConfirmButton(insuranceType: InsuranceType?) {
        requiredBinding.fixedButton.button.apply {
            isEnabled = insuranceType != null
            setButtonText(buildString {
                append(getString(StringResources.confirmButtonText))
                val amount = insuranceType?.commisAmount
                // For example, with a selection whose amount satisfies isPositive, the label
                // becomes the confirm text, then " - ", then the formatted fee. With no selection
                // the amount is null, and the label is just the confirm text.
                if (amount.isPositive()) {
                    append(" - ")
                    append(FeeFormatter.format(context, amount, false))
                }
            })
        }
    }

    private fun returnResult(insuranceType: InsuranceType?) {
        // A null value in the bundle means the user cleared the choice.
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(ARG_SELECTED_INSURANCE_TYPE to insuranceType)
        )
        dismiss()
    }

    /**
     * Receives the chosen type, or null when the user pressed delete.
     */
    fun interface OnInsuranceTypeSelectedListener {
        fun onInsuranceTypeChosen(insuranceType: InsuranceType?)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            insuranceTypes: List<InsuranceType>,
            selectedInsuranceType: InsuranceType?,
        ): InsuranceTypeFragment {
            return InsuranceTypeFragment().apply {
                arguments = Bundle().apply {
                    putParcelableList(ARG_INSURANCE_TYPES, insuranceTypes)
                    // The selection may be null, and a null is stored as-is, so
                    // selectedInsuranceType reads back null.
                    putParcelable(ARG_SELECTED_INSURANCE_TYPE, selectedInsuranceType)
                }
            }
        }

        @JvmStatic
        fun registerResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            requestKey: String = REQUEST_KEY,
            listener: OnInsuranceTypeSelectedListener,
        ) {
            // The listener is active only while lifecycleOwner is at least started. returnResult
            // always sends under REQUEST_KEY, so a listener registered with another key does not
            // receive this sheet's results.
            fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { pRequestKey, result ->
                if (pRequestKey == requestKey) {
                    listener.onInsuranceTypeChosen(result.getParcelable(ARG_SELECTED_INSURANCE_TYPE))
                }
            }
        }
    }
}
