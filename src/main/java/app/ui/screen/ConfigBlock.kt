/*
 * Packs many small configuration lambdas into one callable class, where the constructor's kind
 * picks which block invoke runs on its argument. Some kinds configure Ktor client plugins by
 * casting the argument to the plugin's config type and delegating to setup extensions. Kind 24
 * builds the Json settings and serializers module. Kinds 25 and up act as the default
 * deserializers that the module installs for unrecognised type names. Kinds 8, 9 and 24 create
 * further ConfigBlock instances, so the kinds refer to one another and their numbers must stay in
 * step. Each kind expects one argument type, and any other type fails with ClassCastException.
 */
package app.ui.screen

import animation.curve.AnimationSpec
import animation.curve.Color
import animation.curve.ColorA
import animation.curve.ColorB
import animation.curve.ColorC
import animation.curve.ColorD
import animation.curve.CurveA
import animation.curve.CurveB
import animation.curve.CurveC
import animation.curve.Link
import animation.curve.LinkA
import animation.curve.LinkB
import animation.curve.LinkC
import animation.curve.PropertyA
import animation.curve.PropertyB
import animation.curve.PropertyBase
import animation.curve.SpecA
import animation.curve.SpecB
import animation.curve.SpecC
import animation.curve.ValueA
import animation.curve.ValueB
import animation.curve.ValueBase
import animation.curve.ValueC
import animation.curve.ValueHolder
import animation.layer.ImageLayer
import animation.layer.Layer
import animation.layer.Layer2
import animation.layer.Layer3
import animation.layer.LayerBase
import animation.layer.ShapeLayer
import animation.layer.TextLayer
import app.drawing.BlurItem
import app.drawing.ColorItem
import app.drawing.DefaultItem
import app.drawing.DrawingBase
import app.drawing.GradientItem
import app.drawing.GroupItem
import app.drawing.ImageItem
import app.drawing.ItemData
import app.drawing.MaskItem
import app.drawing.PathItem
import app.drawing.RecordData
import app.drawing.RotateItem
import app.drawing.ScaleItem
import app.drawing.ShadowItem
import app.drawing.ShapeItem
import app.drawing.TextItem
import app.effect.BlurEffect
import app.effect.ColorEffect
import app.effect.DropShadowEffect
import app.effect.EffectA
import app.effect.EffectB
import app.effect.EffectBase
import app.effect.EffectC
import app.effect.EffectD
import app.effect.EffectDefault
import app.effect.EffectFallback
import app.effect.GlowEffect
import app.effect.LayerEffect
import app.extra.ExtraA
import app.extra.ExtraB
import app.extra.ExtraBase
import app.extra.ExtraDefault
import app.setup.apiJson
import app.setup.apiJsonSettings
import app.setup.apiLogging
import app.setup.apiTimeouts
import app.setup.requestIdHeader
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.callid.CallIdConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LoggingConfig
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Implements (Any?) -> Any? so that one instance can go wherever a single-argument lambda is
 * expected; callers cast it to the narrower function type they need, which works because generic
 * function types are erased at runtime.
 */
