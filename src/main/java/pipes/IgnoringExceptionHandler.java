/*
 * Coroutine exception handler registered in a context under the key passed to its constructor;
 * handleException has an empty body, so any exception reported to it is dropped.
 */
package pipes;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
    public IgnoringExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
