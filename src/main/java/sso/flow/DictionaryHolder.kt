package sso.flow

import app.provider.ComponentProvider

/**
 * Resolved once on first access; a lookup failure is cached as null and is not retried later.
 */
private val dictionaryLazy = lazy {
    kotlin.runCatching {
        // Resolves the translator from the root scope of the dependency container.
        object : ComponentProvider {
            /**
             * The result is cast to DictionaryTranslator; a failed cast is caught by runCatching
             * and also yields null.
             */
            val translator: Any? = getContainer().registry.rootScope.get(DictionaryTranslator::class, null, null)
        }.translator as DictionaryTranslator?
    }.getOrNull()
}

val dictionary: DictionaryTranslator?
    get() = dictionaryLazy.value
