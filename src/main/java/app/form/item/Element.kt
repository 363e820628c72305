/*
 * Common shape of form elements: each reports an ElementType and a Direction.
 */
package app.form.item

import java.util.EnumSet

interface Element {
    val type: ElementType
    val direction: Direction

    enum class Direction {
        DEBT,
        PAY,
        NONE
    }

    enum class ElementType {
        INPUT_TEXT,
        INPUT_NUMBER,
        INPUT_AMOUNT,
        LIST,
        AMOUNT,
        TEMPLATE,
        GROUP;

        companion object {
            /**
             * AMOUNT counts as an input type, while LIST, TEMPLATE and GROUP do not.
             */
            val inputTypes: Set<ElementType> = EnumSet.of(INPUT_TEXT, INPUT_NUMBER, INPUT_AMOUNT, AMOUNT)
            private val numericTypes: Set<ElementType> = EnumSet.of(INPUT_NUMBER, INPUT_AMOUNT, AMOUNT)
            val amountTypes: Set<ElementType> = EnumSet.of(INPUT_AMOUNT, AMOUNT)
        }
    }
}
