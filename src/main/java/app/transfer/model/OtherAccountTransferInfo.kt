package app.transfer.model

import app.transfer3.TransferCategory

/**
 * A transfer to an account the recipient lookup has resolved: within the bank or to another bank in
 * Georgia ([category] selects the mutation). accountNumber is the recipient account the lookup runs
 * on; recipientName is the name that lookup returned.
 */
abstract class OtherAccountTransferInfo : TransferRequest() {
  abstract val category: TransferCategory
  abstract val templateId: Long?
  abstract val sourceAccountKey: Long?
  abstract val accountNumber: String?
  abstract val recipientName: String?
  open val destinationAccountKey: Long? get() = null
  open val beneficiaryInn: String? get() = null
  open val beneficiaryBankCode: String? get() = null
  open val commissionAccountKey: Long? get() = null
  open val commissionAccountNumber: String? get() = null
  open val dispatchType: String? get() = null
  open val payerName: String? get() = null
  open val payerInn: String? get() = null
  open val attachmentIds: List<String> get() = emptyList()

  override val beneficiaryAccountNumber: String? get() = accountNumber
  override val beneficiaryName: String? get() = recipientName
}
