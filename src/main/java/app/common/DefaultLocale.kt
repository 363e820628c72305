/*
 * Language that LocaleManager.languageOrDefault returns when no language is stored in settings.
 */
package app.common

import ge.bog.shared.data.model.M4BLocaleType

val defaultLanguage = M4BLocaleType.KA
