package ge.bog.shared.base

/**
 * Provides access to a [BaseViewModel] instance.
 */
interface BaseFragmentOwner<VM : BaseViewModel> {

    /**
     * Retrieves the [VM] instance associated with the implementing object.
     *
     * This function provides access to the [VM] instance,
     * allowing the implementing object to access its [BaseViewModel] props.
     *
     * @return The [BaseViewModel] instance associated with this object.
     */
    fun getViewModel(): VM
}
