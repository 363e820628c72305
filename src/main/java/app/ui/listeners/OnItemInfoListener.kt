/*
 * Callback that receives an ItemInfo together with its item's index.
 */
package app.ui.listeners

import info.ItemInfo

interface OnItemInfoListener {
	fun onItemInfo(index: Int, info: ItemInfo)
}
