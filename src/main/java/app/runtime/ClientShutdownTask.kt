package app.runtime

import kotlinx.coroutines.Job
import java.util.concurrent.ThreadPoolExecutor

/** Waits for the owner's job to complete, then releases every cached client. */
class ClientShutdownTask(private val owner: ServiceRegistry) {
  suspend fun run() {
    try {
      val job = owner.coroutineContext[Job]!!
      job.join()
    } finally {
      shutdownClients()
    }
  }

  private fun shutdownClients() {
    for ((_, client) in owner.clients) {
      client.connectionPool.evictAll()
      (client.dispatcher.executorService as ThreadPoolExecutor).shutdown()
    }
  }
}
