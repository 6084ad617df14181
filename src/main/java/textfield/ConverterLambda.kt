/*
 * Offers three shared converter instances chosen by kind: a packed offset to a two-float vector, a
 * vector back to a packed offset, and a cast-only no-op that returns Unit.
 */
package textfield

public class ConverterLambda(
    private val kind: Int
):Function1<Any?,Any?>{
    companion object {
        @JvmField
        public val PACKED_TO_VECTOR: ConverterLambda = ConverterLambda(0)

        @JvmField
        public val VECTOR_TO_PACKED: ConverterLambda = ConverterLambda(1)

        @JvmField
        public val NO_OP_CONVERTER: ConverterLambda = ConverterLambda(2)
    }

    /**
     * Any kind other than 0 or 1 takes the no-op path.
     */
    override operator fun invoke(p1: Any?): Any? = when(kind){
        0 -> { // to vector
            val offset = p1 as k1.d_2
            val packed = offset.a
            // A vector is built from the two components only when th.a_2.D accepts the packed
            // value; otherwise the shared k0_2.a is returned.
            if(th.a_2.D(packed)) {
                w.o_2(k1.d_2.e(packed), k1.d_2.f(packed))
            }
            else k0_2.a
        }
        1-> { // from vector
            val vector = p1 as w.o_2
            k1.d_2(
                th.a_2.e(vector.a, vector.b)
            )
        }
        else -> { // no-op
            // The result is always Unit, but the cast still throws when p1 is not an r2.a0_2.
            p1 as r2.a0_2
            Unit
        }
    }
}
