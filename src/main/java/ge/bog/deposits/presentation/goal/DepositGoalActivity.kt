/*
 * Runs a screen where the user enters a goal amount and picks a purpose, then either saves it
 * through the view model or hands the values straight back to the caller. onCreate builds the
 * binding, wires the views and then observes two streams: validation turns the primary button and
 * inline error on or off, and depositGoal drives the button spinners and, on success, returns a
 * feedback message and finishes. Request codes 101, 102 and 103 connect the click handlers to the
 * loading and success branches. Without a CIB app key, the buttons skip requests and return a
 * DepositGoalContract.Output.Result.
 */
package ge.bog.deposits.presentation.goal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.common.ThrottledAction
import app.common.ToolbarScrollBinder
import app.common.createTwoDecimalFilter
import app.common.viewModelFactory
import app.ui.binding4.BigInputScreenBinding
import app.deposit3.DepositGoal
import app.deposit3.DepositPurpose
import brilelia.BrileLiaFragment
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.addDebouncedTextListener
import app.ui.ext.fadeViewsOnKeyboard
import app.ui.ext.hideKeyboard
import app.ui.ext.showErrorDialog
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.deposits.presentation.goal.DepositGoalContract.Mode
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2
import ge.bog.shared.ErrorCarrier
import ge.bog.shared.ViewResult
import ge.bog.shared.RequestResult
import ge.bog.shared.helper.InputValidatorCallback
import ge.bog.shared.valueOr
import res.StringRes
import toast.showToast

internal class DepositGoalActivity : DepositGoalActivityBase() {

	/**
	 * Must be assigned before onCreate reaches setupViews, because the first use of viewModel runs
	 * the factory producer below.
	 */
	lateinit var factory: DepositGoalViewModel2.Factory

	private val viewModel: DepositGoalViewModel2 by viewModels(factoryProducer = viewModelFactory {
		// A missing Input extra throws IllegalArgumentException when the view model is first
		// created, not when the activity starts.
		val input = requireNotNull(
			intent?.getParcelableExtra<DepositGoalContract.Input>("ge.bog.deposits.intent.extra.goal.INPUT")
		) { "input == null" }
		factory.create(input)
	})

