/*
 * Abstract base holding a StringResource, a DrawableResource and KeyboardOptions, stored by the
 * constructor without checks in the public final fields stateFlow, eventFlow and navigator and
 * never reassigned.
 */
package app.ui;

import androidx.compose.foundation.text.KeyboardOptions;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

public abstract class ContentHolder {
    public final StringResource stateFlow;

    public final DrawableResource eventFlow;

    public final KeyboardOptions navigator;

    public ContentHolder(
        StringResource stateFlow,
        DrawableResource eventFlow,
        KeyboardOptions navigator
    ) {
        this.stateFlow = stateFlow;
        this.eventFlow = eventFlow;
        this.navigator = navigator;
    }
}
