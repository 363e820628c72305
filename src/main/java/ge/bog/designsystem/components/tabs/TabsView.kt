/*
 * TabLayout built with a theme wrapper and a default style attribute, giving every tab this
 * overload adds a shared custom item layout.
 */
package ge.bog.designsystem.components.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.tabs.TabLayout
import app.resources.AttrIds
import app.resources.LayoutIds
import resources.StyleIds

class TabsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : TabLayout(
    ContextThemeWrapper(context, StyleIds.tabsTheme),
    attrs,
    AttrIds.tabsStyle
) {
    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        // Set before super.addTab so the tab already carries the custom layout when it is
        // inserted.
        tab.setCustomView(LayoutIds.tabItem)
        super.addTab(tab, position, setSelected)
    }
}
