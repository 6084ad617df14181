/*
 * Lays out the about screen's body: a Box that fills the screen inside the scaffold padding and
 * holds one rounded card column pinned to the top centre. The card stacks three IconButtonRows.
 * Their labels come from AboutFaqLabel, AboutPrivacyLabel and AboutTermsLabel. Their clicks are
 * AboutLinkClick actions that carry the tracker, the router, one URL and a selector of 0, 1 or 2.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import app.common.CardBackgroundColor
import app.deeplink.DeepLinkRouter
import app.ui2.IconButtonRow

/**
 * The about screen's scaffold content (AboutScreenContent kind 0, moved out): one card with the
 * FAQ, privacy policy and terms rows, each opening its URL in the web view.
 */
@Composable
fun AboutContent(
    modifier: Modifier,
    analyticsService: AnalyticsTracker,
    linkRelay: DeepLinkRouter,
    urlFaq: String,
    urlPolicy: String,
    urlTerms: String,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = modifier.fillMaxSize().padding(paddingValues)
    ) {
        // The 20 dp side and 16 dp top insets come before the 600 dp width cap, so on a wide
        // screen the card stops at 600 dp and align(TopCenter) centres it. clip uses the same 20
        // dp shape as the background, so row click feedback stays inside the rounded corners.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp)
                .widthIn(max = 600.dp)
                .fillMaxWidth()
                .padding(paddingValues)
                .background(CardBackgroundColor, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.Start
        ) {
            // Each row pairs its URL with its own selector: 0 for the FAQ, 1 for privacy and 2 for
            // terms.
            IconButtonRow(
                content = { AboutFaqLabel(modifier) },
                onClick = AboutLinkClick(analyticsService, linkRelay, urlFaq, 0)
            )
            IconButtonRow(
                content = { AboutPrivacyLabel(modifier) },
                onClick = AboutLinkClick(analyticsService, linkRelay, urlPolicy, 1)
            )
            IconButtonRow(
                content = { AboutTermsLabel(modifier) },
                onClick = AboutLinkClick(analyticsService, linkRelay, urlTerms, 2)
            )
        }
    }
}
