/*
 * A suspend callable that always returns ReportErrorAction.NONE.
 */
package app.ui.screen

class NoOpSuspendLambda2 {

    suspend operator fun invoke(): Any = ReportErrorAction.NONE
}
