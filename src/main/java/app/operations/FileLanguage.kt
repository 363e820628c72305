/*
 * Two languages, Georgian and English, selectable through FileLanguageOption.
 */
package app.operations

enum class FileLanguage {
    GEORGIAN,
    ENGLISH
}
