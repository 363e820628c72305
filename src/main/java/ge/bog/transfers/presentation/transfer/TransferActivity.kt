/*
 * Hosts the transfer flows in one screen. The launching intent's extras decide which fragment
 * fills the single container, along with the toolbar title and the view count that go with it.
 * Every fragment shown, whether at startup or later through addFragment, gets the same argument
 * bundle built from those extras. The binding and the back-stack callbacks exist only between
 * onCreate and onDestroy. Back-stack changes are passed to the fragment in the container when it
 * implements BackStackChangeListener. start and launch build the intent that opens this screen.
 */
package ge.bog.transfers.presentation.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.account2.toSelectedAccount
import accountpicker.model.Account
import app.analytics3.ModuleLogTracker
import app.ui.binding.FragmentContainerBinding as ActivityTransferBinding
import conversion.TransferConversionFragment
import app.templates.delete.TransferType as TransferDirection
import app.templates.delete.TransferType.TRANSFER_WITH_ACCOUNT
import app.templates.delete.TransferType.TRANSFER_WITH_PERSONAL_NUMBER
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.helper.BackStackChangeCallbacks
import java.math.BigDecimal
import javax.inject.Inject
import accountpicker.DomesticTransferFragment
import app.payment.TransferType
import personalnumber.TransferPersonalNumberFragment
import app.transfer.other.RecipientTransferFragment
import app.transaction.DocumentOperation
import app.transfer3.TransferCategory
import app.transfer3.toModelType
import transferres.R
import treasury.transfer.ui.TreasuryTransferFragment

class TransferActivity : TransferActivityBase(), ToolbarHost {

	private var binding: ActivityTransferBinding? = null
	/**
	 * Throws if read before onCreate inflates the binding or after onDestroy clears it; toolbar
	 * goes through it and has the same limit.
	 */
	private val safeBinding: ActivityTransferBinding get() = binding!!

	private var backStackChangeCallbacks: BackStackChangeCallbacks? = null

	override val toolbar: ToolbarView get() = safeBinding.toolbarView

	@Inject
	internal lateinit var appInsightsHelper: ModuleLogTracker

	/**
	 * When the extra is missing this is null, so setupToolbarForTransferType takes its else branch
	 * and shows no fragment.
	 */
	private val transferType: TransferType? by lazy { intent.getSerializableExtra(BUNDLE_KEY_TRANSFER_TYPE) as TransferType? }
	/**
	 * A missing direction falls back to TRANSFER_WITH_ACCOUNT.
	 */
	private val transferDirection: TransferDirection by lazy { (intent.getSerializableExtra(BUNDLE_KEY_TRANSFER_DIRECTION) as TransferDirection?) ?: TRANSFER_WITH_ACCOUNT }
	/**
	 * Read as Number because start stores a BigDecimal; for example, BigDecimal 42 becomes 42L,
	 * and toLong drops any fraction.
	 */
	private val templateId: Long? by lazy { (intent?.getSerializableExtra(BUNDLE_KEY_TRANSFER_TEMPLATE) as Number?)?.toLong() }
	private val copyDocumentParams: DocumentOperation? by lazy { intent?.getParcelableExtra<DocumentOperation>(BUNDLE_KEY_COPY_DOCUMENT) }
	/**
	 * start never sets this, the direction or the destination account, so they arrive only through
	 * a bundle passed straight to launch.
	 */
	private val selectedAccountId: Long? by lazy { intent?.getSerializableExtra(BUNDLE_KEY_SELECTED_ACCOUNT) as Long? }
	private val recipientAccount: String? by lazy { intent.getStringExtra(BUNDLE_KEY_RECIPIENT_ACCOUNT) }
	private val destinationAccount by lazy { intent?.getParcelableExtra<Account>(BUNDLE_KEY_DESTINATION_ACCOUNT) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The binding must exist before setupToolbarForTransferType, because toolbar and
		// showFragment both read it.
		binding = ActivityTransferBinding.inflate(layoutInflater)
		setContentView(safeBinding.root)

		setupToolbarForTransferType()
		toolbar.setupContactMenu()
		toolbar.apply {
			setFillViews(listOf(safeBinding.root))
			// The toolbar's navigation icon acts the same as the system back action.
			setNavigationOnClickListener { navigateBack() }
		}

		// Registered here and unregistered in onDestroy; the callback may receive null when the
		// container holds no fragment.
		backStackChangeCallbacks = BackStackChangeCallbacks(this,
			fragmentContainerView = safeBinding.fragmentContainerView, callback = ::onFragmentBackStackChanged
		).also { callbacks -> callbacks.register() }
	}

	override fun onDestroy() {
		super.onDestroy()
		// Unregistered before the binding is dropped; after this, safeBinding and toolbar throw.
		backStackChangeCallbacks?.unregister()
		backStackChangeCallbacks = null
		binding = null
	}

	private fun navigateBack() {
		onBackPressed()
	}

	private fun onFragmentBackStackChanged(target: Fragment?) {
		// Fragments that don't implement the listener, and null, are ignored.
		if (target is BackStackChangeListener) target.onBackStackChanged()
	}

