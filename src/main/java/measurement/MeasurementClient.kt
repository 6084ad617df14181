/*
 * Exposes the Android MeasurementManager's callback calls for API status, source and trigger
 * registration as suspend functions: each suspends in suspendCancellableCoroutine, hands its
 * continuation to ContinuationReceiver with a DirectExecutor, and returns once that continuation
 * is resumed.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import f4.DirectExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import u3.ContinuationReceiver

class MeasurementClient(context: Context) {
    /**
     * getSystemService returns a platform type assigned to a non-null property, so construction
     * throws if it returns null.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * Returns the Int that resumes the continuation, as reported by getMeasurementApiStatus.
     */
    suspend fun getApiStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(DirectExecutor(0), ContinuationReceiver(continuation))
        }
    }

    /**
     * The value that resumes the continuation is discarded; the call only waits until it is
     * resumed.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(attributionSource, inputEvent, DirectExecutor(0), ContinuationReceiver(continuation))
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(trigger, DirectExecutor(0), ContinuationReceiver(continuation))
        }
    }

    suspend fun registerWebSources(request: WebSourcesRequest) {
        suspendCancellableCoroutine<Unit> {
            RequestConverter.convertWebSources()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTriggers(request: WebTriggersRequest) {
        suspendCancellableCoroutine<Unit> {
            RequestConverter.convertWebTriggers()
            throw NullPointerException()
        }
    }

    suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            RequestConverter.convertDeletion()
            throw NullPointerException()
        }
    }
}
