package app.profile

import app.billing3.AuthState

/**
 * If update throws, nothing is written and the exception reaches the caller. The lock is on the
 * store object, so only updates to the same store wait for each other.
 */
public fun updateState(store: ProfileStore, update: (AuthState) -> AuthState): AuthState {
    // The update function runs before the store is written, and the caller receives exactly
    // the state that was stored. Concurrent updates (the settings' profile and subscription
    // syncs) run one at a time, so neither writes back a profile read before the other's write.
    return synchronized(store) {
        val state = update(store.getProfile())
        store.setProfile(state)
        state
    }
}
