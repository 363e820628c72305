package app.loan3

import java.util.Date

/**
 * canShowEvvaVia and canCancel default to null, leaving their meaning to the consumer.
 */
data class ApplicationModel(
  val isArchived: Boolean,
  val appKey: Long?,
  val runDate: Date?,
  val appType: String?,
  val responseUserId: Long?,
  val customerId: Long?,
  val firstName: String?,
  val lastName: String?,
  val productItemValue: String?,
  val appTypeDescription: String?,
  val appProductDescKey: String?,
  val appStatus: AppStatusModel?,
  val canShowEvvaVia: Boolean? = null,
  val canCancel: Boolean? = null,
)
