package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.SingleLiveEvent
import ge.bog.sso_client.models.CustomerDevice
import ge.bog.sso_client.models.Result2
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import sso.flow.DeviceManagementApi
import timber.log.Timber

/**
 * The trusted-devices screen: the user's devices and their trust, trusting this device (after
 * SCA) and untrusting a device of the list.
 */
class TrustDeviceViewModel(
    private val deviceManagementApi: DeviceManagementApi,
) : ViewModel() {

    /** One row of the list; the screen flips [isTrusted] itself once a change succeeds. */
    class DeviceItem(
        val name: String?,
        var isTrusted: Boolean,
        val isCurrentDevice: Boolean,
    )

    private val _devices = MutableLiveData<List<CustomerDevice>>()
    val devices: LiveData<List<CustomerDevice>> = _devices

    /** The rows shown for [devices], in the same order. */
    val deviceItems: MutableList<DeviceItem> = mutableListOf()

    /** The trust request the server opened for this device, sent back when trusting it. */
    var requestId: String? = null
        private set
    var amount: Double? = null
        private set

    /** Whether the user may change the trust of devices; rows are not clickable otherwise. */
    var canManageDevices: Boolean = false
        private set

    private val _trustResult = SingleLiveEvent<Result2<Unit>>()
    val trustResult: LiveData<Result2<Unit>> = _trustResult

    private val _unTrustResult = SingleLiveEvent<Result2<Unit>>()
    val unTrustResult: LiveData<Result2<Unit>> = _unTrustResult

    /** A failed [loadDevices]; the list is then left as it was. */
    private val _loadError = SingleLiveEvent<Result2.Error>()
    val loadError: LiveData<Result2.Error> = _loadError

    private val disposables = CompositeDisposable()

    fun loadDevices() {
        deviceManagementApi.getTrustedDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    Timber.e(it)
                    _loadError.setValue(Result2.Error(it))
                },
                { result ->
                    requestId = result.requestId
                    amount = result.amount
                    canManageDevices = result.canManageDevices
                    deviceItems.clear()
                    result.devices.mapTo(deviceItems) {
                        DeviceItem(
                            name = it.deviceModel ?: it.deviceInfo,
                            isTrusted = it.isTrusted.toBoolean(),
                            isCurrentDevice = it.currentDevice == true,
                        )
                    }
                    _devices.setValue(result.devices)
                },
            )
            .addTo(disposables)
    }

    @Suppress("LongParameterList")
    fun mibeRix(
        requestId: String,
        amount: BigDecimal,
        isTrustedDevice: Boolean,
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
    ) {
        deviceManagementApi
            .mibeRix(requestId, amount, isTrustedDevice, operationId, operationReference, scaAuthCode)
            .publishTo(_trustResult)
    }

    /** Untrusts the device whose id in [devices] is [refId]. */
    fun unMibeRix(refId: String) {
        deviceManagementApi.unMibeRix(BigDecimal(refId)).publishTo(_unTrustResult)
    }

    private fun Completable.publishTo(result: MutableLiveData<Result2<Unit>>) {
        result.setValue(Result2.Loading)
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { result.setValue(Result2.Error(it)) },
                { result.setValue(Result2.Success(Unit)) },
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
