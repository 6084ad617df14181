/*
 * Runs work on a wrapped ExecutorService in two ways: enqueue links each runnable onto a Task
 * chain kept in lastTask under lock, while execute hands it straight to the service with no
 * ordering against the chain.
 */
package app.threading;

import androidx.fragment.app.x0_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
   public final ExecutorService executor;
   public final Object lock = new Object();
   /**
    * Starts as an already completed task, so the first enqueue has nothing to wait on.
    */
   public Task lastTask = Tasks.forResult(null);

   public SerialExecutor(ExecutorService executor) {
      this.executor = executor;
   }

   // Chains the runnable after the previously queued task.
   public final Task enqueue(Runnable runnable) {
      synchronized (this.lock) {
         Task next = this.lastTask.continueWithTask(this.executor, new x0_2(runnable, 21));
         this.lastTask = next;
         return next;
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      this.executor.execute(runnable);
   }
}
