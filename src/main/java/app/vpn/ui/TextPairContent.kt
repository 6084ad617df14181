/*
 * Forwards two strings and two Long values to TwoLineLabel, where the Longs become alpha2 and
 * fontWeight2.
 */
package app.vpn.ui

import androidx.compose.runtime.Composable

@Composable
internal fun TextPairContent(
    @Suppress("SameParameterValue") text1: String,
    text2: String,
    firstLong: Long,
    secondLong: Long,
) {
    TwoLineLabel(
        text1 = text1,
        text2 = text2,
        alpha2 = firstLong,
        fontWeight2 = secondLong,
    )
}
