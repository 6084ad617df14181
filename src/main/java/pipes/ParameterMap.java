/*
 * Interface with query methods only, over string keys: get returns one String, getAll returns a
 * List, and forEach takes a two-argument function.
 */
package pipes;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface ParameterMap {
    public abstract String get(String key);

    public abstract List getAll(String key);

    public abstract void forEach(Function2 action);

    public abstract Set entries();

    public abstract Set names();

    public abstract boolean isEmpty();

    public abstract boolean isCaseSensitive();
}