class ConfigBlock(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Ignores the argument and builds its result from two calls that each receive null and
            // 3.
            0 -> ea.g_2.H(v.d0_2.a(null, 3), v.d0_2.b(null, 3))
            // Kinds 1 and 2 apply the same two calls to the argument, and the branch returns
            // whatever the final call returns.
            1 -> (value as l1.y0_2).run {
                a(1f)
                d(true)
            }
            2 -> (value as l1.y0_2).run {
                a(1f)
                d(true)
            }
            // Kinds 3 to 7, 13 and 14 each only set b on the argument, so these branches evaluate
            // to Unit.
            3 -> (value as w7.j0_2).run {
                b = true
            }
            4 -> (value as w7.j0_2).run {
                b = true
            }
            5 -> (value as w7.j0_2).run {
                b = true
            }
            6 -> (value as w7.j0_2).run {
                b = true
            }
            7 -> (value as w7.j0_2).run {
                b = true
            }
            8 -> (value as w7.j0_2).run {
                // Passes a fresh ConfigBlock of kind 10 as a nested block; that kind casts
                // whatever it is later given to w7.v0_2, so a(...) must invoke it with such a
                // value or the cast throws.
                a(ConfigBlock(10))
                b = true
            }
            9 -> (value as w7.j0_2).run {
                a(ConfigBlock(11))
                b = true
            }
            10 -> (value as w7.v0_2).run {
                a = true
            }
            11 -> (value as w7.v0_2).run {
                a = true
            }
            // Formats a key and an optional value as one token: ("page", 2) gives "page=2", and
            // ("debug", null) gives just "debug". The key must be a String or the cast throws.
            12 -> (value as Pair<*, *>).let { (key, v) ->
                key as String
                if (v != null) "$key=$v" else key
            }
            13 -> (value as w7.j0_2).run {
                b = true
            }
            14 -> (value as w7.j0_2).run {
                b = true
            }
            // No-op block that returns Unit whatever the argument is.
            15 -> Unit
            // Kinds 16 to 19 hand the plugin config to the shared app.setup extensions, so a
            // change made there applies to every caller that uses these kinds.
            16 -> (value as HttpTimeoutConfig).apiTimeouts()
            17 -> (value as CallIdConfig).requestIdHeader()
            18 -> (value as LoggingConfig).apiLogging()
            19 -> (value as ContentNegotiationConfig).apiJson()
            // Predicate that is true only for the exact, case-sensitive string "Authorization";
            // "authorization" gives false.
            20 -> (value as String) == "Authorization"
            21 -> (value as JsonBuilder).apiJsonSettings()
            // Kinds 22 and 23 use probeClient and probeTimeouts rather than the app.setup
            // extensions that kinds 16 to 21 use.
            22 -> (value as HttpClientConfig<*>).probeClient()
            23 -> (value as HttpTimeoutConfig).probeTimeouts()
            // Lenient parsing: unknown keys are skipped, relaxed syntax such as unquoted strings
            // is accepted, and a trailing comma before a closing bracket or brace is allowed.
            24 -> (value as JsonBuilder).run {
                ignoreUnknownKeys = true
                isLenient = true
                allowTrailingComma = true
                // Each polymorphic block maps a class discriminator to a serializer. Registering
                // the same subclass twice under one base makes building the module throw, so each
                // subclass may appear only once per base.
                serializersModule = SerializersModule {
                    polymorphic(LayerBase::class) {
                        subclass(ShapeLayer::class, ShapeLayer.serializer())
                        subclass(Layer2::class, Layer2.serializer())
                        subclass(TextLayer::class, TextLayer.serializer())
                        subclass(ImageLayer::class, ImageLayer.serializer())
                        subclass(Layer::class, Layer.serializer())
                        subclass(Layer3::class, Layer3.serializer())
                        // Any type name not registered above decodes with the serializer from kind
                        // 25. ConfigBlock ignores the name it is passed, so every unrecognised
                        // layer becomes a Layer2.
                        defaultDeserializer(ConfigBlock(25) as (String?) -> DeserializationStrategy<LayerBase>?)
                    }
                    polymorphic(ExtraBase::class) {
                        subclass(ExtraA::class, ExtraA.serializer())
                        subclass(ExtraB::class, ExtraB.serializer())
                        defaultDeserializer(ConfigBlock(26) as (String?) -> DeserializationStrategy<ExtraBase>?)
                    }
                    polymorphic(DrawingBase::class) {
                        subclass(ShapeItem::class, ShapeItem.serializer())
                        subclass(PathItem::class, PathItem.serializer())
                        subclass(TextItem::class, TextItem.serializer())
                        subclass(ImageItem::class, ImageItem.serializer())
                        subclass(GroupItem::class, GroupItem.serializer())
                        subclass(ColorItem::class, ColorItem.serializer())
                        subclass(GradientItem::class, GradientItem.serializer())
                        subclass(
                            RecordData::class,
                            RecordData.serializer()
                        )
                        subclass(MaskItem::class, MaskItem.serializer())
                        subclass(
                            RotateItem::class,
                            RotateItem.serializer()
                        )
                        subclass(ScaleItem::class, ScaleItem.serializer())
                        subclass(BlurItem::class, BlurItem.serializer())
                        subclass(
                            ShadowItem::class,
                            ShadowItem.serializer()
                        )
                        subclass(ItemData::class, ItemData.serializer())
                        defaultDeserializer(ConfigBlock(27) as (String?) -> DeserializationStrategy<DrawingBase>?)
                    }
                    polymorphic(LayerEffect::class) {
                        subclass(
                            DropShadowEffect::class,
                            DropShadowEffect.serializer()
                        )
                        subclass(BlurEffect::class, BlurEffect.serializer())
                        subclass(ColorEffect::class, ColorEffect.serializer())
                        subclass(GlowEffect::class, GlowEffect.serializer())
                        defaultDeserializer(ConfigBlock(28) as (String?) -> DeserializationStrategy<LayerEffect>?)
                    }
                    polymorphic(EffectBase::class) {
                        subclass(EffectA::class, EffectA.serializer())
                        subclass(EffectB::class, EffectB.serializer())
                        subclass(EffectC::class, EffectC.serializer())
                        subclass(EffectD::class, EffectD.serializer())
                        defaultDeserializer(ConfigBlock(29) as (String?) -> DeserializationStrategy<EffectBase>?)
                    }
                    // The bases from here on have no default deserializer, so input that names an
                    // unregistered subclass fails with a SerializationException instead of falling
                    // back.
                    polymorphic(ValueHolder::class) {
                        subclass(CurveA::class, CurveA.serializer())
                        subclass(CurveB::class, CurveB.serializer())
                        subclass(CurveC::class, CurveC.serializer())
                    }
                    polymorphic(ValueBase::class) {
                        subclass(ValueA::class, ValueA.serializer())
                        subclass(ValueB::class, ValueB.serializer())
                        subclass(ValueC::class, ValueC.serializer())
                    }
                    polymorphic(AnimationSpec::class) {
                        subclass(SpecA::class, SpecA.serializer())
                        subclass(SpecB::class, SpecB.serializer())
                        subclass(SpecC::class, SpecC.serializer())
                    }
                    polymorphic(Link::class) {
                        subclass(LinkA::class, LinkA.serializer())
                        subclass(LinkB::class, LinkB.serializer())
                        subclass(LinkC::class, LinkC.serializer())
                    }
                    polymorphic(Color::class) {
                        subclass(ColorA::class, ColorA.serializer())
                        subclass(ColorB::class, ColorB.serializer())
                        subclass(ColorC::class, ColorC.serializer())
                        subclass(ColorD::class, ColorD.serializer())
                    }
                    polymorphic(PropertyBase::class) {
                        subclass(PropertyA::class, PropertyA.serializer())
                        subclass(PropertyB::class, PropertyB.serializer())
                    }
                }
            }
            // Kinds 25 to 28 return a fixed serializer whatever name they receive. Kind 29, like
            // any other unlisted kind, reaches the else branch and yields the EffectFallback
            // serializer.
            25 -> Layer2.serializer()
            26 -> ExtraDefault.serializer()
            27 -> DefaultItem.serializer()
            28 -> EffectDefault.serializer()
            else -> EffectFallback.serializer()
        }
    }
}
