package sso.flow

import org.koin.core.component.KoinComponent

/**
 * Resolved once on first access; a lookup failure is cached as null and is not retried later.
 */
private val dictionaryLazy = lazy {
    kotlin.runCatching {
        // Resolves the translator from the root scope of the dependency container.
        object : KoinComponent {
            /**
             * The result is cast to DictionaryTranslator; a failed cast is caught by runCatching
             * and also yields null.
             */
            val translator: Any? = getKoin().get(DictionaryTranslator::class, null, null)
        }.translator as DictionaryTranslator?
    }.getOrNull()
}

val dictionary: DictionaryTranslator?
    get() = dictionaryLazy.value
