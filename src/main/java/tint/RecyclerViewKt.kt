package tint

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs an adapter update at a moment the list accepts it: while the list is computing its layout,
 * notifying its adapter throws, so the update is posted to run after that pass.
 */
fun RecyclerView.doSafely(action: () -> Unit) {
    if (isComputingLayout) {
        post { action() }
    } else {
        action()
    }
}
