/*
 * Combines two Play services tasks into one returned task, whose outcome is set through a single
 * TaskCompletionSource that is fed by one TaskContinuation attached to both inputs on a shared
 * DirectExecutor.
 */
package app.threading;

import app.executors.DirectExecutor;
import app.tasks.TaskContinuation;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskUtils {
   public static final DirectExecutor directExecutor = new DirectExecutor(0);

   public static Task raceTasks(Task first, Task second) {
      CancellationTokenSource cancellation = new CancellationTokenSource();
      // Binding the source to this token ties the returned task to cancellation through the token
      // source, which the continuation also receives.
      TaskCompletionSource completion = new TaskCompletionSource(cancellation.getToken());
      AtomicBoolean done = new AtomicBoolean(false);
      // One continuation shared by both tasks, so they complete the same source.
      TaskContinuation continuation = new TaskContinuation(completion, done, cancellation, 3);
      first.continueWithTask(directExecutor, continuation);
      second.continueWithTask(directExecutor, continuation);
      return completion.getTask();
   }
}
