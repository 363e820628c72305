/*
 * Shows related companies in an action sheet and drives the sign-in steps that follow a choice.
 * The view model, built by Koin with the company key from the arguments, exposes LiveData that the
 * fragment observes. The company list fills the adapter, and a tapped company goes to
 * selectCompany. A companyEvent then starts loadContacts, and the contact result opens a one-time
 * password sheet with this fragment as its key receiver. finishAuthentication gets its key from
 * setClientKey or from a companySelectedEvent, and a successful finish result runs the completion
 * callback and dismisses the sheet.
 */
package company2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.RecyclerListBinding
import app.res.ids.StringRes
import app.res.ids.MibeRixStrings
import app.ui.actionsheet.BaseActionSheetFragment
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.sso_client.models.RelatedCompany
import ge.bog.sso_client.models.Result2 as Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import otp.ClientKeyReceiver
import otp.OneTimePasswordFragment
import app.company.CompanyProfile
import sso.ui.BaseActivity

class CompanySelectionFragment : BaseActionSheetFragment(), ClientKeyReceiver {

    companion object {
        /**
         * The key may be null; it is kept in the arguments bundle under "company_key", which
         * Android restores when the fragment is recreated.
         */
        fun newInstance(companyKey: String?): CompanySelectionFragment {
            return CompanySelectionFragment().apply {
                arguments = Bundle().apply {
                    putString("company_key", companyKey)
                }
            }
        }
    }

    private val companyKey: String? by lazy {
        arguments?.getString("company_key")
    }

    /**
     * The delegate is lazy, so companyKey, and with it the arguments, is read on first access to
     * viewModel, not when the fragment is constructed.
     */
    private val viewModel: CompanySelectViewModel by viewModel(
        parameters = { parametersOf(companyKey) }
    )

    private var onCompletion: (()->Unit)? = null
    /**
     * Assigned in inflateContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerListBinding

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup
    ) {
        binding = RecyclerListBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ container,
            /* attachToParent = */ true
        )
        setTitle(title = getResources().getString(/* resId = */ StringRes.company_selection_title))
    }

    /**
     *  Finishes authentication with the given client key.
     */
    override fun setClientKey(clientKey: String) {
        viewModel.finishAuthentication(clientKey)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CompanyAdapter(onCompanyChosen = ::onCompanySelected)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(/* context = */ it.context)
            it.adapter = adapter
            // requireNotNull throws IllegalArgumentException if the divider drawable cannot be
            // loaded, rather than passing null to the decoration.
            it.addItemDecoration(
                /* itemDecoration = */ LinearDividerItemDecoration(
                    requireNotNull(
                        value = ContextCompat.getDrawable(
                            /* context = */ it.context,
                            /* id = */ MibeRixStrings.list_divider
                        )
                    ),
                    true,
                    false
                )
            )
        }
        // Every observer is bound to the view lifecycle, so it stops receiving results once the
        // view is destroyed.
        viewModel.companies.observe(getViewLifecycleOwner()) { result -> adapter.submitCompanies(result) }
        viewModel.finishResult.observe(getViewLifecycleOwner()) { result -> result.onSelectionCompleted() }
        viewModel.store.context.companyEvent.observe(getViewLifecycleOwner()) { result ->
            result.handleSelectedCompany()
        }
        viewModel.getContactsResult().observe(getViewLifecycleOwner()) { result -> result.showOneTimePassword() }
        viewModel.store.context.companySelectedEvent.observe(getViewLifecycleOwner()) { result -> result.onClientKeyReceived() }

        // The three result streams are forwarded only when the host activity is a BaseActivity;
        // under any other host nothing is forwarded from here.
        when (val activity = requireActivity()) {
            is BaseActivity -> activity
            else -> null
        }?.forwardErrors(
            viewModel.companies,
            viewModel.getContactsResult(),
            viewModel.finishResult
        )
    }

    private fun onCompanySelected(company: RelatedCompany) {
        viewModel.selectCompany(company = company)
    }

    /**
     * Only Success replaces the list; any other state keeps the rows already shown.
     */
    private fun CompanyAdapter.submitCompanies(result: Resource<out List<RelatedCompany>>) {
        when (result) {
            is Resource.Success -> {
                submitList(result.data)
            }
            else -> {
                // nothing to do
            }
        }
    }

    /**
     * The callback runs before dismiss; any non-Success state leaves the sheet open.
     */
    private fun Resource<*>.onSelectionCompleted() {
        when (this) {
            is Resource.Success -> {
                onCompletion?.invoke()
                dismiss()
            }
            else -> {
                // nothing to do
            }
        }
    }

    /**
     * Either requireNotNull throws IllegalArgumentException with its message when the chosen
     * company has a null client key or a null strong auth method.
     */
    private fun RelatedCompany.handleSelectedCompany() {
        viewModel.loadContacts(
            clientKey = requireNotNull(clientKey) {
                "Invalid client key"
            },
            strongAuthMethod = requireNotNull(strongAuthMethod) {
                "Invalid auth method"
            }
        )
    }

    /**
     * Only the second member of the pair, the contact, is used; this fragment implements
     * ClientKeyReceiver, the interface through which setClientKey is reached.
     */
    private fun Resource<out Pair<*, String>>.showOneTimePassword() {
        when (this) {
            is Resource.Success -> {
                val (_, contact) = this.data
                OneTimePasswordFragment.newInstance(
                    provider = this@CompanySelectionFragment,
                    purpose = null,
                    applicationKey = null,
                    contact = contact
                ).show(getParentFragmentManager(), "FragmentOneTimePassword")
            }
            else -> {
                // nothing to do
            }
        }
    }


    fun setOnCompletion(onCompletion: (()->Unit)?) {
        this.onCompletion = onCompletion
    }

    /**
     * Finishes authentication directly from a CompanyProfile event, without the one-time password
     * step; a null company.clientKey throws IllegalArgumentException.
     */
    private fun CompanyProfile.onClientKeyReceived() {
        viewModel.finishAuthentication(
            clientKey = requireNotNull(company.clientKey) {
                "Invalid client key"
            }
        )
    }
}
