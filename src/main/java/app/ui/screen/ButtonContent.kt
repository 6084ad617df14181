/*
 * Draws three kinds of button content by driving a Compose Composer directly, choosing by kind: a
 * country row with flag, name and optional arrow; a spinner or a wrapped lambda; or an app row
 * with icon, name and status dot. Each layout branch builds its node in the same order. It gets
 * the measure policy, key hash, local map and materialized modifier, then starts a reusable node
 * and creates or reuses it. Next it sets those four values on the node, emits the children and
 * ends the node. The boolean flag changes each branch: it adds the arrow, swaps in the spinner, or
 * turns the dot green.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.ui.screen

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toAndroidBlendMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.runtime.compose
import app.locale.countryName
import app.proxy.ui.AppModel
import app.ui.navigation.regionForCountryCode
import java.util.Locale
import org.jetbrains.compose.resources.painterResource

/**
 * The content argument must match kind: a String country code for 0, a ComposableLambda for 1, and
 * an AppModel for any other value. A mismatch fails at the cast when invoked.
 */
class ButtonContent(private val flag: Boolean, private val kind: Int, private val content: Any) :
    Function3<Any, Composer, Int, Unit> {

    /**
     * Builds the kind 1 form, which shows a spinner while flag is true and otherwise runs the
     * given lambda.
     */
    constructor(flag: Boolean, content: ComposableLambda) : this(flag, 1, content)

    /**
     * Only the kind 1 branch uses scope; it also forwards scope to the wrapped lambda.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> invokePrimary(composer, changed)
            1 -> invokeSecondary(scope, composer, changed)
            else -> invokeTertiary(composer, changed)
        }
    }

    private fun invokePrimary(composer: Composer, changed: Int) {
        // Skips the whole body when the changed bits report nothing new and the composer permits
        // skipping, so the row and its children stay as last composed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowModifier = modifier.wrapContentWidth().padding(horizontal = 18.dp)
            // The policy centers the children both along the row and across it.
            val measurePolicy = composer.compose { rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically) }
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // Materializing resolves the modifier against the current composition before it is set
            // on the node.
            val materialized = composer.materialize(rowModifier)
            // Row layout node
            val constructor = ComposeUiNode.Constructor
            // A new node is created on first composition and the existing one is reused on
            // recomposition, so the setters below run in both cases.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered so that it is written to the node only on insert or when
            // it differs, not on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val locale = Locale.ROOT
            val code = content as String
            // Upper-casing with Locale.ROOT keeps the lookup independent of the device locale, so
            // a code given as gb is looked up as GB.
            val text = code.uppercase(locale)
            val countrySource = regionForCountryCode(text)
            // The replace group isolates the optional flag image and spacer, so the slots of the
            // text after it stay aligned whether or not a flag is found.
            composer.startReplaceGroup(-79880549)
            // With no flag resource for the code, the row starts directly with the name.
            if (countrySource != null) {
                composer.compose { Image(
                    painterResource(countrySource), "",
                    modifier.size(24.dp).clip(CircleShape), Alignment.Center, ContentScale.Crop,
                    DefaultAlpha, null
                ) }
                composer.compose { Spacer(modifier.size(8.dp)) }
            }
            composer.endReplaceGroup()
            // The code goes to countryName as given, not upper-cased, with the first language of
            // the current locale list as the display language.
            val languageText = countryName(code, LocaleList.current[0].language)
            val fontSize = 21.sp
            val textColor = Color(3439329279L)
            composer.compose { Text(
                languageText, color = textColor, fontSize = fontSize, fontWeight = FontWeight.Medium,
            ) }
            composer.startReplaceGroup(-79857734)
            // When flag is true, a 6dp gap and a 22dp down arrow follow the name.
            if (flag) {
                composer.compose { Spacer(modifier.size(6.dp)) }
                val painter = composer.compose { rememberVectorPainter(Icons.Filled.KeyboardArrowDown) }
                val iconModifier = modifier.size(22.dp)
                val tint = Color(3439329279L)
                // SrcIn fills only the arrow's shape with the tint. API 29 and later get the
                // platform BlendModeColorFilter, and older releases get a PorterDuffColorFilter
                // with the matching mode.
                composer.compose { Image(
                    painter, "", iconModifier, Alignment.Center, ContentScale.Fit, DefaultAlpha,
                    BlendModeColorFilter(
                        tint, BlendMode.SrcIn,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) android.graphics.BlendModeColorFilter(tint.toArgb(), BlendMode.SrcIn.toAndroidBlendMode())
                        else PorterDuffColorFilter(tint.toArgb(), BlendMode.SrcIn.toPorterDuffMode())
                    )
                ) }
            }
            composer.endReplaceGroup()
            // This closes the row node opened by startReusableNode above and must stay paired with
            // it.
            composer.endNode()
        }
    }

    private fun invokeSecondary(scope: Any, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller left the scope's bits (mask 0xe) unset, they are filled in here: 4 if
        // the composer sees scope as changed, 2 otherwise.
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // Skips only when neither scope nor the other bits report a change and skipping is
        // allowed.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (flag) {
            // The two branches use distinct replace group keys, so toggling flag swaps one subtree
            // for the other.
            composer.startReplaceGroup(-804197063)
            val modifier = Modifier
            // The box fills the available size, so the spinner sits in the middle of the button
            // area.
            val boxModifier = Modifier.fillMaxSize().background(
                Color.Transparent, RectangleShape
            )
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            // Box layout node holding the progress indicator
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The spinner color is the primary color of the color scheme provided through
            // LocalColorScheme.
            val color = (composer.consume(LocalColorScheme) as ColorScheme).primary
            composer.compose { CircularProgressIndicator(modifier.size(16.dp), color, 2.dp) }
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // The lambda receives the same scope and only the scope's changed bits, that is, flags
            // masked by 0xe.
            composer.startReplaceGroup(-803753794)
            (content as ComposableLambda).invoke(scope, composer, flags and 0xe)
            composer.endReplaceGroup()
        }
    }

    private fun invokeTertiary(composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // A full-width row with SpaceBetween, together with the weighted name below, puts the
            // icon at the start and the dot at the end.
            val rowModifier = modifier.fillMaxWidth(1.0f).wrapContentHeight()
            val alignment = Alignment.CenterVertically
            val measurePolicy = composer.compose { rowMeasurePolicy(Arrangement.SpaceBetween, alignment) }
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            // Row layout node
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // RowScopeInstance supplies the weight modifier used for the name.
            val rowScope = RowScopeInstance
            val model = content as AppModel
            val image = model.image
            // Size comes before padding, so the icon occupies 40dp but draws its image within 28dp
            // of width, leaving 12dp before the name.
            val iconModifier = modifier.size(40.dp).padding(end = 12.dp)
            val center = Alignment.Center
            val scale = ContentScale.Fit
            // The painter is kept in the slot table and rebuilt only when the image differs from
            // the last one or nothing was remembered yet, which is the Composer.Empty case.
            val imageChanged = composer.changed(image)
            var painter = composer.rememberedValue()
            if (imageChanged || painter === Composer.Empty) {
                val bitmap = image.asAndroidBitmap()
                // The painter covers the whole bitmap, from offset zero to its full pixel width
                // and height.
                val size = IntSize(bitmap.width, bitmap.height)
                val bitmapPainter = BitmapPainter(image, IntOffset.Zero, size)
                // Low filter quality is set once, when the cached painter is created.
                bitmapPainter.filterQuality = FilterQuality.Low
                composer.updateRememberedValue(bitmapPainter)
                painter = bitmapPainter
            }
            composer.compose { Image(painter as BitmapPainter, null, iconModifier, center, scale, 1.0f, null) }
            val textColor = Color.White
            val fontSize = 15.sp
            // Weight 1 lets the name take all the width left after the icon and the dot.
            val textModifier = with(rowScope) { modifier.weight(1.0f) }
            val textAlign = TextAlign.Start
            composer.compose { androidx.compose.material.Text(
                model.name, textModifier, textColor, fontSize, textAlign = textAlign,
            ) }
            // The dot is green when flag is true and gray otherwise, drawn as an 8dp circle at
            // half alpha.
            val dotColor = if (flag) Color.Green else Color.Gray
            val dotModifier = modifier.size(8.dp)
            val shape = CircleShape
            composer.compose { Box(dotModifier.background(dotColor.copy(alpha = 0.5f), shape)) }
            composer.endNode()
        }
    }
}
