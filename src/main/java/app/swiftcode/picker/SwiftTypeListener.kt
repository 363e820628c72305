/*
 * Callback for a selected SWIFT code that also names the slot it fills.
 */
package app.swiftcode.picker

import app.swift.SwiftCode

interface SwiftTypeListener {

    fun onSwiftSelected(viewType: SwiftViewType, swiftCode: SwiftCode)
}
