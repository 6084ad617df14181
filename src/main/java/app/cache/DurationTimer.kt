/*
 * Keeps cache entries in a map reached through store. Entries expire by write age or idle age, and
 * when a size limit is set the least recently used ones are evicted. Two EntrySets record write
 * order and access order. put and get move entries to the end of these sets, and runMaintenance
 * scans them to remove expired entries from both the set and the map. put runs maintenance before
 * writing and evicts afterwards, so once put returns the map holds at most maxSize entries.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import app.dispatch2.h_2

class DurationTimer<P : Any, V : Any>(
  private val writeExpiry: Duration,
  private val accessExpiry: Duration,
  private val maxSize: Long,
  private val timeSource: TimeSource.Monotonic
) {
  private val store = h_2(21)
  /**
   * A negative maxSize turns size eviction off.
   */
  private val hasMaxSize = maxSize >= 0L
  /**
   * An infinite duration turns that kind of expiry off; the same holds for accessExpiry below.
   */
  private val hasWriteExpiry = writeExpiry.isFinite()
  private val hasAccessExpiry = accessExpiry.isFinite()

  init {
    ConcurrentHashMap<Any, Any>()
    ReentrantLock()
  }

  // Entries ordered by write time, only kept when entries expire after a write
  private val writeOrder =
    if (hasWriteExpiry) {
      EntrySet<CacheEntry<V>>()
    } else null

  // Entries ordered by access time, needed for access expiry and for size eviction
  private val accessOrder =
    if (hasMaxSize || hasAccessExpiry) {
      EntrySet<CacheEntry<V>>()
    } else null

  @Suppress("UNCHECKED_CAST")
  fun runMaintenance() {
    // Only the orders tied to an active expiry are scanned, so with just a size limit the access
    // order is kept but never scanned here.
    listOfNotNull(if (hasWriteExpiry) writeOrder else null, if (hasAccessExpiry) accessOrder else null).forEach { queue ->
      queue.s { entries ->
        val entryMap = store.b as ConcurrentHashMap<Any, CacheEntry<V>>
        // filter copies the expired entries into a new list first, so removing from entries inside
        // the loop does not disturb the iteration. The two-argument remove drops the map entry
        // only while the key still maps to this same entry object.
        entries.filter { it.isExpired() }.forEach { entry ->
          entryMap.remove(entry.key, entry)
          entries.remove(entry)
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun get(key: Any): V? {
    val cacheEntry: CacheEntry<V>? = (store.b as ConcurrentHashMap<Any, CacheEntry<V>>)[key]
    val value: V? =
      cacheEntry
        ?.let {
          // An expired entry is never returned: maintenance clears it along with any other expired
          // entries, and the caller gets null.
          if (it.isExpired()) {
            runMaintenance()
            null
          } else {
            if (hasAccessExpiry) {
              val accessMark = it.accessTimeMark.value
              // Adding the elapsed time to the old mark moves it to the present. A mark taken 15
              // seconds ago, plus 15 seconds, reads zero elapsed.
              it.accessTimeMark.update { accessMark + accessMark.elapsedNow() }
            }
            // Moving the entry to the end of the access order marks it as most recently used; the
            // write order is left unchanged on a read.
            accessOrder?.add(it)
            it.value.value
          }
        }

    return value
  }

  /**
   * True when either active expiry has run out, measured from the last recorded access or write.
   */
  fun CacheEntry<V>.isExpired(): Boolean =
    (hasAccessExpiry && (this.accessTimeMark.value + accessExpiry).hasPassedNow()) ||
      (hasWriteExpiry && (this.writeTimeMark.value + writeExpiry).hasPassedNow())

  @Suppress("UNCHECKED_CAST")
  fun put(key: P, value: V) {
    runMaintenance()
    val entryMap = store.b as ConcurrentHashMap<Any, CacheEntry<V>>
    val previousCacheEntry = entryMap[key]
    // Overwriting keeps the same entry object, renews its marks and moves it in both orders.
    if (previousCacheEntry != null) {
      recordAccess(previousCacheEntry)
      previousCacheEntry.value.value = value
    } else {
      val now: TimeMark = timeSource.markNow()
      val cacheEntry =
        CacheEntry(
          key = key,
          value = atomic(value),
          accessTimeMark = atomic(now),
          writeTimeMark = atomic(now)
        )
      recordAccess(cacheEntry)
      entryMap[key] = cacheEntry
    }
    if (hasMaxSize) {
      // accessOrder is created whenever hasMaxSize is true, so this check holds.
      val accessQueue = checkNotNull(accessOrder)
      // The first element of the access order is the least recently used. With maxSize 2 and a
      // third new key, the size reaches 3 and the entry used longest ago is removed.
      while (entryMap.size > maxSize) {
        accessQueue.s { entries ->
          val eldest = entries.first()
          (store.b as ConcurrentHashMap<Any, CacheEntry<V>>).remove(eldest.key, eldest)
          entries.remove(eldest)
        }
      }
    }
  }

  /**
   * Renews every active mark to now and moves the entry to the end of each order, so it counts as
   * freshly used and freshly written.
   */
  fun recordAccess(cacheEntry: CacheEntry<V>) {
    if (hasAccessExpiry) {
      val accessMark = cacheEntry.accessTimeMark.value
      cacheEntry.accessTimeMark.update { accessMark + accessMark.elapsedNow() }
    }
    if (hasWriteExpiry) {
      val writeMark = cacheEntry.writeTimeMark.value
      cacheEntry.writeTimeMark.update { writeMark + writeMark.elapsedNow() }
    }
    accessOrder?.add(cacheEntry)
    writeOrder?.add(cacheEntry)
  }
}
