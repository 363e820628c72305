/*
 * newInstance stores the plan list in the arguments bundle, and planTypes reads it back the first
 * time onViewCreated runs. onViewCreated hands the list to PlanTypeAdapter, whose click callback
 * onSelected publishes the tapped plan under "loan_offered_plan_picked" and closes the sheet. On
 * the caller's side, show registers a listener for that key on the given FragmentManager and does
 * not add the sheet itself. The listener unpacks the bundle and passes the plan to
 * OnPlanPickedListener.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.resources.ids.ResourceIdGroupSix
import app.ui.actionsheet.BaseActionSheetFragment
import app.ui.binding6.RecyclerBinding
import app.ui.ext.getParcelableList

/**
 * Action sheet that lists the offered plan types and reports the tapped one back through the
 * fragment result API under "loan_offered_plan_picked". Instances should come from newInstance
 * so the arguments bundle is set.
 */
class OfferedPlanPickerFragment : BaseActionSheetFragment() {

    /**
     * Lazy, so one adapter instance holds the click callback for the fragment's whole life, even
     * when the view is recreated.
     */
    private val adapter by lazy {
        PlanTypeAdapter(::onSelected)
    }

    /**
     * Throws IllegalArgumentException on first access if the arguments bundle or its
     * "offered_plan_types" entry is missing, which is the case when the fragment is built without
     * newInstance.
     */
    private val planTypes: List<LoanPlanType> by lazy {
        val arguments = arguments ?: throw IllegalArgumentException("Invalid arguments")
        arguments.getParcelableList<LoanPlanType>("offered_plan_types") ?: throw IllegalArgumentException(
            "Invalid arguments"
        )
    }

    private var binding: RecyclerBinding? = null
    /**
     * The !! throws if read before inflateContent or after onDestroyView, so only use it while the
     * view exists.
     */
    private val binding2: RecyclerBinding
        get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passes true, so the inflated list is attached to the sheet's container right away.
        binding = RecyclerBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(context?.getString(ResourceIdGroupSix.planPickerTitle))
        binding2.root.adapter = adapter
        adapter.setPlanTypes(planTypes)
    }

    private fun onSelected(planType: LoanPlanType) {
        // The request key and the bundle key must match the strings read in show, or the listener
        // never receives the plan.
        setFragmentResult(
            "loan_offered_plan_picked", bundleOf(
                "selected_offered_plan_type" to planType,
            )
        )
        dismiss()
    }

    fun interface OnPlanPickedListener {
        fun onPlanPicked(planType: LoanPlanType)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            planTypes: List<LoanPlanType>,
        ): OfferedPlanPickerFragment {
            return OfferedPlanPickerFragment().apply {
                arguments = bundleOf(
                    "offered_plan_types" to planTypes,
                )
            }
        }

        // Registers the listener that receives the plan picked in this sheet
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: OnPlanPickedListener
        ) {
            // Setting a listener again for the same key replaces the previous one, and the
            // listener only receives results while lifecycleOwner is at least STARTED.
            fragmentManager.setFragmentResultListener(
                "loan_offered_plan_picked",
                lifecycleOwner,
                FragmentResultListener { requestKey, result ->
                    when (requestKey) {
                        "loan_offered_plan_picked" -> {
                            // Throws if the result bundle arrives without the selected plan.
                            var planType =
                                result.getParcelable<LoanPlanType>("selected_offered_plan_type")
                                    ?: throw IllegalArgumentException("Can't find selected offered plan")
                            listener.onPlanPicked(planType)
                        }
                    }
                })
        }
    }
}
