/*
 * Scans ApplicationType entries in declaration order and returns the first whose typeName equals
 * the string exactly, otherwise NOT_DEFINED.
 */
package app.model.application

fun String.toApplicationType(): ApplicationType {
    for (applicationType in ApplicationType.entries) {
        if (applicationType.typeName == this) {
            return applicationType
        }
    }
    return ApplicationType.NOT_DEFINED
}
