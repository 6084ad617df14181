package app.profile

import app.billing3.AuthState

public fun updateState(store: ProfileStore, update: (AuthState) -> AuthState): AuthState {
    // The update function runs before the store is written, and the caller receives exactly
    // the state that was stored. No atomicity is added against concurrent writers.
    val state = update(store.getProfile())
    store.setProfile(state)
    return state
}
