/*
 * Decides whether a deposit may carry a goal, and only ENLARG and ENLARGC product types qualify.
 * Each check sets state to Eligible or Ineligible and returns the same answer. depositGoal later
 * reads the goal back from that state.
 */
package ge.bog.deposits.presentation.goal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deposit3.DepositCard
import app.deposit3.DepositDetails
import app.deposit3.DepositGoal
import app.deposit3.PlanType
import ge.bog.deposits.presentation.goal.DepositGoalViewModel.State

class DepositGoalEligibility : DepositGoalViewModel {

    private val stateLiveData = MutableLiveData<State>()

    override val state: LiveData<State> get() = stateLiveData

    override fun isCardEligible(
        depositCard: DepositCard?,
        depositGoal: DepositGoal?
    ): Boolean {
        val isEligible = enlargeTypes.contains(depositCard?.cibProdType)
        // LiveData.value may only be set on the main thread, so checks must run there. A null card
        // gives a null type and ends Ineligible.
        stateLiveData.value = if (isEligible) State.Eligible(depositGoal) else State.Ineligible
        return isEligible
    }

    /**
     * Null before any check, after an ineligible one, or when the eligible state holds no goal.
     */
    override val depositGoal: DepositGoal? get() {
        val currentState = stateLiveData.value
        if (currentState is State.Eligible) {
            return currentState.depositGoal
        }
        return null
    }

    override fun isDetailsEligible(depositDetails: DepositDetails): Boolean {
        // Details also need goal info. If that info holds a null goal, the state is still Eligible
        // but carries no goal.
        val isEligible =
            enlargeTypes.contains(PlanType.fromValue(depositDetails.prodType)) &&
                    depositDetails.depositGoalInfo != null
        stateLiveData.value = if (isEligible) State.Eligible(depositDetails.depositGoalInfo?.depositGoal) else State.Ineligible
        return isEligible
    }

    companion object {
        private val enlargeTypes = setOf(PlanType.ENLARG, PlanType.ENLARGC)
    }
}
