/*
 * Pointer-gesture helpers for a text field. One waits for an event whose changes all pass a check.
 * One counts successive taps and starts a selection at the touch point before tracking a drag. One
 * follows a press and drag and tells an observer whether it finished or was cancelled. In both
 * drag paths, a drag result other than false leads to a() being called on each change in the
 * current event that passes w1.u_2.b.
 */
package textfield

import java.util.concurrent.CancellationException

/** Lit les événements jusqu'à ce que chacun de leurs changements soit validé. */
suspend fun collectUntilStable(scope: w1.g0_2): w1.i_2 {
    // The loop has no limit and returns only when every change passes w1.u_2.a; an event with no
    // changes counts as passing.
    while (true) {
        val event = scope.a(w1.j.Main)
        var isDone = true
        for (change in event.a) {
            if (!w1.u_2.a(change)) {
                isDone = false
                break
            }
        }
        if (isDone) {
            return event
        }
    }
}

/** Compte les clics successifs, lance la sélection au point touché puis suit le glissement. */
suspend fun handleTapSelection(
    scope: w1.g0_2,
    controller: eg.d_2,
    clickCounter: androidx.appcompat.widget.w_2,
    downEvent: w1.i_2
) {
    // The down event must hold at least one change; an empty list throws here.
    val current = downEvent.a[0]
    val previous = clickCounter.c as w1.w_2?
    val acceptMagnifier = if (previous != null && current.b - previous.b < (clickCounter.b as d2.a3_2).b()) {
        val distanceTolerance = z.f0_2.f((clickCounter.b as d2.a3_2), previous.i)
        k1.d_2.d(k1.d_2.h(previous.c, current.c)) < distanceTolerance
    } else {
        false
    }
    clickCounter.a = if (acceptMagnifier) clickCounter.a + 1 else 1
    clickCounter.c = current

    val pressed = downEvent.a[0]
    val clicks = clickCounter.a
    val requestFocus = clicks != 1
    // One click selects q_2.d, two select q_2.e, and three or more select q_2.f.
    val adjustment = if (requestFocus) {
        if (clicks != 2) {
            q_2.f
        } else {
            q_2.e
        }
    } else {
        q_2.d
    }

    var acceptMagnifier2 = false
    val position = pressed.c
    //<editor-fold desc="Add Selection">
    do {
        val selectionState = controller.b as s0_2
        if (!selectionState.h() || selectionState.j().a.a.length == 0) break
        val layout = selectionState.d
        if (layout == null || layout.d() == null) break
        selectionState.j_2?.b()
        // The press position is stored and r is reset to -1 before controller.Q receives the text,
        // that position and the adjustment.
        selectionState.m_2 = position
        selectionState.r = -1
        selectionState.f(true)
        controller.Q(selectionState.j(), selectionState.m_2, true, adjustment)
        acceptMagnifier2 = true
    } while (false)

    // When any check fails, no drag is tracked and the function returns.
    if (!acceptMagnifier2) return
    //</editor-fold>

    val dragHandler = a3.c_2(21, controller, adjustment)
    val acceptMagnifier3 = z.f0_2.d(scope, pressed.a, dragHandler)
    // Only a result equal to false skips the loop.
    if (acceptMagnifier3 != false) {
        val s = scope.f.s
        for (i1 in 0 until s.a.size) {
            val w = s.a[i1]
            if (w1.u_2.b(w)) {
                w.a()
            }
        }
    }
}

/** Suit un appui puis un glissement ; prévient l'observateur de la fin ou de l'annulation. */
suspend fun awaitCancellable(
    scope: w1.g0_2,
    observer: f0.q1_2,
    downEvent: w1.i_2
) {
    val down = downEvent.a.first()
    try {
        // A null result returns at once without any call to the observer.
        val up = z.f0_2.b(scope, down.a) ?: return
        val position = up.c
        // The release must lie within the z.f0_2.f tolerance of the press position; otherwise the
        // function returns without notifying.
        val acceptMagnifier4 = k1.d_2.d(
            k1.d_2.h(
                down.c,
                position
            )
        ) < z.f0_2.f(scope.d(), down.i)
        if (!acceptMagnifier4) {
            return
        }

        // The observer receives the release position before the drag is followed.
        observer.c(position)
        val dragHandler = f0.k1_2(observer, 1)
        val acceptMagnifier5 = z.f0_2.d(scope, up.a, dragHandler)
        // A result other than false leads to observer.a() after the changes are processed; false
        // leads to onCancel.
        if (acceptMagnifier5 != false) {
            val s = scope.f.s
            for (i1 in 0 until s.a.size) {
                val w = s.a[i1]
                if (w1.u_2.b(w)) {
                    w.a()
                }
            }
            observer.a()
        } else {
            observer.onCancel()
        }
    } catch (cancel: CancellationException) {
        observer.onCancel()
        throw cancel
    }
}

/**
 * Returns true when each change's i passes w1.u_2.e with 2; an event with no changes gives true.
 */
fun allFlagged(event: w1.i_2): Boolean = event.a.all {
    w1.u_2.e(
        it.i,
        2
    )
}
