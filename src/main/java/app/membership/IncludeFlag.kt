/*
 * Three-state enum whose NONE value sits beside INCLUDED and NOT_INCLUDED.
 */
package app.membership

enum class IncludeFlag {
    NONE,
    INCLUDED,
    NOT_INCLUDED
}
