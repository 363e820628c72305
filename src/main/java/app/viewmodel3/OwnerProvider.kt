/*
 * Pairs a ViewModelStore with an optional saved-state registry owner. create reads the store from
 * its owner once, so the provider keeps that store instance even if the owner's store changes
 * later.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner as StateRegistryOwner

class OwnerProvider {

    companion object {

        fun create(storeOwner: ViewModelStoreOwner, stateRegistry: StateRegistryOwner?): OwnerProvider {
            val store = storeOwner.viewModelStore
            return OwnerProvider(store, stateRegistry)
        }
    }

    constructor(store: ViewModelStore, stateRegistry: StateRegistryOwner?) {
        this.store = store
        this.stateRegistry = stateRegistry
    }

    val store: ViewModelStore

    val stateRegistry: StateRegistryOwner?
}
