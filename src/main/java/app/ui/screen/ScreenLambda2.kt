/*
 * Calls one of four composables with stored arguments when invoked, choosing by kind: 0 calls
 * CountrySelector, 1 ProductCard, 2 ResourceItem and any other value SwitchComponent. The first
 * constructor always sets kind 3, and the second takes kind from its caller.
 */
package app.ui.screen

import app.billing3.Product
import app.ui.billing.ProductCard
import app.ui.navigation.CountrySelector
import app.ui.navigation.SwitchComponent
import app.ui.product.ProductClickHandler
import app.ui.resources.ResourceItem

/**
 * first and second hold the payloads, and each branch casts them to the types its composable
 * expects.
 */
class ScreenLambda2 : Function2<s0.o_2, Int, Unit> {

    val kind: Int

    val first: Any?

    val second: Any?

    val flag: Boolean

    val code: Int

    /**
     * Fixing kind at 3 sends invoke to the SwitchComponent branch.
     */
    constructor(
        first: e1.o_2,
        second: qi.c_2,
        flag: Boolean,
        code: Int,
    ) {
        this.kind = 3
        this.first = first
        this.second = second
        this.flag = flag
        this.code = code
    }

    /**
     * For kinds 0 and 1, second must also be an ActionDispatcher or a ProductClickHandler, because
     * invoke casts it to that type.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Function0<*>,
        code: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.code = code
    }

    /**
     * Each branch passes code with its lowest bit set through s0.d_2.M.
     */
    override fun invoke(composer: s0.o_2, changed: Int) {
        when (kind) {
            0 -> CountrySelector(
                (first as String),
                flag,
                second as ActionDispatcher,
                composer,
                s0.d_2.M(code or 1)
            )

            1 -> ProductCard(
                (first as Product),
                flag,
                second as ProductClickHandler,
                composer,
                s0.d_2.M(code or 1)
            )

            // ResourceItem takes its arguments in a different order, with the adjusted code first
            // and flag last.
            2 -> ResourceItem(
                s0.d_2.M(code or 1),
                (first as e1.o_2),
                second as Function0<*>,
                composer,
                flag
            )

            else -> SwitchComponent(
                (first as e1.o_2),
                (second as qi.c_2),
                flag,
                composer,
                s0.d_2.M(code or 1)
            )
        }
    }
}
