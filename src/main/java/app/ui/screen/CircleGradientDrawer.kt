package app.ui.screen

class CircleGradientDrawer(
    private val gradient: CircleGradient,
    private val contentScope: Int
) : (Any?) -> Any? {
    /**
     * Mode 0 draws the content and then the circle over it; any other mode registers a mode-0 copy
     * through onDrawWithContent.
     */
    override fun invoke(scope: Any?): Any? {
        when (contentScope) {
            0 -> {
                val contentDrawScope = scope as ContentDrawScope
                contentDrawScope.drawContent()
                val drawContext = contentDrawScope.drawContext
                // Circle fills the drawing area, centred, painted with the gradient
                val radius = SizeUtils.radius(drawContext.size())
                val center = drawContext.center()
                // Content is drawn first, so the circle is painted on top of it rather than
                // underneath.
                drawContext.drawParams.canvas.drawCircle(radius, center, drawContext.configurePaint(gradient, FillStyle, 1.0f, null, 3, 1))
            }
            else -> {
                return (scope as InteractionEvent).onDrawWithContent(CircleGradientDrawer(gradient, 0))
            }
        }
        return Unit
    }
}
