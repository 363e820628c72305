package sca

/**
 * A screen whose actions are confirmed through SCA; the title names the screen in the
 * confirmation, null when it has none.
 */
interface ScaActionListener {
    val title: String?
}
