/*
 * Lists devices from a shared TrustDeviceViewModel and lets the user trust or untrust them through
 * option dialogs. Tapping a row records selectedPosition, and the dialog's choice returns through
 * onActionSelected. Untrust stores unTrustPosition and calls the view model at once. Trust, only
 * for the current device, starts TMX profiling and opens SCA verification, whose runOperation
 * callback copies selectedPosition into trustPosition and sends the request. Result observers use
 * the stored position to flip that row's flag, refresh it and, for the current device, edit the
 * current session.
 */
package app.miberix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.ActionSheetBinding
import dialogs.PositionListener
import dialogs.TrustDeviceDialogView
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.sso_client.models.Result2
import ge.bog.sso_client.models.edit
import ge.bog.sso_client.network.ApiException
import com.apollographql.apollo.api.Input
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import io.reactivex.disposables.CompositeDisposable
import sca.verification.ScaVerificationDialogFragment
import sso.queery.MibeRixQuery
import app.res.ids.AuthScreenConfig
import app.res.ids.StringRes
import app.res.ids.MibeRixStrings
import app.setup.ui.SetupInfoFragment
import solnedor.TmxDisposable
import solnedor.SolneDor
import app.tmx.session.SessionProvider
import toast.ToastUtils
import viewmodel.TrustDeviceViewModel
import java.math.BigDecimal
import java.util.HashMap

