package ge.bog.statement.presentation.filter

import app.ui.actionsheet.BaseActionSheetFragment

/**
 * The filter screens' action sheet is the common action sheet.
 */
typealias FilterActionSheetFragment = BaseActionSheetFragment
