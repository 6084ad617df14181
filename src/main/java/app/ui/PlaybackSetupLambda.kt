/*
 * Ensures holder.player holds a player, creating and configuring one from holder.context and
 * holder.playerSetting when the value is null, then replaces all of that player's entries with one
 * media item built from uri. The replacement turns the item into media sources, empties impl.o,
 * rebuilds the shuffle order without the removed entries and inserts the new holders. It then
 * builds a timeline from them to pick the start index and state, sends the new list to impl.k.i
 * and passes the updated info to M0. It finishes by calling A0 and returns Unit, or null if
 * holder.player is still null.
 */
package app.ui

import java.util.Random

class PlaybackSetupLambda(
    val holder: ExoPlayerHolder,
    val uri: String
) {
    suspend fun invokeSuspend(): Unit? {
        val h = holder
        val current = h.player.value
        val player = h.player
        // This default stays 2 when firstIndex is a valid window and info.e is not 1.
        var playbackState = 2
        if (current == null) {
            val context = h.context
            // renderers factory with decoder fallback and extension renderer mode 2
            val renderersFactory = w5.l(context)
            renderersFactory.d = true
            renderersFactory.c = 2
            val builder = w5.n_2(context)
            // !builder.t is passed to s5.k_2.i before each builder change, and t is set true only
            // after the last change, right before w5.a0_2(builder).
            s5.k_2.i(!builder.t)
            builder.c = f6.n_2(renderersFactory, 1)
            s5.k_2.i(!builder.t)
            builder.t = true
            val newPlayer = w5.a0_2(builder)
            newPlayer.F0(true)
            newPlayer.S(5, h.playerSetting)
            newPlayer.G0(2)
            val listener = PlayerListenerAdapter()
            newPlayer.l.a(listener)
            player.value = newPlayer
        }
        val mediaItem = p5.v_2.a(uri)
        val currentPlayer = player.value
        if (currentPlayer != null) {
            // Replace the whole playlist with the single new item and reset the position
            val impl = currentPlayer as w5.a0_2
            val items = qb.j0_2.s(mediaItem)
            impl.O0()
            val mediaSources = ArrayList<f6.a_2>()
            for (index in 0 until items.d) {
                val item = items.get(index)
                mediaSources.add(impl.q.b(item))
            }
            impl.O0()
            impl.r0(impl.v0)
            impl.n0()
            impl.W++
            val holders = impl.o
            if (!holders.isEmpty()) {
                val size = holders.size
                // Removing from the last index down empties the list; size keeps the old count for
                // the shuffle step.
                for (index in size - 1 downTo 0) {
                    holders.removeAt(index)
                }
                // Drop the removed entries from the shuffle order and shift the remaining ones
                val shuffleOrder = impl.a0
                val indices = shuffleOrder.b
                val remaining = IntArray(indices.size - size)
                var removed = 0
                // Example with size 2 and indices [3, 0, 2, 1]: 0 and 1 are dropped, 3 becomes 1
                // at slot 0 and 2 becomes 0 at slot 1, giving [1, 0]. Negative values are copied
                // unchanged.
                for (position in indices.indices) {
                    var value = indices[position]
                    if (value >= 0 && value < size) {
                        removed++
                    } else {
                        val target = position - removed
                        if (value >= 0) {
                            value -= size
                        }
                        remaining[target] = value
                    }
                }
                impl.a0 = f6.a1_2(remaining, Random(shuffleOrder.a.nextLong()))
            }
            val newHolders = ArrayList<w5.t0_2>()
            for (index in 0 until mediaSources.size) {
                val sourceHolder = w5.t0_2(mediaSources[index], impl.p)
                newHolders.add(sourceHolder)
                holders.add(index, w5.z_2(sourceHolder.b, sourceHolder.a))
            }
            impl.a0 = impl.a0.a(newHolders.size)
            val timeline = w5.y0_2(holders, impl.a0)
            val isEmpty = timeline.p()
            val windowCount = timeline.d
            if (!isEmpty && -1 >= windowCount) {
                throw dj.f0_2()
            }
            val firstIndex = timeline.a(impl.V)
            val info = impl.x0(impl.v0, timeline, impl.y0(timeline, firstIndex, -9223372036854775807L))
            val state = info.e
            if (firstIndex != -1 && state != 1) {
                if (timeline.p() || firstIndex >= windowCount) {
                    playbackState = 4
                }
            } else {
                // When firstIndex is -1 or info.e is 1, info.e is used as it is. Otherwise 4
                // replaces the default only for an empty timeline or an index at or past
                // windowCount.
                playbackState = state
            }
            val updated = info.g(playbackState)
            val startPositionUs = s5.w_2.E(-9223372036854775807L)
            val order = impl.a0
            impl.k.i.a(17, w5.d0_2(newHolders, order, firstIndex, startPositionUs)).b()
            impl.M0(updated, 0, impl.v0.b.a != updated.b.a && !impl.v0.a.p(), 4, impl.o0(updated), -1, false)
        }
        val last = player.value
        // A freshly created player was stored before the replacement, so null comes back only if
        // holder.player is still empty.
        return if (last != null) {
            (last as w5.a0_2).A0()
            Unit
        } else {
            null
        }
    }
}
