/*
 * Hosts a multi-step application form chosen by the application type in the launching intent.
 * onCreate inflates the steps screen and registers a back-stack listener. Whenever the fragment it
 * reports is a form page, the listener refreshes the progress indicator, the toolbar title and the
 * page. onCreate then shows the first form for the type without putting it on the back stack.
 * Later pages arrive through FormHost.showForm, which stacks them with transition animations. The
 * binding and callbacks exist only between onCreate and onDestroy, and requireBinding throws
 * outside that window.
 */
package ge.bog.applications.presentation.newapplication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cardorder.OrderCardSelectionFragment
import ui.binding4.StepsScreenBinding
import app.deposit.list.DepositApplicationFragment
import app.ui.ext.hideKeyboard
import app.common.FormConfig
import app.common.FormConfig.ExtendedFormPage
import app.common.FormConfig.FormPage
import app.common.FormConfig.FormPageVariant
import app.common.FormConfig.IndexedFormPage
import app.common.FormHost
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.base.BaseActivity
import ge.bog.shared.helper.BackStackChangeCallbacks
import kotlin.jvm.JvmStatic
import app.loan.LoanApplicationFragment
import ixtetor.IxteTorFragment
import app.model.application.ApplicationType
import app.openaccount.OpenAccountFragment
import resources.FragmentTransitionAnimations
import resources.StringResources

class NewApplicationActivity : BaseActivity(), FormHost {

    private var binding: StepsScreenBinding? = null
    private var backStackCallbacks: BackStackChangeCallbacks? = null
    /**
     * Read on first use, which is in onCreate; a missing extra or one that is not an
     * ApplicationType throws IllegalArgumentException, so a null type passed to createIntent
     * crashes the screen.
     */
    private val applicationType: ApplicationType by lazy {
        intent?.getSerializableExtra("application_type") as? ApplicationType
            ?: throw IllegalArgumentException("Application type not found")
    }
    override val toolbar: ToolbarView
        get() = requireBinding().toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StepsScreenBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        requireBinding().toolbar.setupContactMenu()
        requireBinding().toolbar.setNavigationOnClickListener { onBackPressed() }
        // The progress bar is recomputed on every back-stack change, before any page check, so it
        // matches the fragments actually added after both a push and a pop.
        backStackCallbacks =
            BackStackChangeCallbacks(this, requireBinding().fragmentContainer) { fragment ->
                cancelForm()
                if (fragment is FormPage) {
                    hideKeyboard()
                    requireBinding().toolbar.setTitle(fragment.title)
                    fragment.onPageShown()
                }
            }.apply { register() }
        // A type with no entry in formsByType shows nothing and leaves the container empty; the
        // first page stays off the back stack, so popping past the stacked pages returns to it
        // rather than to an empty screen.
        formsByType[applicationType]?.let { showForm(it, addToBackStack = false) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered before the reference is dropped so the listener cannot run against a
        // binding that is about to be cleared.
        backStackCallbacks?.unregister()
        backStackCallbacks = null
        binding = null
    }

    override fun showForm(form: FormConfig) {
        showForm(form, addToBackStack = true)
    }

    /**
     * Derives the indicator from the ExtendedFormPage fragments currently added. For example, one
     * IndexedFormPage at position 3, two other pages and no variant give setSteps(3), and the list
     * still holds 3 entries, so setProgress(2). singleOrNull yields null for zero or several
     * matches, so two IndexedFormPages are treated like a single form.
     */
    private fun cancelForm() {
        val forms = supportFragmentManager.fragments.filterIsInstance<ExtendedFormPage>()
        val indicatedForm =
            forms.filterIsInstance<FormPageVariant>().singleOrNull()
        val form = forms.filterIsInstance<IndexedFormPage>().singleOrNull()
        requireBinding().stepsProgress.run {
            // INVISIBLE keeps the bar's layout space for a variant page, while GONE removes it for
            // a plain single form.
            visibility = if (form != null) {//is MultipleForm
                val _forms = forms - indicatedForm
                setSteps(form.position)
                setProgress(_forms.lastIndex)
                View.VISIBLE
            } else {
                if (indicatedForm != null)//is Indicated form
                    View.INVISIBLE
                else//is SingleForm
                    View.GONE
            }
        }
    }

