/*
 * Shows, as an action sheet, the accounts passed to `newInstance` and returns the one the user
 * taps through the Fragment Result API. The list travels in the arguments and is read lazily on
 * first use in `onViewCreated`. A tap runs `sendSelection`, which posts the account under
 * `REQUEST_KEY_ACCOUNT` and dismisses the sheet. Callers register through `setSelectionListener`
 * on the fragment manager that hosts the sheet; it unpacks the bundle and calls their
 * `AccountSelectionListener`.
 */
package app.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import transferinfo.BeneficiaryAccount
import app.beneficiary.res.DrawableRes
import app.beneficiary.res.StringRes
import ui.binding4.RecyclerListBinding as BeneficiaryListBinding
import app.ui.actionsheet.BaseActionSheetFragment
import app.ui.ext.putParcelableList
import ge.bog.designsystem.components.list.LinearDividerItemDecoration

class BeneficiarySelectionFragment : BaseActionSheetFragment() {

    /**
     * Set in `inflateContent` and cleared in `onDestroyView`, so the fragment holds no views
     * between a destroyed view and the next one.
     */
    private var binding3: BeneficiaryListBinding? = null

    private val adapter = BeneficiaryAdapter()

    /**
     * Read once on first access; missing arguments or a missing list under this key (the value of
     * `BUNDLE_KEY_ACCOUNT_LIST`) throw `IllegalArgumentException`.
     */
    private val beneficiaryAccountList: List<BeneficiaryAccount> by lazy {
        getArguments()?.getParcelableArrayList("beneficiaryAccountList")
            ?: throw IllegalArgumentException("Can't find account list")
    }

    /**
     * Throws `NullPointerException` if used before `inflateContent` or after `onDestroyView`.
     */
    private val binding: BeneficiaryListBinding
        get() = binding3!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding3 = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Attaches to the container the base sheet supplies, so nothing is returned here.
        binding3 = BeneficiaryListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(StringRes.beneficiaryAccountsTitle))
        binding.recyclerView.apply {
            setAdapter(this@BeneficiarySelectionFragment.adapter)
            // `requireNotNull` throws `IllegalArgumentException` if the divider drawable cannot be
            // loaded.
            addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(
                        ContextCompat.getDrawable(
                            context,
                            DrawableRes.listDivider
                        )
                    ),
                    true,
                    false
                )
            )
        }

        adapter.submitList(beneficiaryAccountList)
        // Assigned after `submitList`, which is fine because the adapter reads the listener only
        // when a row is tapped.
        adapter.listener = AccountSelectionListener { beneficiaryAccount ->
            sendSelection(beneficiaryAccount)
        }
    }

    private fun sendSelection(beneficiaryAccount: BeneficiaryAccount) {
        val bundle = Bundle()
        // The keys are the literal values of `BUNDLE_KEY_SELECTED_ACCOUNT` and
        // `REQUEST_KEY_ACCOUNT`, which `onSelectionResult` reads back.
        bundle.putParcelable("selectedBeneficiaryAccount", beneficiaryAccount)
        setFragmentResult("select_beneficiary_ACCOUNT", bundle)
        // Dismisses only after the result is posted, so the selection is already queued for the
        // listener.
        dismiss()
    }

    companion object {

        private const val REQUEST_KEY_ACCOUNT = "select_beneficiary_ACCOUNT"

        private const val BUNDLE_KEY_ACCOUNT_LIST = "beneficiaryAccountList"

        private const val BUNDLE_KEY_SELECTED_ACCOUNT =
            "selectedBeneficiaryAccount"

        @JvmStatic
        fun newInstance(
            beneficiaryAccountList: List<BeneficiaryAccount>
        ): BeneficiarySelectionFragment {
            return BeneficiarySelectionFragment().apply {
                val bundle = Bundle()
                // The list is stored under `BUNDLE_KEY_ACCOUNT_LIST`, the key the lazy
                // `beneficiaryAccountList` reads.
                bundle.putParcelableList(BUNDLE_KEY_ACCOUNT_LIST, beneficiaryAccountList)
                setArguments(bundle)
            }
        }

        @JvmStatic
        fun setSelectionListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: AccountSelectionListener
        ) {
            // The androidx result listener is tied to `lifecycleOwner`: results are delivered once
            // it is started and it is removed when it is destroyed. Registering again for the same
            // key replaces the previous listener.
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY_ACCOUNT,
                lifecycleOwner
            ) { requestKey: String, result: Bundle ->
                BeneficiarySelectionFragment.onSelectionResult(
                    listener,
                    requestKey,
                    result
                )
            }
        }

        private fun onSelectionResult(
            listener: AccountSelectionListener,
            requestKey: String,
            result: Bundle
        ) {
            // Other request keys are ignored; a result for this key with no account in it throws
            // `IllegalArgumentException` instead of calling the listener.
            when (requestKey) {
                REQUEST_KEY_ACCOUNT -> {
                    result.getParcelable<BeneficiaryAccount>(BUNDLE_KEY_SELECTED_ACCOUNT)?.let {
                        listener.onAccountSelected(it)
                    } ?: throw IllegalArgumentException("Can't find selected beneficiary")
                }
            }
        }
    }
}
