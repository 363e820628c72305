package tabs

import androidx.browser.customtabs.CustomTabsIntent

/**
 * How a page opened in a custom tab is shown; built with [TabConfigBuilder].
 */
class TabConfig private constructor(internal val intent: CustomTabsIntent) {

    class TabConfigBuilder {
        private val builder = CustomTabsIntent.Builder()

        fun build(): TabConfig = TabConfig(builder.build())
    }
}
