/*
 * Maps each GarreZo status to a color resource, where PENDING and READY_TO_SIGN share the pending
 * color. Items that are PENDING or REJECTED count as in progress.
 */
package ui.loan

import app.loan7.GarreZo
import app.loan7.GarreZoStatus
import app.resources.ids.ColorIds

internal val GarreZoStatus.color: Int
    get() = when (this) {
        GarreZoStatus.APPROVED -> ColorIds.status_approved
        GarreZoStatus.REJECTED -> ColorIds.status_rejected
        GarreZoStatus.PENDING -> ColorIds.status_pending
        GarreZoStatus.READY_TO_SIGN -> ColorIds.status_pending
        GarreZoStatus.UNKNOWN -> ColorIds.status_unknown
    }

internal val GarreZo.isInProgress: Boolean
    get() = status == GarreZoStatus.PENDING || status == GarreZoStatus.REJECTED
