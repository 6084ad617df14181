/*
 * Routes each value from a flow to one of eight handlers chosen by [a]: interaction bookkeeping,
 * offset updates, error events, two interaction handlers, preference forwarding, a back-event
 * progress value and screen tracking. [b] and [c] are untyped and are cast inside emit, so a kind
 * paired with the wrong captures fails with ClassCastException on the first emitted value, not at
 * construction.
 */
package a0

import analytics.ScreenTracker
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import c0.r_2
import j0.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import l1.y_2
import o0.b0_2
import o0.s_2
import o0.u_2
import o0.x_2
import app.compose.material.y0_2
import settings.PreferenceKeys
import settings.StoredString
import ui.DeleteAccountAction
import ui.ErrorItem
import app.vpn.ui.ShowAlert

// One collector shared by several flows; [a] selects the branch, [b] and [c] hold the captured values.
class f_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : FlowCollector<Any?> {

    /**
     * Stores the arguments in a different order: primaryState lands in c and secondaryState in b.
     * For kind 2, f_2(x, y, 2) writes alert messages to x and the delete flag to y.
     */
    constructor(primaryState: y0_2, secondaryState: y0_2, kind: Int) : this(kind, secondaryState, primaryState)

    override suspend fun emit(value: Any?) {
        var eventName: String? = null
        when (a) {
            0 -> {
                // A d_2 is appended, and an e_2 removes the object held in its a, matched by
                // equals. c mirrors whether the list is non-empty: two d_2 then an e_2 naming the
                // first leave one entry, so c stays true.
                val interaction = value as j
                val list = b as ArrayList<Any?>
                if (interaction is d_2) {
                    list.add(interaction)
                } else if (interaction is e_2) {
                    list.remove(interaction.a)
                }
                (c as y0_2).value = !list.isEmpty()
            }
            1 -> {
                val offset = (value as k1.d_2).a
                val animatable = b as w.d_2
                // When both D checks pass and the f values differ, the update runs in a coroutine
                // launched on c, so emit returns before it finishes; otherwise e is applied before
                // emit returns.
                if (th.a_2.D((animatable.d() as k1.d_2).a) && th.a_2.D(offset) &&
                    k1.d_2.f((animatable.d() as k1.d_2).a) != k1.d_2.f(offset)
                ) {
                    (c as CoroutineScope).launch(
                        block = i0_2(animatable, offset, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.e(k1.d_2(offset))
                }
            }
            2 -> {
                val event = value as ErrorItem
                // Any other ErrorItem subtype throws NoWhenBranchMatchedException out of emit to
                // the collecting flow.
                when (event) {
                    is ShowAlert -> (c as y0_2).value = event.message
                    DeleteAccountAction -> (b as y0_2).value = true
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val interaction = value as j
                val ripple = b as o0.b_2
                if (interaction is m) {
                    // Built from ripple.g only once and cached in ripple.h, so later m
                    // interactions reuse the same factory.
                    var factory: s_2? = ripple.h
                    if (factory == null) {
                        factory = b0_2.a(ripple.g)
                        ripple.h = factory
                    }
                    val rippleState: u_2 = factory.a(ripple)
                    rippleState.b(
                        interaction,
                        ripple.c,
                        ripple.k,
                        ripple.l,
                        (ripple.e.value as y_2).a,
                        (ripple.f.value as o0.i_2).d,
                        ripple.m
                    )
                    // Kept so a later n_2 or l reaches this state through d(); a new m overwrites
                    // it without calling d on the previous one.
                    ripple.i.value = rippleState
                } else if (interaction is n_2) {
                    (ripple.i.value as u_2?)?.d()
                } else if (interaction is l) {
                    (ripple.i.value as u_2?)?.d()
                } else {
                    ripple.b.b(interaction, c as CoroutineScope)
                }
            }
            4 -> {
                val interaction = value as j
                val node = b as x_2
                if (interaction is o_2) {
                    // o_2 goes to K0 only while node.v is set; otherwise it is handed to node.w.
                    if (node.v) {
                        node.K0(interaction)
                    } else {
                        node.w.b(interaction)
                    }
                } else {
                    // Made on the first interaction that is not an o_2; p8.a_2.r(node) runs only
                    // at that creation.
                    var stateLayer = node.s
                    if (stateLayer == null) {
                        stateLayer = r_2(node.o, node.r)
                        p8.a_2.r(node)
                        node.s = stateLayer
                    }
                    stateLayer.b(interaction, c as CoroutineScope)
                }
            }
            5 -> {
                val preferences = value as x4.b_2
                // A null entry yields StoredString(null); emit suspends until the collector in b
                // has handled it.
                val stored = preferences.a(PreferenceKeys.storedString) as String?
                (b as FlowCollector<Any?>).emit(StoredString(stored))
            }
            6 -> {
                // Each event sets the flag in c to true again, then passes its c field to the
                // float state through p.
                val backEvent = value as f.b_2
                (c as y0_2).value = true
                (b as ParcelableSnapshotMutableFloatState).p(backEvent.c)
            }
            else -> {
                // Any kind outside 0 to 6 lands here; a null screen name is recorded as "None".
                var screenName: String? = (value as w7.l).b.g
                if (screenName == null) {
                    screenName = "None"
                }
                val tracker = b as ScreenTracker
                tracker.currentScreen = screenName
                // The event is chosen from the last entry of c's g list, not from the emitted one;
                // an empty list or unlisted route logs nothing, though currentScreen is still set.
                // A top route of settings logs Settings_Viewed.
                val lastEntry = (c as w7.f0_2).g.lastOrNull() as w7.l?
                val route = lastEntry?.b?.g
                // Screens that report a view event when they are on top of the back stack
                eventName = when (route) {
                    "sign_in" -> "Login"
                    "sign_up" -> "Sign_Up"
                    "reset_password" -> "Reset_Password_Viewed"
                    "paywall" -> "View_Item_List"
                    "settings" -> "Settings_Viewed"
                    "language" -> "Language_Viewed"
                    "about_us" -> "About_Us_Viewed"
                    "account_details" -> "My_Account_Viewed"
                    else -> null
                }
                if (eventName != null) {
                    ScreenTracker.logEvent(tracker, eventName)
                }
            }
        }
    }
}
