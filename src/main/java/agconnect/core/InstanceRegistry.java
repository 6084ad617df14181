/*
 * One static HashMap of instances that all code shares; HashMap does no locking of its own.
 */
package agconnect.core;

import java.util.HashMap;

public abstract class InstanceRegistry {
    public static final HashMap instances = new HashMap();
}
