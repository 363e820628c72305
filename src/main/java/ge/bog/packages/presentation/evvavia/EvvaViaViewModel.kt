/*
 * Loads an EvvaVia package offer and drives its creation and signing confirmation. Request codes
 * from onInit and onRefresh are switch-mapped into fetches whose state lands in the result live
 * data. submitPackage and submitConfirmation push operations through a subject into the SCA
 * pipeline that feeds the create-package live data. The agreement checkbox alone decides form
 * validity.
 */
package ge.bog.packages.presentation.evvavia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.ext.requireValue
import ge.bog.packages.presentation.checkout.PackageOperation
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import app.model.operation.EvvaVia
import app.packages2.CreatePackageResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.SignOperation
import sca.usecase.PackageUseCase
import sca.usecase.ScaOperationUseCase

class EvvaViaViewModel(
    val input: EvvaViaInput,
    private val getPackageEvvaViaUseCase: PackageUseCase,
    private val createPackageUseCase: ScaOperationUseCase
) : BaseViewModel() {

    interface EvvaViaFactory {
        fun create(input: EvvaViaInput): EvvaViaViewModel
    }

    private val mutableResultLiveData = MutableLiveData<RequestResult<EvvaVia>>()
    private val agreementChecked = MutableLiveData(false)

    /**
     * Starts false and recomputes on each agreement change; as a MediatorLiveData it only hears
     * its source while it has an active observer.
     */
    private val _isFormValidLiveData = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(agreementChecked, ::onAgreementChanged)
    }

    /**
     * Subscribed in init, so operations sent later by either submit method reach createPackage.
     */
    private val createPackageSubject: PublishSubject<PackageOperation> = PublishSubject.create()

    private val mutableCreatePackageLiveData =
        MutableLiveData<ScaOperationResult<SignOperation<CreatePackageResult>>>()

    init {
        // switchMap disposes a running fetch when a new request code arrives, so a refresh during
        // loading keeps only the newest result.
        addDisposable(
            Observable.merge(
                onInit(), onRefresh()
            )
                .switchMap { fetchEvvaVia(it) }
                .subscribeWithErrors(mutableResultLiveData)
        )

        // An operation emitted while an earlier create call is still running replaces that call
        // through switchMap.
        addDisposable(
            createPackageSubject
                .switchMap { createPackage(it) }
                .subscribeScaErrors(mutableCreatePackageLiveData)
        )
    }

    /**
     * The same request code and live data go to the loading, error and pairing steps.
     */
    private fun fetchEvvaVia(requestCode: Int) =
        getPackageEvvaViaUseCase.fetchPackage(getPackageCode())
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(mutableResultLiveData, requestCode)
            .catchIntoLiveData(mutableResultLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    /**
     * Name, start date and period come from the operation, not from input, and that same operation
     * is handed to the SCA error and result steps.
     */
    private fun createPackage(operation: PackageOperation) =
        createPackageUseCase.fetchOperations(
            operation,
            operation.packageName,
            operation.startDate,
            operation.period
        )
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .handleScaErrors(mutableCreatePackageLiveData, operation)
            .observeScaResult(mutableCreatePackageLiveData, operation)
            .pairWithScaOperation(operation)

    /**
     * Ignores the argument and rereads the stored flag instead.
     */
    private fun onAgreementChanged(isChecked: Boolean) {
        updateFormValidity()
    }

    private fun updateFormValidity() {
        _isFormValidLiveData.value = agreementChecked.requireValue()
    }

    fun setAgreementChecked(isChecked: Boolean) {
        agreementChecked.value = isChecked
    }

    fun submitPackage() {
        createPackageSubject.onNext(
            PackageOperation.CreatePackageOperation(
                getPackageCode(),
                input.startDate,
                input.packagePeriod
            )
        )
    }

    fun getPromotionCode(): String? = input.activePackage?.name

    /**
     * Falls back to an empty string when the package model has no name, so requests always get a
     * non-null code.
     */
    fun getPackageCode() = input.packageModel.name.orEmpty()

    fun getPackageName() = input.packageModel.nameDescription.orEmpty()

    fun getResultLiveData(): LiveData<RequestResult<EvvaVia>> {
        return mutableResultLiveData
    }

    fun getCreatePackageLiveData(): LiveData<ScaOperationResult<SignOperation<CreatePackageResult>>> {
        return mutableCreatePackageLiveData
    }

    val isFormValid: Boolean
        get() = _isFormValidLiveData.requireValue()

    fun getFormValidLiveData(): LiveData<Boolean> = _isFormValidLiveData

    /**
     * Uses the same package code, start date and period as submitPackage, so both steps describe
     * one package.
     */
    fun submitConfirmation(confirmationModel: ConfirmationModel, tag: String?) {
        createPackageSubject.onNext(
            PackageOperation.ConfirmPackageOperation(
                confirmationModel,
                tag,
                getPackageCode(),
                input.startDate,
                input.packagePeriod
            )
        )
    }
}
