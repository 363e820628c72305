package app.transfer.model

import android.os.Parcelable
import java.math.BigDecimal

/**
 * A transfer the user is about to submit. The result screen reads these fields to show what is
 * being signed; each request type overrides the ones it carries and leaves the rest null.
 * dockKey and documentVersion are filled from the first submit's result, so a re-submit updates
 * the same document.
 */
abstract class TransferRequest : Parcelable {
  abstract var dockKey: Long?
  abstract var documentVersion: Int?
  open val currency: String? get() = null
  open val sourceAccountNumber: String? get() = null
  open val beneficiaryAccountNumber: String? get() = null
  open val beneficiaryName: String? get() = null
  open val purpose: String? get() = null
  open val amount: BigDecimal? get() = null
  open val nomination: String? get() = null
  open val additionalInfo: String? get() = null

  override fun describeContents(): Int = 0
}
