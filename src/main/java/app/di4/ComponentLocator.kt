/*
 * Gets the ComponentProvider from the Hilt application entry point, and builds one from
 * FallbackComponentFactory when that lookup throws any Exception.
 */
package app.di4

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

object ComponentLocator {
    fun resolve(context: Context): ComponentProvider {
        return try {
            EntryPointAccessors.fromApplication(
                context,
                ServiceComponent::class.java
            )
        } catch (e: Exception) {
            FallbackComponentFactory.builder().create(context)
        }
    }
}
