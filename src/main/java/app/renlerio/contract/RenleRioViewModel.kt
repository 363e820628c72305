/*
 * Drives a loan contract confirmation page. Loan work goes to the LoanEvvaViaViewModel delegate
 * and profiling to the TmxProfiling delegate, while this class tracks the terms checkbox. Form
 * validity mirrors the checkbox through a MediatorLiveData that starts false. Confirm and submit
 * both send a copy of the input loan carrying the current getEvvaViaId value. sendProfiling must
 * run before startProfiling, which stores the returned session id.
 */
package app.renlerio.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.loan7.EvvaVia
import app.ui.ext.requireValue
import ge.bog.shared.base.BaseViewModel
import loan.evvavia.LoanEvvaViaViewModel
import profiling.ProfilingScreen
import tmx.TmxProfiling
import signing.ConfirmationModel
import ui.loan.LoanStatusUpdates

class RenleRioViewModel(
    private val input: GarreZoInput,
    private val renleRioEventPoster: LoanStatusUpdates,
    private val selveViaDelegate: LoanEvvaViaViewModel,
    private val solneDor: TmxProfiling
) : BaseViewModel(), LoanEvvaViaViewModel by selveViaDelegate, TmxProfiling by solneDor {
    private val checkedState = MutableLiveData<Boolean>(false)
    private val formValidState = MediatorLiveData<Boolean>()

    init {
        formValidState.value = false
        bindDelegate(selveViaDelegate, input.loanEvvaVia)
        bindDelegate(solneDor)

        // MediatorLiveData forwards source changes only while it has active observers, so
        // isFormValid can lag unless getFormValidLiveData is observed.
        formValidState.addSource(checkedState) {
            onCheckedStateChanged(it)
        }
    }

    private fun buildEvvaViaRequest(): EvvaVia.LoanEvvaVia {
        // The copy is built fresh on each call, so the id is read when the user confirms or
        // submits, and input is left unchanged.
        return input.loanEvvaVia.copy(fileId = getEvvaViaId())
    }

    private fun onCheckedStateChanged(checked: Boolean?) {
        updateFormValidity()
    }

    private fun updateFormValidity() {
        // A null checkbox value counts as not valid.
        val isValid = checkedState.value ?: false
        formValidState.value = isValid
    }

    fun setTermsChecked(isChecked: Boolean) {
        checkedState.value = isChecked
    }

    fun getDecisionScheme(): String? = input.loanEvvaVia.decisionScheme

    /**
     * A missing description or value becomes an empty string, so each detail item yields exactly
     * one pair.
     */
    fun getDetailPairs(): List<Pair<String, String>> =
        input.detailItems.map { (it.description ?: "") to (it.value ?: "") }

    fun isFormValid(): Boolean = formValidState.requireValue()
    fun getFormValidLiveData(): LiveData<Boolean> = formValidState

    fun confirmContract(confirmationModel: ConfirmationModel, tag: String?) {
        confirmAndProcessLoan(
            evvaViaRequest = buildEvvaViaRequest(),
            confirmationModel = confirmationModel,
            tag = tag
        )
    }

    fun submitEvvaVia() {
        startProcessLoan(buildEvvaViaRequest())
    }

    /**
     * The profiled screen of the pre-contract page; the page sets it when it is shown.
     */
    private lateinit var profilingScreen: ProfilingScreen

    /**
     * The profiling session started for the last sign tap; the SCA dialog sends it with the
     * operation.
     */
    var profilingSessionId: String = ""
        private set

    fun sendProfiling(screen: ProfilingScreen) {
        profilingScreen = screen
    }

    fun startProfiling() {
        // Throws if sendProfiling has not set the lateinit profilingScreen yet.
        profilingSessionId = getProfilingResult(profilingScreen)
    }

    fun trackEvent() {
        renleRioEventPoster.notifyStatusUpdate()
    }

    interface Factory {
        fun create(input: GarreZoInput): RenleRioViewModel
    }
}