    /**
     * finishAffinity closes this activity together with the ones below it in the task that share
     * its affinity; otherwise only this screen is finished.
     */
    override fun cancelForm(finishAffinity: Boolean, result: Intent?) {
        if (finishAffinity)
            finishAffinity()
        else
            finish()
    }

    override fun setFormVisible(isVisible: Boolean) {
        requireBinding().stepsProgress.visibility = if (isVisible) View.VISIBLE else View.GONE

    }

    /**
     * A form page closes the whole host once its flow has moved on (e.g. to the result screen).
     */
    override fun closeForm() {
        finish()
    }

    /**
     * Only the unstacked first form sets the title from its config; stacked pages get their title
     * from the back-stack listener instead.
     */
    private fun showForm(form: FormConfig, addToBackStack: Boolean) {
        if (addToBackStack.not()) {
            form.titleResourceId?.let { requireBinding().toolbar.setTitle(getString(it)) }
        }

        supportFragmentManager.beginTransaction().apply {
            if (addToBackStack) {
                addToBackStack(null)
                // Animations are set only for stacked transactions, so the first page appears
                // without a transition.
                setCustomAnimations(
                    FragmentTransitionAnimations.enter,
                    FragmentTransitionAnimations.exit,
                    FragmentTransitionAnimations.popEnter,
                    FragmentTransitionAnimations.popExit
                )
            }
            val newForm = form.fragmentFactory.createFragment()
            // A variant page hides the indicator straight away while keeping its space.
            if (newForm is FormPageVariant) {
                requireBinding().stepsProgress.visibility = View.INVISIBLE
            }
            // add rather than replace keeps earlier pages in the fragment manager, and cancelForm
            // counts those pages when computing progress.
            add(requireBinding().fragmentContainer.id, newForm)
            commit()
        }
    }

    private fun requireBinding(): StepsScreenBinding {
        // Throws NullPointerException before onCreate inflates the binding or after onDestroy
        // clears it.
        return binding!!
    }

    companion object {

        /**
         * Callers start this screen through its launcher: [start] and [createIntent].
         */
        @JvmStatic
        val launcher: Companion
            get() = this

        /**
         * Maps each supported type to its toolbar title and a fragment factory that FormConfig
         * invokes when the form is shown.
         */
        private val formsByType: Map<ApplicationType, FormConfig> = mapOf(
            ApplicationType.REGISTER_POS to FormConfig(
                titleResourceId = StringResources.registerPosTitle,
                fragmentFactory = ::createRegisterPosFragment,
            ),
            ApplicationType.OPEN_ACCOUNT to FormConfig(
                titleResourceId = StringResources.openAccountTitle,
                fragmentFactory = ::createOpenAccountFragment,
            ),
            ApplicationType.ORDER_CARD to FormConfig(
                titleResourceId = StringResources.orderCardTitle,
                fragmentFactory = ::createOrderCardFragment,
            ),
            ApplicationType.REGISTER_LOAN to FormConfig(
                titleResourceId = StringResources.registerLoanTitle,
                fragmentFactory = ::createRegisterLoanFragment,
            ),
            ApplicationType.OPEN_DEPOSIT to FormConfig(
                titleResourceId = StringResources.depositTitle,
                fragmentFactory = ::createDepositFragment,
            ),
        )

        private fun createRegisterPosFragment(): Fragment =
            IxteTorFragment.create()

        private fun createOpenAccountFragment(): Fragment =
            OpenAccountFragment.create()

        private fun createOrderCardFragment(): Fragment =
            OrderCardSelectionFragment.newInstance()

        private fun createDepositFragment(): Fragment =
            DepositApplicationFragment.newInstance()

        private fun createRegisterLoanFragment(): Fragment =
            LoanApplicationFragment.create()

        @JvmStatic
        fun createIntent(
            context: Context, applicationType: ApplicationType?,
            returnToApplicationsList: Boolean
        ): Intent = Intent(context, NewApplicationActivity::class.java).apply {
            putExtra("application_type", applicationType)
            putExtra("return_to_applications_list", returnToApplicationsList)
        }

        @JvmStatic
        fun start(
            context: Context, applicationType: ApplicationType?,
            returnToApplicationsList: Boolean
        ) {
            context.startActivity(createIntent(context, applicationType, returnToApplicationsList))
        }
    }
}
