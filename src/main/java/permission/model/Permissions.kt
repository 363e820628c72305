/*
 * Holds the transfer types and application types a user is permitted, read by isAvailable.
 */
package permission.model

import app.model.application.ApplicationTypeModel
import app.payment.TransferType

data class Permissions(
    val transferPermissions: List<TransferType>,
    val applicationPermissions: List<ApplicationTypeModel>
)
