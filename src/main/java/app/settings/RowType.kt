/*
 * Lists the settings row kinds that the click handler switches on.
 */
package app.settings

enum class RowType {
    Notifications,
    DarkTheme,
    Confidentiality,
    ClearData
}
