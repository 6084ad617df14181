/*
 * Calls th.p0_2.h again with the stored arguments and the composer. The incoming flag value is
 * ignored, and the flags come from changed with its lowest bit set.
 */
package textfield

public class ParamsLambda(
    public val content: l,
    public val enabled: Boolean,
    public val interactionSource: w2.h_2,
    public val isError: Boolean,
    public val color: Long,
    public val modifier: e1.o_2,
    public val changed: Int
):Function2<Any?,Any?,Any?>{
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as s0.o_2
        (p2 as Number).toInt()
        th.p0_2.h(content,enabled,interactionSource,isError,color,
            modifier,composer,s0.d_2.M(
                changed or 1
            ))
    return Unit
    }
}
