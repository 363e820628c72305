package depositform

import android.os.Parcelable
import app.deposit3.DepositCard
import app.deposit3.DepositGoal
import kotlinx.parcelize.Parcelize

/**
 * What the new-deposit form starts from: the chosen deposit card and, when the user came from a
 * savings goal, that goal. Passed to the form as its fragment argument.
 */
@Parcelize
class DepositFormInput(
    private val depositCard: DepositCard,
    private val depositGoal: DepositGoal?,
) : Parcelable {

    fun depositCard(): DepositCard = depositCard

    fun depositGoal(): DepositGoal? = depositGoal
}
