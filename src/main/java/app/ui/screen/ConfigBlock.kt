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
import app.di2.DefinitionFactory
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
import app.media.factory.MediaComponentFactory
import error.model.RandomStringLambda
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import matcher.PatternMatcher

/**
 * One lambda class serving many configuration blocks, picked by kind; each branch casts its
 * argument to the type that block expects, so passing a wrong kind throws ClassCastException.
 */
class ConfigBlock(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> ea.g_2.H(v.d0_2.a(null, 3), v.d0_2.b(null, 3))
            1 -> (value as l1.y0_2).run {
                a(1f)
                d(true)
            }
            2 -> (value as l1.y0_2).run {
                a(1f)
                d(true)
            }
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
            // Formats a key/value pair as "key=value", or just the key when the value is null; the
            // key must be a String.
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
            15 -> Unit
            16 -> (value as pi.y0_2).run {
                // Each timeout is passed to pi.y0_2.a before being assigned, here 30_000 ms (30 s)
                // for all three fields a, b and c.
                pi.y0_2.a(30_000L)
                a = 30_000L
                pi.y0_2.a(30_000L)
                b = 30_000L
                pi.y0_2.a(30_000L)
                c = 30_000L
            }
            17 -> (value as si.a_2).run {
                // generates a call id and sends it in the X-Request-ID header
                a.add(RandomStringLambda(2, null))
                b.add(DefinitionFactory(23))
                Unit
            }
            18 -> (value as vi.j).run {
                c = MediaComponentFactory(13)
                // The DEBUG check picks the verbose level ALL; any other result falls back to
                // INFO.
                d = if (eh.d_2.f(eh.c_2.DEBUG, null)) vi.e_2.ALL else vi.e_2.INFO
                // headers matched by block 20 are written as "***"
                b.add(vi.x_2("***", ConfigBlock(20)))
                Unit
            }
            19 -> (value as ti.b_2).run {
                val contentType = dj.f_2.a
                // The JSON instance is built from block 21, so the converter registered below uses
                // that lenient, pretty-printed configuration.
                val converter = gj.j(Json(builderAction = ConfigBlock(21) as (JsonBuilder.() -> Unit)))
                val configuration = ConfigBlock(15)
                // The content type was just set to dj.f_2.a, so this always takes the first
                // branch; PatternMatcher is only reached if contentType is changed.
                val matcher = if (contentType == dj.f_2.a) {
                    ti.j.a
                } else {
                    PatternMatcher(contentType, 15)
                }
                // Block 15 returns Unit and ignores its argument, so this call leaves the
                // converter unchanged.
                configuration.invoke(converter)
                b.add(ti.a_2(converter, contentType, matcher))
                Unit
            }
            // Only the exact, case-sensitive name "Authorization" is matched; "authorization"
            // would be logged in clear.
            20 -> (value as String) == "Authorization"
            21 -> (value as JsonBuilder).run {
                // With explicitNulls off, null properties are left out when encoding and missing
                // ones read as null; encodeDefaults still writes every other default value.
                ignoreUnknownKeys = true
                encodeDefaults = true
                isLenient = true
                allowSpecialFloatingPointValues = true
                allowStructuredMapKeys = true
                prettyPrint = true
                useArrayPolymorphism = false
                explicitNulls = false
            }
            22 -> {
                (value as ji.g_2).a(pi.d1_2.b, ConfigBlock(23))
                Unit
            }
            23 -> (value as pi.y0_2).run {
                // Shorter 5_000 ms (5 s) timeouts for a and b, each passed through pi.y0_2.a first
                // like block 16; c is left as it was.
                pi.y0_2.a(5_000L)
                a = 5_000L
                pi.y0_2.a(5_000L)
                b = 5_000L
            }
            24 -> (value as JsonBuilder).run {
                ignoreUnknownKeys = true
                isLenient = true
                // Decoding is tolerant: unknown keys, unquoted values and trailing commas are
                // accepted rather than failing the whole document.
                allowTrailingComma = true
                serializersModule = SerializersModule {
                    polymorphic(LayerBase::class) {
                        subclass(ShapeLayer::class, ShapeLayer.serializer())
                        subclass(Layer2::class, Layer2.serializer())
                        subclass(TextLayer::class, TextLayer.serializer())
                        subclass(ImageLayer::class, ImageLayer.serializer())
                        subclass(Layer::class, Layer.serializer())
                        subclass(Layer3::class, Layer3.serializer())
                        // An unknown or missing type discriminator for a layer decodes as Layer2
                        // instead of throwing.
                        defaultDeserializer(ConfigBlock(25) as (String?) -> DeserializationStrategy<LayerBase>?)
                    }
                    polymorphic(ExtraBase::class) {
                        subclass(ExtraA::class, ExtraA.serializer())
                        subclass(ExtraB::class, ExtraB.serializer())
                        // Unrecognised extras fall back to ExtraDefault.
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
                        // Unknown drawing items fall back to DefaultItem, so one unfamiliar item
                        // does not fail the file.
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
                        // Unknown layer effects fall back to EffectDefault.
                        defaultDeserializer(ConfigBlock(28) as (String?) -> DeserializationStrategy<LayerEffect>?)
                    }
                    polymorphic(EffectBase::class) {
                        subclass(EffectA::class, EffectA.serializer())
                        subclass(EffectB::class, EffectB.serializer())
                        subclass(EffectC::class, EffectC.serializer())
                        subclass(EffectD::class, EffectD.serializer())
                        // Kind 29 reaches the else branch, so unknown EffectBase types decode as
                        // EffectFallback.
                        defaultDeserializer(ConfigBlock(29) as (String?) -> DeserializationStrategy<EffectBase>?)
                    }
                    // These hierarchies have no default deserializer, so an unknown type name here
                    // makes decoding fail.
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
            25 -> Layer2.serializer()
            26 -> ExtraDefault.serializer()
            27 -> DefaultItem.serializer()
            28 -> EffectDefault.serializer()
            else -> EffectFallback.serializer()
        }
    }
}
