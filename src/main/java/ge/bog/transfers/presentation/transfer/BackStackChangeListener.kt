package ge.bog.transfers.presentation.transfer

/**
 * Implemented by a fragment of the transfer activity that wants to know when it becomes the top
 * fragment of the container after a back stack change.
 */
interface BackStackChangeListener {
    fun onBackStackChanged()
}
