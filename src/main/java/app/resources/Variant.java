/*
 * Declares four distinct shared instances of a stateless class, told apart only by identity.
 */
package app.resources;

public final class Variant {
    public static final Variant INSTANCE_A = new Variant();
    public static final Variant INSTANCE_B = new Variant();
    public static final Variant INSTANCE_C = new Variant();
    public static final Variant INSTANCE_D = new Variant();
}
