package app.ui2

import java.text.DateFormatSymbols
import java.util.Locale
import kotlinx.datetime.LocalDateTime

/** A date as "day month-name year" in the default locale (moved out of ComposeText). */
fun formatDate(time: LocalDateTime): String {
    val dayOfMonth = time.dayOfMonth
    val monthNumber = time.monthNumber
    // months is zero-based, hence monthNumber - 1; e.g. 3 gives "March" in an English locale.
    val monthName = DateFormatSymbols(Locale.getDefault()).months[monthNumber - 1]
    return "$dayOfMonth $monthName ${time.year}"
}
