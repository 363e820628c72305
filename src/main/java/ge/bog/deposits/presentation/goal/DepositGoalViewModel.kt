/*
 * Contract for a view model that decides whether a deposit's goal card is eligible; State is
 * either Ineligible or Eligible, carrying a goal that may be null.
 */
package ge.bog.deposits.presentation.goal

import androidx.lifecycle.LiveData
import app.deposit3.DepositCard
import app.deposit3.DepositDetails
import app.deposit3.DepositGoal

interface DepositGoalViewModel {

	val depositGoal:DepositGoal?
	val state: LiveData<State>

	fun isDetailsEligible(depositDetails:DepositDetails): Boolean

	fun isCardEligible(depositCard: DepositCard?, depositGoal: DepositGoal?):Boolean

	sealed class State {
		object Ineligible: State()
		data class Eligible(val depositGoal: DepositGoal?):State()

	}
}
