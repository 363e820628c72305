/*
 * Bundles an optional selected account and an optional recipient account number into one
 * Parcelable, with parceling generated by Parcelize.
 */
package app.transfer

import android.os.Parcelable
import app.account2.SelectedAccount
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferAccountsData(
  val selectedAccount: SelectedAccount?,
  val recipientAccountNumber: String?
) : Parcelable
