/*
 * Composable wrapper that, unless skipped by the same low-bit check, derives a provided value from
 * textStyle. It passes that value to s0.d_2.a together with a ContentLambda that a1.w_2.b wraps
 * under a fixed key.
 */
package textfield

public class ContentWrapper(
    public val textStyle: d2.a3_2,
    public val color: Long,
    public val enabled: Boolean,
    public val modifier: e1.o_2,
    public val content: l
):Function2<Any?,Any?,Unit>{
    override operator fun invoke(p1: Any?, p2: Any?) {
        val composer: s0.o_2 = p1 as s0.o_2
        val changed: Int = (p2 as Number).toInt()
        if((changed and 3) == 2 && composer.x()) {
            composer.K()
        } else {
            val provided = d2.o1_2.q.a(textStyle)
            s0.d_2.a(provided, a1.w_2.b(
                -1426434671, ContentLambda(color,enabled,modifier,
                content), composer), composer, 56)
        }
    }
}
