package app.ui

import app.auth.AuthRepository
import b0.j1_2
import k0.f5_2
import k0.j2_2
import resources.StringResourceHolder

/**
 * One class serves several fixed composable bodies; index picks the body and the companion holds
 * one shared instance per index.
 */
class IndexedComposableLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        when (index) {
            // Index 0 returns a value rather than Unit, wrapped in its own replaceable group keyed
            // by a fixed number.
            0 -> {
                val composer = rawComposer as s0.o_2
                (rawChanged as Number).toInt()
                composer.Q(-180228228)
                val insetsCache = j1_2.v
                val holder = b0.b_2.e(composer)
                composer.p(false)
                return holder.c
            }
            1 -> {
                val composer = rawComposer as s0.o_2
                // Mask 0xb equal to 2 means no parameter changed; only then may the composer skip
                // the body.
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Most arguments are left at defaults; 131070 marks them as defaulted so only
                    // the text and composer are taken.
                    f5_2.b(
                        th.q0_2.W(StringResourceHolder.label.value as fk.n0_2, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            2 -> {
                val composer = rawComposer as s0.o_2
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                } else {
                    p0.c_2.a.a(
                        null,
                        0.0f,
                        0.0f,
                        null,
                        l1.y_2.d,
                        composer,
                        221184,
                        15
                    )
                }
                return Unit
            }
            // Indices 3 and 4 draw nothing; they only honour skipping.
            3, 4 -> {
                val composer = rawComposer as s0.o_2
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                }
                return Unit
            }
            // Indices 5, 7 and 9 share the same auth icon body.
            5, 7, 9 -> {
                val composer = rawComposer as s0.o_2
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                } else {
                    j2_2.b(
                        AuthRepository.icon(),
                        null,
                        l1.y_2.d,
                        composer,
                        3120,
                        4
                    )
                }
                return Unit
            }
            6 -> {
                val composer = rawComposer as s0.o_2
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                } else {
                    j2_2.b(
                        u1.c_2.w(),
                        null,
                        l1.y_2.d,
                        composer,
                        3120,
                        4
                    )
                }
                return Unit
            }
            8 -> {
                val composer = rawComposer as s0.o_2
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                } else {
                    j2_2.b(
                        th.q0_2.w(),
                        null,
                        l1.y_2.d,
                        composer,
                        3120,
                        4
                    )
                }
                return Unit
            }
            else -> {
                val composer = rawComposer as s0.o_2
                if (((rawChanged as Number).toInt() and 0xb) == 2 && composer.x()) {
                    composer.K()
                } else {
                    j2_2.b(
                        u1.c_2.w(),
                        null,
                        l1.y_2.d,
                        composer,
                        3120,
                        4
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Shared singletons, so each body is allocated once and keeps the same identity across
     * compositions.
     */
    companion object {
        @JvmField val insetsProvider = IndexedComposableLambda(0)
        @JvmField val labelText = IndexedComposableLambda(1)
        @JvmField val indicator = IndexedComposableLambda(2)
        @JvmField val emptyContent = IndexedComposableLambda(3)
        @JvmField val emptyContentSecondary = IndexedComposableLambda(4)
        @JvmField val authIcon = IndexedComposableLambda(5)
        @JvmField val helperIcon = IndexedComposableLambda(6)
        @JvmField val authIconSecondary = IndexedComposableLambda(7)
        @JvmField val themeIcon = IndexedComposableLambda(8)
        @JvmField val authIconTertiary = IndexedComposableLambda(9)
        @JvmField val helperIconSecondary = IndexedComposableLambda(10)
    }
}
