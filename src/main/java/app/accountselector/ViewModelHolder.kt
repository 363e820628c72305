package app.accountselector

import androidx.lifecycle.ViewModelProvider
import app.ui.actionsheet.BaseActionSheetFragment

/**
 * An action sheet of the chat whose view models come from the chat component's factory, which
 * the component writes into [factory] when it injects the sheet.
 */
abstract class ViewModelHolder : BaseActionSheetFragment() {

    @JvmField
    var factory: ViewModelProvider.Factory? = null
}
