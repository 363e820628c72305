/*
 * Shows a list of loan actions as buttons in a RecyclerView and forwards taps on enabled ones to a
 * single listener. The list is replaced whole through setLoanActions, which redraws every row. The
 * listener is read at tap time, so it may be set before or after the data.
 */
package ge.bog.loans.presentation.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding6.ButtonBinding2

class LoanActionsAdapter : RecyclerView.Adapter<LoanActionsAdapter.LoanActionViewHolder>() {

    private var loanActions = emptyList<LoanAction>()
    /**
     * Null until set; taps before then are dropped.
     */
    private var clickListener: LoanActionClickListener? = null

    override fun getItemCount(): Int = loanActions.size

    override fun onBindViewHolder(holder: LoanActionViewHolder, position: Int) {
        holder.bind(loanActions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanActionViewHolder {
        val binding = ButtonBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoanActionViewHolder(binding)
    }

    inner class LoanActionViewHolder(private val binding: ButtonBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(loanAction: LoanAction) {
            with(binding.root) {
                buttonText = context.getString(loanAction.buttonTextResId)
                buttonIcon = AppCompatResources.getDrawable(context, loanAction.buttonIconResId)
                isEnabled = loanAction.isEnabled
                setOnClickListener {
                    // The enabled check is repeated here because the click listener is attached to
                    // every button, disabled or not.
                    if (loanAction.isEnabled) {
                        clickListener?.onLoanActionClick(loanAction)
                    }
                }
            }
        }
    }

    fun setLoanActions(result: List<LoanAction>) {
        loanActions = result
        // Without diffing, every row is rebound even when only one action changed.
        notifyDataSetChanged()
    }

    fun setLoanActionClickListener(loanActionClickListener: LoanActionClickListener) {
        clickListener = loanActionClickListener
    }

    fun interface LoanActionClickListener {
        fun onLoanActionClick(loanAction: LoanAction)
    }
}
