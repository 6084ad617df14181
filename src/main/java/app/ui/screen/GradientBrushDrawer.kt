package app.ui.screen

class GradientBrushDrawer(
    private val gradient: Brush,
    private val contentScope: Int
) : (Any?) -> Any? {
    /**
     * Even modes register the next odd mode through onDrawWithContent; odd modes draw content,
     * then a gradient rectangle over it.
     */
    override fun invoke(scope: Any?): Any? {
        when (contentScope) {
            0 -> return (scope as InteractionEvent).onDrawWithContent(GradientBrushDrawer(gradient, 1))
            1 -> {
                val contentDrawScope = scope as ContentDrawScope
                contentDrawScope.drawContent()
                // Zero offset and size with mask 126 let drawRect fall back to its defaults for
                // most arguments.
                DrawUtils.drawRect(contentDrawScope, gradient, 0L, 0L, 0.0f, null, 0, 126)
            }
            2 -> return (scope as InteractionEvent).onDrawWithContent(GradientBrushDrawer(gradient, 3))
            else -> {
                val contentDrawScope = scope as ContentDrawScope
                contentDrawScope.drawContent()
                // Blend mode 9 is passed explicitly here
                DrawUtils.drawRect(contentDrawScope, gradient, 0L, 0L, 0.0f, null, 9, 62)
            }
        }
        return Unit
    }
}
