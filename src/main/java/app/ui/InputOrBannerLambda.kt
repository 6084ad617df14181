/*
 * Stores the arguments for either Inputs.InputField or AuthRepository.ImageBanner and replays that
 * call on a supplied composer. Each constructor fixes kind and fills the shared fields with the
 * types that kind's branch later casts to.
 */
package app.ui

import app.auth.AuthRepository
import screens.Inputs

class InputOrBannerLambda : Function2<s0.o_2, Int, Unit> {
    // 0 renders the input field, 1 renders the image banner
    @JvmField val kind: Int
    @JvmField val modifier: e1.o_2?
    @JvmField val inputTypeOrImage: Any?
    @JvmField val text: String
    /**
     * secondaryText holds the label for kind 0 and anderText for kind 1; inputTypeOrImage likewise
     * holds an InputType or an fk.e_2.
     */
    @JvmField val secondaryText: String?
    @JvmField val enabled: Boolean
    /**
     * Holds the Function1 text-change callback for kind 0 and the nullable Function0 click
     * callback for kind 1; the kind 0 constructor never stores null here.
     */
    @JvmField val callback: Function<*>?
    @JvmField val changed: Int
    @JvmField val defaultFlags: Int

    /**
     * Banner constructor; modifier is non-null here, unlike in the input constructor.
     */
    constructor(
        modifier: e1.o_2,
        image: fk.e_2,
        upperText: String,
        anderText: String,
        enabled: Boolean,
        onClick: Function0<*>?,
        changed: Int,
        defaultFlags: Int
    ) {
        kind = 1
        this.modifier = modifier
        this.inputTypeOrImage = image
        this.text = upperText
        this.secondaryText = anderText
        this.enabled = enabled
        this.callback = onClick
        this.changed = changed
        this.defaultFlags = defaultFlags
    }

    /**
     * The casts hold only because kind and the field types are set together; any kind other than 0
     * takes the banner branch.
     */
    override fun invoke(composer: s0.o_2, i: Int) {
        when (kind) {
            0 -> {
                Inputs.InputField(
                    modifier,
                    text,
                    inputTypeOrImage as InputType,
                    callback as Function1<*, *>,
                    secondaryText,
                    enabled,
                    composer,
                    s0.d_2.M(changed or 1),
                    defaultFlags
                )
            }
            else -> {
                AuthRepository.ImageBanner(
                    modifier,
                    inputTypeOrImage as fk.e_2,
                    text,
                    secondaryText,
                    enabled,
                    callback as Function0<*>?,
                    composer,
                    s0.d_2.M(changed or 1),
                    defaultFlags
                )
            }
        }
    }

    constructor(
        modifier: e1.o_2?,
        text: String,
        inputType: InputType,
        textChange: Function1<*, *>,
        label: String?,
        enabled: Boolean,
        changed: Int,
        defaultFlags: Int
    ) {
        kind = 0
        this.modifier = modifier
        this.text = text
        this.inputTypeOrImage = inputType
        this.callback = textChange
        this.secondaryText = label
        this.enabled = enabled
        this.changed = changed
        this.defaultFlags = defaultFlags
    }
}
