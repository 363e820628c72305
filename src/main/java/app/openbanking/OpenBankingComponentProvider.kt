/*
 * Builds an explicit ComponentName for OpenBankingOfferedBankWebAuthActivity in the given
 * context's package, so that screen can be launched.
 */
package app.openbanking

import android.content.ComponentName
import android.content.Context
import ge.bog.openbanking.presentation.authorization.OpenBankingOfferedBankWebAuthActivity

class OpenBankingComponentProvider {
	fun createOfferedBankWebAuthComponent(context: Context): ComponentName {
		return ComponentName(context, OpenBankingOfferedBankWebAuthActivity::class.java)
	}
}
