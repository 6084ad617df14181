package app.state

/** What the rating screen sends to its view model. */
internal sealed interface Intent2

/** A speed rating tapped. */
internal data class OpenAction(val rate: Int) : Intent2

/** A stability rating tapped. */
internal data class CloseAction(val rate: Int) : Intent2

/** A usability rating tapped. */
internal data class RetryAction(val rate: Int) : Intent2

/** A one-shot message of the rating screen. */
internal sealed interface Effect
