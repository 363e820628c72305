package app.di4

import android.content.Context
import locator.ServiceLocator

object ComponentLocator {
    /**
     * Any exception from the locator lookup, not only a missing entry, falls back to the fallback
     * factory.
     */
    fun resolve(context: Context): ComponentProvider {
        return try {
            ServiceLocator.get(
                context,
                ServiceComponent::class.java
            )
        } catch (e: Exception) {
            FallbackComponentFactory.factory().create(context)
        }
    }
}
