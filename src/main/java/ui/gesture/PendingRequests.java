/*
 * Keeps a list of LoadingEvent requests, each holding a continuation, and ends them all at once.
 * cancelAll cancels each continuation with a given exception, and resumeAll resumes each with Unit
 * and then empties the list.
 */
package ui.gesture;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CancellableContinuation;

import collection.RequestList;

public final class PendingRequests {
    public final RequestList pendingRequests = new RequestList(new LoadingEvent[16]);

    public final void cancelAll(CancellationException exception) {
        RequestList requestList = this.pendingRequests;
        int size = requestList.size;
        // Cancellation is expected to remove each request from the list, as the check after the
        // loop shows. Copying the continuations first keeps indices stable while the list shrinks.
        CancellableContinuation[] continuations = new CancellableContinuation[size];
        for (int index = 0; index < size; index++) {
            continuations[index] = ((LoadingEvent) requestList.elements[index]).continuation;
        }
        for (int i = 0; i < size; i++) {
            continuations[i].cancel(exception);
        }
        // After cancelling, the list must be empty. Any request still present means its
        // cancellation did not remove it, so this throws IllegalStateException.
        if (!requestList.isEmpty()) {
            throw new IllegalStateException("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        RequestList requestList = this.pendingRequests;
        // For size 0 the range is 0..-1, so first exceeds last and nothing is resumed; for size 3
        // it visits 0, 1 and 2.
        IntProgression progression = new IntRange(0, requestList.size - 1);
        int first = progression.getFirst();
        int last = progression.getLast();
        if (first <= last) {
            while (true) {
                ((LoadingEvent) requestList.elements[first]).continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // Clearing after the loop leaves the list empty for new requests, whatever resumption did
        // to it.
        requestList.clear();
    }
}
