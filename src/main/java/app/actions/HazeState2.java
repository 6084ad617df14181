/*
 * Holds mutable state: a blur image cache, a dirty flag and a Compose snapshot state that holds a
 * color and starts at a fixed packed value.
 */
package app.actions;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import geometry.ColorValue;

import images.ImageCache;

import app.compose.material.ComposeUtils;

public final class HazeState2 {

    public ImageCache blurCache;
    public boolean dirty;
    public final ParcelableSnapshotMutableState colorState = ComposeUtils.mutableStateOf(new ColorValue(9205357640488583168L));
}
