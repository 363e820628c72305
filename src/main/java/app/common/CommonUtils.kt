/*
 * Declares an empty CommonUtils object that has no members.
 */
package app.common

object CommonUtils
