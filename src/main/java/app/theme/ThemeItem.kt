/*
 * Holds one theme choice: its theme, title string resource and selection flag.
 */
package app.theme

import ge.bog.shared.AppTheme

class ThemeItem(val theme: AppTheme, val titleResId: Int, val isSelected: Boolean)
