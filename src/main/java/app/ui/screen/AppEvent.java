/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package app.ui.screen;

public interface AppEvent {
}
