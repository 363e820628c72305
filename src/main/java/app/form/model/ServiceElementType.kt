/*
 * Three element kinds, used as the elementType of ServiceParameter.
 */
package app.form.model

enum class ServiceElementType {
    ACTION,
    PARAMETER,
    UNKNOWN,
}
