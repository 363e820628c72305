package ge.bog.settings.presentation.sca

import android.app.Application
import android.os.Looper
import app.sca.ScaRepository
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sca.ExecuteScaOperationUseCase
import sca.GetScaServiceConfigUseCase
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.GetSigningDocumentsUseCase
import sca.ScaOperationTransformerUseCase
import sca.SaveTransferScaConfigUseCase
import sca.transfer.ScaConfigViewModel
import signing.TransferScaConfig
import signing.TransferType
import java.lang.reflect.Proxy

/**
 * Transfer SCA settings: the per-document-type rows come from the SCA repository, and
 * a failed load is shown as an error that a refresh recovers from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferScaSettingsViewModelTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun listsRowsAndRecoversAfterAFailedLoad() {
        val rows = listOf(TransferScaConfig(TransferType.WITHIN_BANK, "Within the bank", null, true, true, true))
        val answers = ArrayDeque(listOf<Single<List<TransferScaConfig>>>(Single.error(IllegalStateException("offline")), Single.just(rows)))
        val repository = Proxy.newProxyInstance(ScaRepository::class.java.classLoader, arrayOf(ScaRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getSignatureRows" -> answers.removeFirst()
                else -> throw AssertionError("unexpected call: ${method.name}")
            }
        } as ScaRepository

        val viewModel = TransferScaSettingsViewModel(
            GetScaServiceConfigUseCase(repository),
            ScaConfigViewModel(ExecuteScaOperationUseCase(repository, ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(repository)))), SaveTransferScaConfigUseCase(repository), GetSigningDocumentsUseCase(repository))
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.scaConfigLiveData.value is ViewResult.Error)

        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(rows, (viewModel.scaConfigLiveData.value as ViewResult.Success).data)
    }
}
