/*
 * Backs the deposit goal screen: amount and purpose live in LiveData seeded from the input's goal,
 * and both are validated together into validationState. savePurpose and deleteGoal turn the form
 * into requests on a subject. The subject's switchMap runs the matching use case off the main
 * thread. Loading, errors and results, each tagged by request code, are written into
 * resultLiveData, which is exposed as depositGoal. Mode flags are read straight from the input.
 */
package ge.bog.deposits.presentation.goal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.DisplayResources
import app.common.MaxValueRule
import app.common.MinValueRule
import common.tupleOfNotNull
import app.deposit3.DepositPurpose
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.helper.InputValidatorCallback
import java.math.BigDecimal
import app.ui.ext.mutableLiveDataDelegate
import app.model.operation.OperationResult
import res.StringRes
import jy.loadingOnSubscribe
import jy.pairWithRequestCode
import jy.catchIntoLiveData
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import deposit4.GetAppDepositsUseCase
import deposit4.OpenDepositUseCase
import app.validation.CompositeValidator
import app.validation.Validator
import app.validation.withMessage

/**
 * The use cases are not kept as fields; only the lambda in init captures them.
 */
class DepositGoalViewModel2(
    private val input: DepositGoalContract.Input,
    private val resourceProvider: DisplayResources,
    addEditPurposeUseCase: OpenDepositUseCase,
    deletePurposeUseCase: GetAppDepositsUseCase
) : BaseViewModel() {

    private val amountLiveData = MutableLiveData<BigDecimal?>()
    /**
     * Backed by amountLiveData through the delegate, and that LiveData is the one registered with
     * the validator in init.
     */
    var depositAmount by mutableLiveDataDelegate(amountLiveData)

    private val purposeLiveData = MutableLiveData<DepositPurpose?>()
    var depositPurpose by mutableLiveDataDelegate(purposeLiveData)

    private val validationLiveData = MutableLiveData<ViewResult<Boolean>>()

    /**
     * A PublishSubject drops items sent while nothing is subscribed. init subscribes during
     * construction, so every later request is seen.
     */
    private val addEditPurposeSubject = io.reactivex.subjects.PublishSubject.create<PurposeRequest>()

    /**
     * Shared by save and delete alike; observers tell outcomes apart by the request code each one
     * carries.
     */
    private val resultLiveData = MutableLiveData<RequestResult<OperationResult>>()

    /**
     * Properties initialise in declaration order, so the subject and result LiveData above must
     * stay above this block. depositGoalValidationRules below has no backing field, so reading it
     * here works.
     */
    init {
        amountLiveData.value = initialDepositGoal?.amount
        purposeLiveData.value = initialDepositGoal?.purpose

        // The amount must pass the optional min/max rules and be non-blank, while the purpose only
        // has to be non-blank. validate() runs once at construction with the seeded values.
        InputValidatorCallback.Builder(validationLiveData)
            .addLiveData(
                amountLiveData,
                CompositeValidator(listOfNotNull(depositGoalValidationRules, Validator.NotBlankValidator))
            )
            .addLiveData(purposeLiveData, Validator.NotBlankValidator)
            .build()
            .validate()

        // switchMap drops the previous request when a new one arrives. For example, a save
        // followed quickly by a delete leaves only the delete's outcome in resultLiveData.
        val subject = addEditPurposeSubject.switchMap {
            executePurposeRequest(
                deletePurposeUseCase,
                addEditPurposeUseCase,
                this,
                it
            )
        }
        subscribeWithErrors(subject, resultLiveData).let(this::addDisposable)
    }

    /**
     * Rebuilt on every read from the goal info's bounds. With neither bound it is null, and
     * listOfNotNull then leaves only the blank check. With minAmount 100 and no max, it holds one
     * rule carrying the minAmountError text.
     */
    private val depositGoalValidationRules: Validator?
        get() {
            val goalInfo = input.depositGoalInfo
            val validator = CompositeValidator()
            goalInfo.minAmount?.let { minAmount ->
                validator.add(withMessage(MinValueRule(minAmount, true), resourceProvider.getString(StringRes.minAmountError)))
            }
            goalInfo.maxAmount?.let { maxAmount ->
                validator.add(withMessage(MaxValueRule(maxAmount, true), resourceProvider.getString(StringRes.maxAmountError)))
            }
            return if (validator.isEmpty()) null else validator
        }

    /**
     * Sends nothing when the app key, amount or purpose key is missing. requestCode travels with
     * the request so the result can be matched to this call.
     */
    fun savePurpose(requestCode: Int) {
        val request = tupleOfNotNull(
            input.cibAppKey,
            depositAmount,
            depositPurpose?.key
        )?.let {
            PurposeRequest.AddEdit(it.first, it.second, it.third, requestCode)
        }
        request?.let(addEditPurposeSubject::onNext)
    }

    /**
     * Without a cibAppKey the call does nothing.
     */
    fun deleteGoal() {
        val request = input.cibAppKey?.let {
            // 103 is the request code of the delete action
            PurposeRequest.Delete(it, 103)
        }
        request?.let(addEditPurposeSubject::onNext)
    }

    /**
     * Carries the outcome of save and delete requests rather than a goal object.
     */
    val depositGoal: LiveData<RequestResult<OperationResult>>
        get() = resultLiveData

    val initialDepositGoal
        get() = input.depositGoalInfo.depositGoal

    /**
     * Taken from the goal info's maxAmount, not from the initial goal's amount.
     */
    val initialAmount
        get() = input.depositGoalInfo.maxAmount

    val mode
        get() = input.mode

    /**
     * When false, both savePurpose and deleteGoal send nothing.
     */
    val hasCibAppKey
        get() = input.cibAppKey != null

    val validationState: LiveData<ViewResult<Boolean>>
        get() = validationLiveData

    val isEditMode
        get() = input.mode == DepositGoalContract.Mode.EDIT_GOAL

    val isOfferMode
        get() = input.mode == DepositGoalContract.Mode.OFFER_GOAL

    /**
     * requestCode is open so each data class can declare it in its own constructor and still
     * expose it through the base type.
     */
    private sealed class PurposeRequest(open val requestCode: Int) {

        data class AddEdit(
            val appKey: Long,
            val amount: BigDecimal,
            val purposeKey: String,
            override val requestCode: Int
        ) : PurposeRequest(requestCode)

        data class Delete(
            val appKey: Long,
            override val requestCode: Int
        ) : PurposeRequest(requestCode)
    }

    interface Factory {
        fun create(input: DepositGoalContract.Input): DepositGoalViewModel2
    }

    companion object {

        /**
         * Lives in the companion and takes the ViewModel explicitly so it can write to the private
         * resultLiveData. Each use case result is turned into an Observable for switchMap.
         */
        private fun executePurposeRequest(
            deletePurposeUseCase: GetAppDepositsUseCase,
            addEditPurposeUseCase: OpenDepositUseCase,
            vm: DepositGoalViewModel2,
            purposeRequest: PurposeRequest
        ): io.reactivex.Observable<Pair<OperationResult, Int>> {
            val observable: io.reactivex.Observable<OperationResult> = when (purposeRequest) {
                is PurposeRequest.Delete -> deletePurposeUseCase.fetchAppDeposits(purposeRequest.appKey).toObservable()
                is PurposeRequest.AddEdit -> {
                    addEditPurposeUseCase.openDeposit(
                        purposeRequest.appKey,
                        purposeRequest.amount,
                        purposeRequest.purposeKey
                    ).toObservable()
                }
            }

            // Work runs on the IO scheduler and is observed on main. Loading, caught errors and
            // the final result all carry the same requestCode.
            return observable
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(vm.resultLiveData, purposeRequest.requestCode)
                .catchIntoLiveData(vm.resultLiveData, purposeRequest.requestCode)
                .pairWithRequestCode(purposeRequest.requestCode)
        }
    }
}
