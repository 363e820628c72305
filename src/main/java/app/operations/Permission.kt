/*
 * Nullable per-action flags; only canTrackSwift is var and can change after construction.
 */
package app.operations

data class Permission(
    val canCancel: Boolean?,
    val canCopy: Boolean?,
    val canEdit: Boolean?,
    val canPrint: Boolean?,
    val canPrintSwift: Boolean?,
    var canTrackSwift: Boolean?,
    val canView: Boolean?,
)
