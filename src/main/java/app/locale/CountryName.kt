package app.locale

import java.util.Locale

/** The country of an ISO 3166 code, named in [language] (e.g. "DE" in "en" is "Germany"). */
fun countryName(countryCode: String, language: String): String =
    Locale("", countryCode).getDisplayCountry(Locale(language))
