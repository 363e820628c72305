/*
 * Switches the sheet between two states: onCancel shows collapsed filter content with no button
 * action, and onApply shows expanded transactions whose button returns to onCancel.
 */
package app.filter.ui

import app.accounts2.TransactionsFragment
import app.navigation.BottomSheetController
import app.resources.ErrorMessages

interface FilterView : BottomSheetController {
	fun onCancel() {
		setTitle(ErrorMessages.FILTER_TITLE)
		setButtonAction(null)
		showContent {
			addFragment(FilterFragment2.create()).collapse()
		}
	}
	
	fun onApply() {
		setTitle(ErrorMessages.TRANSACTIONS_TITLE)
		setButtonAction { onCancel() }
		showContent {
			addFragment(TransactionsFragment.newInstance()).expand()
		}
	}
}
