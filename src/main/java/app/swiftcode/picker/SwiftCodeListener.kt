/*
 * Callback for a selected SWIFT code, which a lambda can implement.
 */
package app.swiftcode.picker

import app.swift.SwiftCode

fun interface SwiftCodeListener {

    fun onSwiftCodeSelected(swiftCode: SwiftCode)
}
