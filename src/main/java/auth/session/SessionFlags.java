/*
 * Mutable holder for one enabled switch, which is false until set.
 */
package auth.session;

public final class SessionFlags {
    public boolean enabled;
}
