/*
 * Contract for turning a dictionary key into display text.
 */
package sso.flow

interface DictionaryTranslator {
    fun translate(dictKey: String): String
}
