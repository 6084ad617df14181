/*
 * Stores the arguments for either LabeledActions.LabeledAction or AppScreens.WebScreen and replays
 * the chosen call on a supplied composer, with changed given bit 0 and defaultFlags passed
 * through.
 */
package app.ui

import screens.AppScreens

class LabelOrUrlLambda : Function2<s0.o_2, Int, Unit> {
    // 0 renders the labeled action, 1 renders the web screen
    @JvmField val kind: Int
    @JvmField val modifier: e1.o_2?
    @JvmField val text: String
    /**
     * For kind 0 these three fields hold the ActionStyle?, onClick and onSecondaryClick; for kind
     * 1 they hold the title, a non-null w7.r_2 and a qi.c_2?.
     */
    @JvmField val styleOrTitle: Any?
    @JvmField val onClickOrNavController: Any?
    @JvmField val trailingValue: Any?
    @JvmField val changed: Int
    @JvmField val defaultFlags: Int

    /**
     * The web constructor stores url in text; invoke then passes modifier before it, whereas
     * LabeledAction receives text before modifier.
     */
    constructor(
        modifier: e1.o_2?,
        url: String,
        title: String?,
        navController: w7.r_2,
        trailingValue: qi.c_2?,
        changed: Int,
        defaultFlags: Int
    ) {
        kind = 1
        this.modifier = modifier
        this.text = url
        this.styleOrTitle = title
        this.onClickOrNavController = navController
        this.trailingValue = trailingValue
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    override fun invoke(composer: s0.o_2, i: Int) {
        // Only the constructors set kind, to 0 or 1, so each cast matches the stored type; any
        // other value would take the web branch.
        when (kind) {
            0 -> {
                LabeledActions.LabeledAction(
                    text,
                    modifier,
                    styleOrTitle as ActionStyle?,
                    onClickOrNavController as Function0<*>?,
                    trailingValue as Function0<*>?,
                    composer,
                    s0.d_2.M(changed or 1),
                    defaultFlags
                )
            }
            else -> {
                AppScreens.WebScreen(
                    modifier,
                    text,
                    styleOrTitle as String?,
                    onClickOrNavController as w7.r_2,
                    trailingValue as qi.c_2?,
                    composer,
                    s0.d_2.M(changed or 1),
                    defaultFlags
                )
            }
        }
    }

    constructor(
        label: String,
        modifier: e1.o_2?,
        style: ActionStyle?,
        onClick: Function0<*>?,
        onSecondaryClick: Function0<*>?,
        changed: Int,
        defaultFlags: Int
    ) {
        kind = 0
        this.text = label
        this.modifier = modifier
        this.styleOrTitle = style
        this.onClickOrNavController = onClick
        this.trailingValue = onSecondaryClick
        this.changed = changed
        this.defaultFlags = defaultFlags
    }
}
