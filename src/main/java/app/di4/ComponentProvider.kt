/*
 * Exposes a LocaleManager, with a single-method Factory that builds a provider from a Context.
 */
package app.di4

import android.content.Context
import app.common.LocaleManager

interface ComponentProvider {
    fun interface Factory {
        fun create(context: Context): ComponentProvider
    }

    val dependencies: LocaleManager
}
