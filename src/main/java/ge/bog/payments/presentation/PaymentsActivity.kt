/*
 * Hosts the payments catalogue: categories are shown as fragments in one container, and a chosen
 * service opens the payment form activity. On a fresh start it shows the categories fragment as
 * root and, when the intent carries a payment, opens it on top. The toolbar title follows the top
 * fragment through the back-stack listener. Back either pops that stack or, with the
 * clear_back_stack extra, closes the screen.
 */
package ge.bog.payments.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics3.ModuleLogTracker
import app.fragments.CategoriesFragment
import app.ui.ext.hideKeyboard
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.payments.presentation.form.PaymentFormActivity
import ge.bog.shared.domain.model.LauncherType
import layout.pages.FragmentContainerBinding
import payment.catalog.Category
import payment.categories.PaymentCategoryFragment
import analytics.AnalyticsHelper
import app.payment.PaymentTopCategory

class PaymentsActivity : PaymentsInjector(), PaymentScreen.PaymentListener,
    FragmentManager.OnBackStackChangedListener {

    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var appInsightsHelper: ModuleLogTracker

    private var binding: FragmentContainerBinding? = null

    private val payment by lazy { readPaymentFromIntent() }

    /**
     * Read once; false when the intent or the extra is missing.
     */
    private val clearBackStack by lazy { intent?.getBooleanExtra("clear_back_stack", false) ?: false }

    override fun onPaymentSelected(payment: Category) {
        openPayment(payment, false)
    }

    override fun openPayment(payment: Category, loadAsRoot: Boolean) {
        hideKeyboard()
        analyticsHelper.logUiEvent(event = "payment", action = "select_payment_type", actionValue = payment.id.toString())

        // Category kinds drill down inside this activity, a Service leaves for the form, and any
        // other type does nothing.
        if (payment is Category.TopCategory || payment is Category.ServiceCategory || payment is Category.ChildCategory) {
            showFragment(PaymentCategoryFragment.newInstance(payment), loadAsRoot)
        } else if (payment is Category.Service) {
            PaymentFormActivity.start(this, payment)
        }
    }

    override fun onBackPressed() {
        // With clear_back_stack set, back and the toolbar arrow close the whole screen instead of
        // stepping back through categories.
        if (shouldClearBackStack()) {
            finish()
            return
        }
        super.onBackPressed()
    }

    private fun getBinding(): FragmentContainerBinding {
        // Valid only between onCreate and onDestroy; a call outside that window throws.
        return binding!!
    }

    @JvmName("paymentFromIntent")
    private fun getPayment(): Category? {
        return payment
    }

    private fun readPaymentFromIntent(): Category? {
        // A Category is used as is, a PaymentTopCategory is converted, and anything else or a
        // missing extra gives null.
        return when (val parcelable = intent?.getParcelableExtra<Parcelable>("payment_object_key")) {
            is Category -> parcelable
            is PaymentTopCategory -> Category.create(parcelable)
            else -> null
        }
    }

    private fun shouldClearBackStack(): Boolean {
        return clearBackStack
    }

    // A root fragment clears the back stack; any other one is pushed onto it.
    private fun showFragment(fragment: Fragment, root: Boolean) {
        val fragmentManager = supportFragmentManager
        if (root) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        fragmentManager.beginTransaction()
            .run { if (root) replace(getBinding().fragmentContainer.id, fragment) else add(getBinding().fragmentContainer.id, fragment) }
            .apply {
                if (root) {
                    // A replace with no back-stack entry fires no back-stack change, so the title
                    // is refreshed by hand once the commit runs.
                    runOnCommit { onBackStackChanged() }
                } else {
                    addToBackStack(null)
                }
            }
            .commit()
    }

    override fun onBackStackChanged() {
        val fragment = supportFragmentManager.findFragmentById(getBinding().fragmentContainer.id)
        // A top fragment that is not a PaymentScreen sets the title to null.
        getBinding().toolbar.title = (fragment as? PaymentScreen)?.getTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        getBinding().toolbar.apply {
            ContactMenuSetup.setupContactMenu(this)
            setNavigationOnClickListener(::onNavigationClick)
        }
        supportFragmentManager.addOnBackStackChangedListener(this)
        if (savedInstanceState == null) {
            showInitialFragment()
            // Opened as a non-root push, so back returns to the categories list unless
            // clear_back_stack is set.
            getPayment()?.let(::onPaymentSelected)
        } else {
            // A recreated screen keeps its restored fragments; only the toolbar title is set again.
            onBackStackChanged()
        }
        appInsightsHelper.incrementViewCount(LauncherType.MODULE_PAYMENTS)
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.removeOnBackStackChangedListener(this)
        binding = null
    }

    fun showInitialFragment() {
        hideKeyboard()
        showFragment(CategoriesFragment.newInstance(intent?.extras), true)
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, data: Bundle?) {
            Intent(context, PaymentsActivity::class.java).also {
                // With no data the intent has no extras, so no payment is preselected and
                // clear_back_stack reads as false.
                data?.let(it::putExtras)
                context.startActivity(it)
            }
        }
    }
}
