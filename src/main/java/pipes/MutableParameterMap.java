/*
 * Interface for a string-keyed collection whose putAll takes an Iterable of values for a single
 * key.
 */
package pipes;

import java.util.List;
import java.util.Set;

public interface MutableParameterMap {
    public abstract List getAll(String key);

    public abstract Set entries();

    public abstract Set names();

    public abstract void putAll(String key, Iterable values);
}
