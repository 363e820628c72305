/*
 * A RecyclerView adapter that shows each LoanPlanType as an action card with its title and
 * description, and passes taps back through the onItemClick lambda. The list is replaced whole
 * through setPlanTypes, and each bind wires the card's click to the plan at that position.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.ResourceIdGroupThree
import app.tint.attrColor
import app.ui.binding6.ActionCardBinding

class PlanTypeAdapter(private val onItemClick: (LoanPlanType) -> Unit) :
    RecyclerView.Adapter<PlanTypeAdapter.PlanTypeViewHolder>() {

    /**
     * Starts empty, so the list shows nothing until setPlanTypes is called.
     */
    private var planTypes: List<LoanPlanType> = emptyList()

    override fun getItemCount(): Int {
        return planTypes.size
    }

    override fun onBindViewHolder(holder: PlanTypeViewHolder, position: Int) {
        holder.bind(planTypes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActionCardBinding.inflate(inflater, parent, false)
        return PlanTypeViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPlanTypes(planTypes: List<LoanPlanType>) {
        this.planTypes = planTypes
        // Rebinds every row, because the new list replaces the old one with no per-item diff.
        notifyDataSetChanged()
    }

    inner class PlanTypeViewHolder(private val binding: ActionCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(planType: LoanPlanType) {
            // copy keeps every other field of the card's current data and overrides only the
            // title, the subtitle and the subtitle color.
            binding.root.data = binding.root.data.copy(
                title = binding.root.context.getString(planType.titleRes),
                subtitle = binding.root.context.getString(planType.descriptionRes),
                subtitleColor = attrColor(ResourceIdGroupThree.second),
            )
            // The listener is set again on every bind, so a recycled card reports the plan it is
            // showing now, not an earlier one.
            binding.root.setOnClickListener {
                onItemClicked(planType, it)
            }
        }

        private fun onItemClicked(planType: LoanPlanType, view: View) {
            onItemClick(planType)
        }
    }
}
