package resources

import app.resources.LanguageQualifiers.HashCombiner
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The generated accessor of the string `label` that IndexedComposableLambda's text (kind 1) reads;
 * no factory of app/resources builds it, so its entries are the last lines of the two `.cvr` files.
 */
object StringResourceHolder {
    private const val FILES = "composeResources/argusvpn.shared.generated.resources/values"

    val label: Lazy<StringResource> = lazy {
        // Each item's two numbers are its byte offset and size in the .cvr file, so they must
        // change whenever that file does. The item without qualifiers is the fallback for other
        // languages.
        StringResource("string:label", "label", setOf(
            ResourceItem(HashCombiner.languageQualifiers("ru"), "$FILES-ru/strings.commonMain.cvr", 24226L, 21L),
            ResourceItem(emptySet(), "$FILES/strings.commonMain.cvr", 15974L, 21L)))
    }
}
