package app.language

import app.resources.Res
import app.resources.settings_english
import app.resources.settings_russian
import org.jetbrains.compose.resources.StringResource

/** The language's name in the language list (strings settings_english, settings_russian). */
val Language.title: StringResource
    get() = when (this) {
        // The when has no else, so a new Language entry does not compile until it gets a title
        // here.
        Language.ENGLISH -> Res.string.settings_english
        Language.RUSSIAN -> Res.string.settings_russian
    }