class MibeRixFragment :
    Fragment(),
    MibeRixAdapter.MibeRixActionListener,
    ScaVerificationDialogFragment.AuthenticationListener,
    PositionListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading b outside that window
     * throws.
     */
    private var binding: ActionSheetBinding? = null
    private val b: ActionSheetBinding get() = binding!!
    /**
     * onActionSelected dismisses this, so an action must follow a dialog shown by showSetupDialog
     * or onItemClick.
     */
    private lateinit var currDialogView: TrustDeviceDialogView
    /**
     * Holds the last TMX profiling handle, which cancelRequest disposes before the SCA dialog
     * opens.
     */
    private var pendingRequest: TmxDisposable? = null
    private val disposables = CompositeDisposable()
    private var adapter = MibeRixAdapter()

    /**
     * Returns null when no child fragment has this tag or it has another type.
     */
    private fun findScaDialog(): ScaVerificationDialogFragment? =
        childFragmentManager
            .findFragmentByTag("ScaVerificationDialogFragment") as? ScaVerificationDialogFragment

    private val viewModel: TrustDeviceViewModel by sharedViewModel()
    private val service: SessionProvider by inject()

    /**
     * Called from each onViewCreated, and the observers are bound to the view lifecycle, so a
     * recreated view registers them afresh.
     */
    private fun observeViewModel() {
        viewModel.loadDevices()
        // Each emission reassigns the layout manager; the divider decoration is added only once.
        viewModel.devices.observe(
            viewLifecycleOwner,
        ) { devices ->
            adapter.setListener(this)
            // The adapter is fed the view model's deviceItems, not the emitted devices value.
            adapter.setItems(viewModel.deviceItems)
            b.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@MibeRixFragment.adapter
                if (itemDecorationCount == 0) addItemDecoration(
                    LinearDividerItemDecoration(
                        requireNotNull(ContextCompat.getDrawable(context, MibeRixStrings.list_divider)),
                        false,
                        false,
                    ),
                )
            }
        }

        // Load errors go through the same toast as failed trust requests.
        viewModel.loadError.observe(viewLifecycleOwner, ::showError)
        viewModel.trustResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> {
                    // The flag goes to the row the trust request was sent for.
                    val position = trustPosition
                    // Resetting to -1 makes a repeated Success, such as LiveData re-delivering its
                    // last value to a new observer, fail the index check below.
                    trustPosition = -1
                    if (position !in viewModel.deviceItems.indices) return@observe
                    viewModel.deviceItems[position].isTrusted = true
                    adapter.notifyItemChanged(position)
                    // Only the current device's trust state is mirrored into the local session's
                    // auth types.
                    if (viewModel.deviceItems[position].isCurrentDevice) {
                        AuthScreenConfig.CurrentSessionHolder.currentSession().edit(EnableTrustedDeviceAction)
                    }
                }
                is Result2.Error -> showError(result)
                is Result2.Loading -> {  }
            }
        }
        viewModel.unTrustResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Success -> {
                    // For example, untrusting row 2 sets unTrustPosition to 2, and Success marks
                    // row 2 untrusted and resets the position to -1.
                    val position = unTrustPosition
                    unTrustPosition = -1
                    if (position !in viewModel.deviceItems.indices) return@observe
                    viewModel.deviceItems[position].isTrusted = false
                    adapter.notifyItemChanged(position)
                    if (viewModel.deviceItems[position].isCurrentDevice) {
                        // This also drops passcode and biometry and clears both tokens.
                        AuthScreenConfig.CurrentSessionHolder.currentSession().edit(DisableTrustedDeviceAction)
                    }
                }
                is Result2.Error -> showError(result)
                is Result2.Loading -> {  }
            }
        }
    }

    /**
     * The row last tapped, read later by onActionSelected and runOperation.
     */
    private var selectedPosition: Int = -1

    /**
     * Set only in runOperation, after SCA verification succeeds.
     */
    private var trustPosition: Int = -1

    /**
     * Set in onUnTrustClick just before the request goes out.
     */
    private var unTrustPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached here, as the fragment manager adds the returned root itself.
        binding = ActionSheetBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        b.title.setTitle(getString(StringRes.trusted_devices_title))
        // Tapping the layer opens the setup options dialog, whose choice also arrives in
        // onActionSelected.
        b.layer.setOnClickListener { showSetupDialog() }
    }

    private fun showSetupDialog() {
        // A new dialog view is kept in currDialogView so onActionSelected can dismiss it.
        currDialogView = CertEncoder().createOptionsDialog(requireContext())
        currDialogView.show(childFragmentManager, null)
    }

    override fun onItemClick(position: Int) {
        this.selectedPosition = position
          // Without management rights, a tap only records the position and shows nothing.
          if (viewModel.canManageDevices) {
          // Trusted rows offer untrust, all other rows offer trust.
          if (viewModel.deviceItems[position].isTrusted) {
              currDialogView = CertEncoder().createUnTrustDialog(requireContext())
              currDialogView.show(childFragmentManager, null)
          } else {
              currDialogView = CertEncoder().createTrustDialog(requireContext())
              currDialogView.show(childFragmentManager, null)
          }
      }
    }

    fun onTrustClick(position: Int) {
        this.selectedPosition = position
        // Rows other than the current device get no trust flow.
        if (viewModel.deviceItems[position].isCurrentDevice) {
            collectTmxSession("TRUST") { tmxSessionId -> submitMibeRix(tmxSessionId) }
        }
    }

    fun onUnTrustClick(position: Int) {
        this.selectedPosition = position
        this.unTrustPosition = position
        (viewModel.devices.value)?.get(position)!!.id?.toString()?.let {
            viewModel.unMibeRix(it)
        }
    }

    private fun showError(error: Result2.Error) {
        // Shows the API's userMessage when the failure is an ApiException, else the literal
        // "Error".
        ToastUtils.showToast(
            requireActivity(),
            (error.exception as? ApiException)?.userMessage ?: "Error",
        )
    }

    private fun cancelRequest() {
        pendingRequest?.dispose()
    }

    override fun onDestroy() {
        // clear disposes every added subscription but keeps the composite usable.
        disposables.clear()
        super.onDestroy()
    }

    private fun collectTmxSession(
        tmxFlagKey: String,
        onComplete: (sessionId: String) -> Unit,
    ) {
        pendingRequest =
            service.start(AuthScreenConfig.Options.Params().withFlagKey(tmxFlagKey))
        pendingRequest?.disposedBy(disposables)
        // onComplete runs once start() has returned, so it gets the session id profiling started under.
        onComplete(SolneDor.sessionId)
    }

    private fun submitMibeRix(tmxSessionId: String) {
        val requestId = viewModel.requestId
        val amount = viewModel.amount
        // The SCA request carries the TMX session id of the profiling just started; missing request
        // data or process reference silently aborts.
        if (requestId.isNullOrBlank() || amount == null) return

        // Without a process reference the SCA dialog is not shown.
        val processRef = AuthScreenConfig.CurrentSessionHolder.currentSession().processReference ?: return
        // The profiling handle is disposed once its session id has been captured into the request.
        cancelRequest()
        // The non-null query variables plus the TMX session id are passed on for SCA verification.
        ScaVerificationDialogFragment
            .newInstance(
                "DeviceManagementServices.mibeRix",
                HashMap<String, Any>(
                    MibeRixQuery(
                        requestId = viewModel.requestId!!,
                        amount = Input.optional(null),
                        isTrustedDevice = true,
                        processReference = processRef,
                    ).variables().valueMap().mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
                ).apply { put("tmxSessionId", tmxSessionId) },
            )
            .show(childFragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super so later access through b fails fast.
        binding = null
    }

    /**
     * Loading state from the SCA dialog is ignored.
     */
    override fun onLoading(isLoading: Boolean) {
    }

    override fun runOperation(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        pin: Any?,
        tag: String?,
    ) {
        findScaDialog()?.dismiss()
        // Copied now because selectedPosition changes if another row is tapped before the result
        // arrives.
        trustPosition = selectedPosition
        // requestId and amount were checked non-null in submitMibeRix before the dialog was shown.
        viewModel.mibeRix(viewModel.requestId!!, BigDecimal(viewModel.amount!!), true, operationId, operationReference, scaAuthCode)
    }

    override fun onMessage(message: String, tag: String?) {
        ToastUtils.showToast(requireActivity(), message)
    }

    override fun onActionSelected(action: Enum<*>) {
        when (action) {
                // Both choices act on the row recorded when the dialog was opened.
                CertEncoder.Action.TRUST -> onTrustClick(selectedPosition)
                CertEncoder.Action.UN_TRUST -> onUnTrustClick(selectedPosition)

            // LEAVE_ALL and LEAVE_ONE do nothing except close the dialog below.
            CertEncoder.Action.LEAVE_ALL -> {
            }
            CertEncoder.Action.LEAVE_ONE -> {
            }
            CertEncoder.Action.EDIT -> {
                // Replaces the container holding this fragment's view with SetupInfoFragment, and
                // the back stack entry lets Back return here.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(((view as ViewGroup).parent as View).id, SetupInfoFragment.newInstance(), null)
                    .addToBackStack(null)
                    .commit()
            }
        }
        // Runs after every action, so the dialog closes whatever was chosen.
        currDialogView.dismiss()
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(): MibeRixFragment = MibeRixFragment()
    }
}
