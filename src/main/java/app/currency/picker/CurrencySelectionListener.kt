package app.currency.picker

import app.order.OrderCardCurrency

/**
 * Listener interface for currency selection.
 * Implement this interface to receive currency selection callbacks.
 */
interface CurrencySelectionListener {
    /**
     * Called only after the picked currency has been read back from the result bundle, so it is
     * never null.
     */
    fun onCurrencySelected(orderCardCurrency: OrderCardCurrency)
}
