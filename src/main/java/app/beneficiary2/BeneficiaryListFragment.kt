/*
 * Action sheet that lists the beneficiaries passed in through its arguments and, when one is
 * tapped, returns it through the FragmentManager result API and closes. A caller builds it with
 * newInstance and calls registerListener on the FragmentManager that will host it.
 * publishSelection posts the result under a fixed request key, and dispatchResult unpacks it and
 * calls the listener. The binding exists only between inflateContent and onDestroyView.
 */
package app.beneficiary2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.ui.actionsheet.BaseActionSheetFragment
import ui.binding4.RecyclerListBinding as BeneficiaryListBinding
import app.ui.ext.putParcelableList
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import transferinfo.BeneficiaryInfoByIdentification
import resources.R

class BeneficiaryListFragment : BaseActionSheetFragment() {

    /**
     * Throws if used before inflateContent or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    private var _binding: BeneficiaryListBinding? = null

    private val adapter = BeneficiaryAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree alive.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passing true attaches the layout straight into the container supplied by the base sheet.
        _binding = BeneficiaryListBinding.inflate(inflater, container, true)
    }

    /**
     * Read from arguments on first access only; a sheet created without newInstance fails here
     * with IllegalArgumentException.
     */
    private val beneficiaryList: List<BeneficiaryInfoByIdentification> by lazy {
        arguments?.getParcelableArrayList(KEY_BENEFICIARY_LIST)
            ?: throw IllegalArgumentException("Can't find beneficiary list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.beneficiary_list_title))

        binding.recyclerView.apply {
            adapter = this@BeneficiaryListFragment.adapter
            val divider = requireNotNull(ContextCompat.getDrawable(context, R.drawable.list_divider))
            addItemDecoration(LinearDividerItemDecoration(divider, true, false))
        }

        adapter.submitList(beneficiaryList)
        // Order relative to submitList does not matter, because the adapter reads listener only
        // when a row is clicked.
        adapter.listener = BeneficiarySelectListener {
            publishSelection(it)
        }
    }

    private fun publishSelection(beneficiaryInfoByIdentification: BeneficiaryInfoByIdentification) {
        val result = Bundle().apply {
            putParcelable(KEY_SELECTED_BENEFICIARY, beneficiaryInfoByIdentification)
        }
        // The result is posted before dismiss, and the registered listener receives it once its
        // lifecycle owner is at least started.
        setFragmentResult(REQUEST_KEY_BENEFICIARY_SELECT, result)
        dismiss()
    }

    companion object {
        private const val REQUEST_KEY_BENEFICIARY_SELECT = "select_beneficiary"
        private const val KEY_BENEFICIARY_LIST = "beneficiaryList"
        private const val KEY_SELECTED_BENEFICIARY = "selectedBeneficiary"

        @JvmStatic
        fun newInstance(beneficiaryList: List<BeneficiaryInfoByIdentification>): BeneficiaryListFragment {
            return BeneficiaryListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableList(KEY_BENEFICIARY_LIST, beneficiaryList)
                }
            }
        }

        @JvmStatic
        fun registerListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: BeneficiarySelectListener
        ) {
            // FragmentManager keeps one listener per request key, so a second registration
            // replaces the first.
            fragmentManager.setFragmentResultListener(REQUEST_KEY_BENEFICIARY_SELECT, lifecycleOwner) { requestKey, result ->
                dispatchResult(listener, requestKey, result)
            }
        }

        /**
         * Results under other keys are ignored, and a result without the selection throws instead
         * of calling the listener.
         */
        private fun dispatchResult(listener: BeneficiarySelectListener, requestKey: String, result: Bundle) {
            when (requestKey) {
                REQUEST_KEY_BENEFICIARY_SELECT -> {
                    val selectedBeneficiary =
                        result.getParcelable<BeneficiaryInfoByIdentification>(KEY_SELECTED_BENEFICIARY)
                            ?: throw IllegalArgumentException("Can't find selected beneficiary")
                    listener.onBeneficiarySelected(selectedBeneficiary)
                }
            }
        }
    }
}
