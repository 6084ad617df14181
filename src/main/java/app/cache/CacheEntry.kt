/*
 * Holds one cached value with its key and atomically replaceable access and write time marks.
 */
package app.cache

import kotlin.time.TimeMark
import kotlinx.atomicfu.AtomicRef

class CacheEntry<V : Any>(
  val key: Any,
  val value: AtomicRef<V>,
  val accessTimeMark: AtomicRef<TimeMark>,
  val writeTimeMark: AtomicRef<TimeMark>
)
