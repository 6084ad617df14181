/*
 * Evaluates two sub-expressions and returns where the second occurs in the first, for a string or
 * a list; any other pairing goes to ErrorReporter.fail under the name indexOf.
 */
package app.expression

import payloads.ApiErrorInfo
import animation.curve.PropertyRef
import lh.ApiResponse
import lh.Expression
import vb.ErrorReporter

internal class IndexOfExpression(
    private val value: Expression,
    private val search: Expression,
    private val ignoreCase: Boolean
) : Expression {
    override fun evaluate(property: PropertyRef, context: ApiResponse, state: ApiErrorInfo): Any? {
        val value = value.evaluate(property, context, state)
        val search = search.evaluate(property, context, state)

        // A Char search always takes the first match; with ignoreCase set, a String or list search
        // returns the last match, so "abab" and "ab" give 2, not 0.
        if (value is String && (search is String || search is Char)) {
            return when (search) {
                is String -> if (ignoreCase) value.lastIndexOf(search) else value.indexOf(search)
                else -> value.indexOf(search as Char)
            }
        }

        if (value is List<*>) {
            return if (ignoreCase) value.lastIndexOf(search) else value.indexOf(search)
        }

        ErrorReporter.fail("indexOf", null)
    }
}