	private var _binding: BigInputScreenBinding? = null
	/**
	 * Valid only between onCreate and onDestroy; any access outside that window throws
	 * IllegalStateException.
	 */
	private val binding get() = checkNotNull(_binding)
	private var loadingHandle: GlobalLayoutRemover? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		_binding = BigInputScreenBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupViews()
		observeViewModel()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Detaches the keyboard fade listener before the binding it watches is dropped.
		loadingHandle?.detach()
		_binding = null
	}

	fun observeViewModel() {
		viewModel.validationState.observe(this) { result ->
			binding.button.isEnabled = result.valueOr(false)
			// Only ValidationException messages reach the inline feedback; any other error hides
			// it, and valueOr(false) still disables the button.
			val error = (result as? ViewResult.Error)?.error as? InputValidatorCallback.ValidationException
			val message = error?.message
			binding.feedback.run {
				if (!message.isNullOrEmpty()) {
					setDescription(message)
					setStatus(InlineFeedback2.Status.NEGATIVE)
					isVisible = true
				} else {
					isVisible = false
				}
			}
		}
		viewModel.depositGoal.observe(this) { result ->
			when (result) {
				is RequestResult.Loading -> {
					// 101 and 102 come from the primary button (add or update goal)
					if (result.requestCode == 101 ||
						result.requestCode == 102
					) {
						binding.button.isLoading = true
					} else {
						// Any other code, including 103, which the success branch treats as a
						// delete, shows the spinner on the secondary button.
						binding.secondaryButton.isLoading = true
					}
				}

				is RequestResult.Success -> {
					binding.button.isLoading = false
					binding.secondaryButton.isLoading = false
					// A null isSuccess counts as failure: the toast shows and the screen stays
					// open with no result set.
					if (result.data.isSuccess == true) {
						val message = when (result.requestCode) {
							101 -> getString(StringRes.deposit_goal_added)
							102 -> getString(StringRes.deposit_goal_updated)
							103 -> getString(StringRes.deposit_goal_deleted)
							else -> getString(StringRes.deposit_goal_default_success)
						}
						Intent().run {
							putExtra(
								"ge.bog.deposits.intent.extra.goal.OUTPUT",
								DepositGoalContract.Output.Feedback(message)
							)
							setResult(RESULT_OK, this)
						}
						finish()
					} else {
						showToast(getString(StringRes.empty_page_error_text))
					}
				}

				is RequestResult.Error -> {
					binding.button.isLoading = false
					binding.secondaryButton.isLoading = false
					showErrorDialog(result as ErrorCarrier)
				}
			}
		}
	}

	/**
	 * True in edit or offer mode; it decides whether the secondary button is shown and whether it
	 * fades with the keyboard.
	 */
	private val hasActions: Boolean
		get() = viewModel.isEditMode || viewModel.isOfferMode

	private fun setupViews() {
		binding.toolbar.apply {
			setupContactMenu()
			setNavigationOnClickListener { onBackPressed() }
			setFillViews(listOf(binding.root))
			binding.scrollView.let { scrollView ->
				ToolbarScrollBinder(this, scrollView).attach()
			}
			setTitle(
				when (viewModel.mode) {
					Mode.OFFER_GOAL -> getString(StringRes.deposit_goal_offer_title)
					Mode.ADD_GOAL -> getString(StringRes.deposit_goal_add_title)
					Mode.EDIT_GOAL -> getString(StringRes.deposit_goal_edit_title)
				}
			)
		}
		binding.bigInput.run {
			// Posted so that focus is requested after the view is attached; the runnable also
			// moves the cursor to the end of any prefilled text.
			textInput.post(FocusTextRunnable(textInput))
			viewModel.initialAmount?.let { initial ->
				textInput.filters = arrayOf(createTwoDecimalFilter(initial))
			}
			setText(viewModel.depositAmount?.toString().orEmpty())
			// The amount updates 500 ms after typing stops; text that does not parse, such as an
			// empty field, sets it to null.
			textInput.addDebouncedTextListener(debounceMillis = 500L) { text ->
				viewModel.depositAmount = text.toBigDecimalOrNull()
			}
		}
		binding.input.apply {
			setInputText(viewModel.depositPurpose?.description.orEmpty())
			setOnClickListener(ThrottledAction.wrap {
				this@DepositGoalActivity.hideKeyboard()
				// The picked purpose comes back through the listener registered at the end of
				// setupViews, not from this call.
				BrileLiaFragment.newInstance().show(supportFragmentManager, null)
			})
		}
		binding.button.apply {
			setButtonText(
				if (viewModel.isOfferMode)
					getString(StringRes.deposit_goal_offer_confirm)
				else
					getString(StringRes.deposit_goal_save)
			)
			setOnClickListener {
				// With the key, the goal is saved on the server; without it, the entered values go
				// back to the caller at once.
				if (viewModel.hasCibAppKey) {
					// 102 updates an existing goal, 101 adds a new one
					viewModel.savePurpose(
						if (viewModel.isEditMode) {
							102
						} else {
							101
						}
					)
				} else {
					finishWithResult(true)
					finish()
				}
			}
		}
		binding.secondaryButton.apply {
			setButtonText(
				if (viewModel.isEditMode)
					getString(StringRes.deposit_goal_delete)
				else
					getString(StringRes.deposit_goal_decline)
			)
			isVisible = hasActions
			setOnClickListener {
				if (viewModel.hasCibAppKey) {
					viewModel.deleteGoal()
				} else {
					// Decline or delete without the key returns Result with a null goal.
					finishWithResult(false)
					finish()
				}
			}
		}
		binding.layer.let { layerView ->
			val linkedButtons = if (hasActions) {
				arrayOf(binding.button, binding.secondaryButton)
			} else {
				arrayOf(binding.button)
			}
			// The handle is kept so that onDestroy can detach it.
			loadingHandle = fadeViewsOnKeyboard(layerView, true, *linkedButtons)
		}
		BrileLiaFragment.setPurposeSelectListener(
			supportFragmentManager, this, object : BrileLiaFragment.PurposeSelectListener {
		// Updates both the view model and the field text so that what is saved matches what is
		// shown.
		override fun onPurposeSelected(depositPurpose: DepositPurpose) {
			viewModel.depositPurpose = depositPurpose
			binding.input.setInputText(depositPurpose.description.orEmpty())
		}
		})
	}

	/**
	 * Sets the result but does not finish; callers call finish() themselves. When true, the
	 * current amount and purpose are packed, and either may be null.
	 */
	private fun finishWithResult(saveChanges: Boolean) {
		val depositGoal = if (saveChanges) {
			DepositGoal(viewModel.depositAmount, viewModel.depositPurpose)
		} else {
			null
		}
		Intent().run {
			putExtra(
				"ge.bog.deposits.intent.extra.goal.OUTPUT",
				DepositGoalContract.Output.Result(depositGoal)
			)
			setResult(RESULT_OK, this)
		}
	}

	/**
	 * Focuses the view and, for a non-empty EditText, puts the cursor after the last character.
	 */
	private class FocusTextRunnable(private val view: View) : Runnable {

		override fun run() {
			view.requestFocus()
			if (view is EditText) {
				if (view.text.isNotEmpty()) {
					view.setSelection(view.text.length)
				}
			}
		}
	}

	companion object
}
