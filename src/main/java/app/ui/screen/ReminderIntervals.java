/*
 * Fixed list of reminder delays in milliseconds: 3, 5 and 10 days.
 */
package app.ui.screen;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ReminderIntervals {
    public static final List<Long> REMINDER_INTERVALS;

    static {
        // 60 × 60000 × 24 = 86,400,000 ms per day; the product fits in an int before it widens to
        // long.
        long dayMs = 60 * 60000 * 24;

        Long[] intervals = new Long[]{3 * dayMs, 5 * dayMs, 10 * dayMs};
        REMINDER_INTERVALS = CollectionsKt.listOf(intervals);
    }
}