	private fun setupToolbarForTransferType() {
		when (transferType) {
			// These three types share one title and view count, and the direction picks the
			// fragment. Any other direction sets the title but shows nothing.
			TransferType.FOREIGN, TransferType.WITHIN_BANK, TransferType.WITHIN_GEORGIA -> {
				toolbar.title = getString(R.string.title_foreign_transfer)
				appInsightsHelper.incrementViewCount(LauncherType.MODULE_TRANSFER_OTHER)

				when (transferDirection) {
					// The first screen isn't added to the back stack, so pressing back on it isn't
					// undone inside the container.
					TRANSFER_WITH_ACCOUNT -> showFragment(RecipientTransferFragment.newInstance(), addToBackStack = false)
					TRANSFER_WITH_PERSONAL_NUMBER -> showFragment(TransferPersonalNumberFragment.newInstance(), addToBackStack = false)
					else -> {}
				}
			}

			TransferType.BETWEEN_MY_ACCOUNTS -> {
				toolbar.title = getString(R.string.title_between_accounts)
				showFragment(DomesticTransferFragment.newInstance(), addToBackStack = false)
				appInsightsHelper.incrementViewCount(LauncherType.MODULE_TRANSFER_OWN)
			}

			TransferType.TREASURY -> {
				toolbar.title = getString(R.string.transfer_type_treasury)
				showFragment(TreasuryTransferFragment.createFragment(), addToBackStack = false)
				appInsightsHelper.incrementViewCount(LauncherType.MODULE_TRANSFER_TREASURY)
			}

			TransferType.CONVERSION -> {
				toolbar.title = getString(R.string.title_transfer_calc)
				showFragment(TransferConversionFragment.create(), addToBackStack = false)
				appInsightsHelper.incrementViewCount(LauncherType.MODULE_TRANSFER_CONVERSION)
			}

			else -> {}
		}
	}

	override fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
		// Any arguments the caller set on the fragment are replaced by the bundle built in
		// showFragment.
		showFragment(fragment, addToBackStack)
	}

	private fun showFragment(target: Fragment, addToBackStack: Boolean) {
		// Keys with null values are still put into the bundle, holding null.
		val arguments = bundleOf(
			BUNDLE_KEY_TRANSFER_TEMPLATE to templateId,
			BUNDLE_KEY_COPY_DOCUMENT to copyDocumentParams,
			BUNDLE_KEY_SELECTED_ACCOUNT to selectedAccountId,
			BUNDLE_KEY_RECIPIENT_ACCOUNT to recipientAccount,
			BUNDLE_KEY_DESTINATION_ACCOUNT to destinationAccount?.let {
				// Takes the account's first currency amount; with two amounts, the first is
				// passed, and with a null or empty list it is null.
				val selectedCurrency = it.currencyAmounts?.firstOrNull()
				it.toSelectedAccount(
					currencyAmount = selectedCurrency, amount = it.availableAmount
				)
			}
		)

		target.arguments = arguments
		val transaction = supportFragmentManager.beginTransaction()
		// Only addFragment callers can ask for a back-stack entry; every startup fragment passes
		// false.
		if (addToBackStack) transaction.addToBackStack(null)
		// replace removes whatever fragment the container held before.
		transaction.replace(safeBinding.fragmentContainerView.id, target).commit()
	}

	companion object {
		/**
		 * The same key strings name both the intent extras and the fragment arguments built from
		 * them.
		 */
		private const val BUNDLE_KEY_TRANSFER_TYPE = "transfer_type_key"
		private const val BUNDLE_KEY_TRANSFER_DIRECTION = "transfer_direction_key"
		private const val BUNDLE_KEY_TRANSFER_TEMPLATE = "transfer_template_key"
		private const val BUNDLE_KEY_SELECTED_ACCOUNT = "selected_account_key"
		private const val BUNDLE_KEY_COPY_DOCUMENT = "copy_documents"
		private const val BUNDLE_KEY_RECIPIENT_ACCOUNT = "recipient_account_key"
		private const val BUNDLE_KEY_DESTINATION_ACCOUNT = "destination_account"

		fun start(
			context: Context,
			transferType: TransferCategory,
			templateId: BigDecimal?,
			copyDocumentParams: DocumentOperation? = null,
			recipientAccount: String? = null
		) {
			val bundle = Bundle().apply {
				// Stores the model type converted from the category, which is what transferType
				// reads back.
				putSerializable(BUNDLE_KEY_TRANSFER_TYPE, transferType.toModelType())
				putSerializable(BUNDLE_KEY_TRANSFER_TEMPLATE, templateId)
				putString(BUNDLE_KEY_RECIPIENT_ACCOUNT, recipientAccount)
			}

			launch(context, bundle, copyDocumentParams)
		}

		/**
		 * The copy parameters are put first, so a key of the same name inside data overwrites
		 * them.
		 */
		fun launch(context: Context, data: Bundle, copyDocumentParams: DocumentOperation? = null) {
			val intent = Intent(context, TransferActivity::class.java).apply {
				putExtra(BUNDLE_KEY_COPY_DOCUMENT, copyDocumentParams)
				putExtras(data)
			}

			context.startActivity(intent)
		}
	}
}
