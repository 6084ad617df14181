package resources

import app.resources.ResourceItemProvider
import org.jetbrains.compose.resources.PluralStringResource

/**
 * The generated plural accessors that the period texts name. No LazyRegistry field holds
 * ResourceItemProvider's plural indices (20 to 25), so each is built here on first use.
 */
object PluralTable {
    /**
     * by lazy is synchronized, so each accessor is built once, even when it is first read from
     * several threads.
     */
    val days: PluralStringResource by lazy { ResourceItemProvider(20).invoke() as PluralStringResource }
    val months: PluralStringResource by lazy { ResourceItemProvider(21).invoke() as PluralStringResource }
    val weeks: PluralStringResource by lazy { ResourceItemProvider(24).invoke() as PluralStringResource }
    val years: PluralStringResource by lazy { ResourceItemProvider(25).invoke() as PluralStringResource }
}
