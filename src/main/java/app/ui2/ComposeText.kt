/*
 * Gathers static helpers and composable UI functions in the companion object of an abstract class.
 * The helpers slice text around a selection, convert between hex and bytes, fill objects from JSON
 * by reflection, build Bundles by runtime type, subtract loosely typed values and format dates.
 * Each composable takes a composer plus changed and sometimes defaults bit masks, folds them into
 * a dirty mask, and builds layout through a repeated sequence of composer calls. It ends by
 * storing a restart object built from its arguments on the value of composer.r() when that is not
 * null. Screen text comes from stringResource and formattedStringResource, which block on the
 * suspend loaders and store the result through composer.a0.
 */
package app.ui2

import account.AccountAction
import account.AccountViewModel
import app.onboarding2.SettingsHeaderContent
import actions.DismissAction
import alerts.AlertViews
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bars.SystemBars
import app.billing2.NavigationCallback
import billing.PaywallNavigator
import app.billing2.SubscriptionProduct
import cards.GuestButtonContent
import cards.ProfileCardRestartAction
import cards.StepIndicatorRestartAction
import com.huawei.agconnect.https.annotation.Result
import common.DeleteAccountBody
import common.DismissRestartAction
import common.ProfileSectionRestartAction
import common.ScreenRestartAction
import common.StateUpdateAction
import common.ViewModelRestartAction
import deleteaccount.ConfirmAction
import deleteaccount.DeleteAccountContents
import deleteaccount.DeleteAccountEffects
import deleteaccount.DeleteAccountScrollEffect
import app.deleteaccount.DeleteAccountState
import app.deleteaccount.DeleteAccountViewModel
import deleteaccount.FocusRequestEffect
import drawables.DrawableAccessors
import factories.InitialValueFactory
import handlers.ConfirmAndDismissAction
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.AccessController
import java.text.DateFormatSymbols
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import options.OptionStateFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.billing3.ActiveState
import profile.Profile
import app.billing3.ProfileData
import profile.Profiles
import app.billing3.SubscriptionEnded
import app.billing3.SubscriptionInactive
import profile.SubscriptionPending
import profile.SubscriptionStatuses
import resources.DrawableRes
import resources.StringRes
import settings.BackButtonContent
import settings.OptionSwitchRow
import settings.ProfileButtonContent
import settings.SettingsContent
import settings.SettingsEffects
import settings.SettingsScrollEffect
import settings.SettingsState
import settings.SettingsViewModel
import theme.AlertState
import app.ui.ColorPalette
import app.ui.NoneAlert

/**
 * Subclasses must implement every abstract member declared above and below the companion object. b
 * and c, inherited from z3.c1_2, are overridden with empty bodies, so calling them on a subclass
 * that does not override them again does nothing.
 */
abstract class ComposeText : z3.c1_2 {

    override fun b() {}

    override fun c() {}

    /**
     * None of these nine queries has a default body, and neither do the five margin and position
     * members after the companion object, so a concrete subclass has to supply all fourteen.
     */
    abstract fun getStartOffset(): Int
    abstract fun getEndOffset(): Int
    abstract fun getViewEdge(child: View): Int
    abstract fun getParentEdge(parent: CoordinatorLayout): Int
    abstract fun getEdge(): Int
    abstract fun isMovingOutward(deltaX: Float): Boolean
    abstract fun isNearOrigin(target: View): Boolean
    abstract fun isSignificantSwipe(deltaRotation: Float, start: Float): Boolean
    abstract fun shouldHide(target: View, upRotation: Float): Boolean
    companion object {
        @JvmField
        var sharedTextStyle: l1.g_2? = null

        @JvmField
        var sharedColorScheme: l1.c_2? = null

        @JvmField
        var sharedShapeSet: n1.b_2? = null

        /**
         * Cache read and written by getCloseIcon. It is null until the first call builds the icon,
         * and that icon is returned on every later call. Assigning another value here changes what
         * getCloseIcon returns.
         */
        @JvmField
        var closeIcon: r1.f_2? = null

        /**
         * Slices the text in editState.a between the two offsets that l2.k0_2.e and l2.k0_2.d take
         * from editState.b. textBeforeSelection ends at the same e offset and textAfterSelection
         * starts at the same d offset, so the three slices sit next to each other without
         * overlapping.
         */
        @JvmStatic
        fun selectedText(editState: r2.a0_2): l2.f_2 {
            val text = editState.a
            val selection = editState.b
            return text.subSequence(l2.k0_2.e(selection), l2.k0_2.d(selection))
        }

        /**
         * A product whose trialOffer is null, or whose offer carries a null offerToken, falls
         * through the elvis to productId. Since the return type is String, productId is the
         * non-null fallback for every product without a usable offer token.
         */
        @JvmStatic
        fun offerTokenOrProductId(selected: SubscriptionProduct): String {
            return selected.trialOffer?.offerToken ?: selected.productId
        }

        /**
         * Decodes each pair of hex digits into one byte. Null or empty input, a failure while
         * uppercasing and any pair Byte.decode rejects all end in an empty array instead of an
         * exception; the last two are logged under the tag HexUtil first. Feeding the output to
         * bytesToHex gives back the digits in lowercase.
         */
        @JvmStatic
        fun hexToBytes(hex: String?): ByteArray {
            val upperHex: String
            if (TextUtils.isEmpty(hex)) {
                return ByteArray(0)
            }
            try {
                // Locale.ENGLISH keeps the uppercase mapping of a to f the same on every device
                // locale, so "ff" and "FF" decode to the same byte.
                upperHex = hex!!.uppercase(Locale.ENGLISH)
            } catch (e: Throwable) {
                u1.c_2.k("HexUtil", "hex string toUpperCase exception : ${e.message}")
                return ByteArray(0)
            }
            // Integer division drops an odd trailing digit: "ABC" gives a one-byte array from
            // "AB", and the C is never read.
            val count = upperHex.length / 2
            val byteArray = ByteArray(count)
            return try {
                // Each digit is taken as one byte of the UTF-8 encoding. A pair holding a
                // character that is not a hex digit, such as "G1", makes Byte.decode throw. The
                // NumberFormatException handler then returns an empty array, discarding bytes
                // already decoded.
                val hexBytes = upperHex.toByteArray(Charsets.UTF_8)
                for (index in 0 until count) {
                    val offset = index * 2
                    val high = String(byteArrayOf(hexBytes[offset]), Charsets.UTF_8)
                    // For "3F" the high digit 3 shifted left by 4 gives 48, the low digit F gives
                    // 15, and 48 xor 15 gives 63. For "FF" the shifted high part 240 becomes -16
                    // after toByte, but -16 xor 15 is -1, which is the byte 0xFF. The sign of the
                    // intermediate value therefore does not change the result.
                    val decodedHigh = (java.lang.Byte.decode("0x$high").toInt() shl 4).toByte()
                    val low = String(byteArrayOf(hexBytes[offset + 1]), Charsets.UTF_8)
                    val decodedLow = java.lang.Byte.decode("0x$low")
                    byteArray[index] = (decodedHigh.toInt() xor decodedLow.toInt()).toByte()
                }
                byteArray
            } catch (e: UnsupportedEncodingException) {
                u1.c_2.k("HexUtil", "hex string 2 byte array exception : ${e.message}")
                ByteArray(0)
            } catch (e: NumberFormatException) {
                u1.c_2.k("HexUtil", "hex string 2 byte array exception : ${e.message}")
                ByteArray(0)
            }
        }

        /**
         * Maps a view to one of the z0_2 constants VISIBLE, INVISIBLE or GONE from its alpha and
         * visibility. The alpha check runs first, so it overrides a visible state.
         */
        @JvmStatic
        fun operationStateOf(view: View): androidx.fragment.app.z0_2 {
            // A fully transparent but visible view counts as invisible
            if (view.alpha == 0.0f && view.visibility == 0) {
                return androidx.fragment.app.z0_2.INVISIBLE
            }
            // 0, 4 and 8 are the values of View.VISIBLE, View.INVISIBLE and View.GONE; any other
            // int throws IllegalArgumentException. A view with alpha 0 that is GONE or INVISIBLE
            // skips the check above and keeps its own state here.
            return when (val visibility = view.visibility) {
                0 -> androidx.fragment.app.z0_2.VISIBLE

                4 -> androidx.fragment.app.z0_2.INVISIBLE
                8 -> androidx.fragment.app.z0_2.GONE
                else -> throw IllegalArgumentException(i0.f_2.o(visibility, "Unknown visibility "))
            }
        }

        /**
         * maxOf clamps the start at 0. Asking for 10 characters when the e offset is 3 returns the
         * 3 characters from 0 to 3, and number 0 returns an empty slice.
         */
        @JvmStatic
        fun textBeforeSelection(state: r2.a0_2, number: Int): l2.f_2 {
            val text = state.a
            val selection = state.b
            return text.subSequence(maxOf(0, l2.k0_2.e(selection) - number), l2.k0_2.e(selection))
        }

        /**
         * The end is clamped to the length of state.a.a. With the d offset at 8, number 5 and
         * length 10, the slice covers 8 to 10, which is two characters.
         */
        @JvmStatic
        fun textAfterSelection(state: r2.a0_2, number: Int): l2.f_2 {
            val text = state.a
            val selection = state.b
            return text.subSequence(
                l2.k0_2.d(selection),
                minOf(l2.k0_2.d(selection) + number, state.a.a.length)
            )
        }

        /**
         * Both operands go through ComposeHelpers.unwrapValue first, and then the first case that
         * matches, in written order, decides the result. An lh.y_2 paired with any Number gives
         * Float.NaN. This test comes before the numeric ones, so such pairs never reach them.
         */
        @JvmStatic
        fun subtract(selected: Any, other: Any): Serializable {
            val left = ComposeHelpers.unwrapValue(selected)
            val right = ComposeHelpers.unwrapValue(other)
            val result: Any = when {
                (left is Number && right is lh.y_2) || (left is lh.y_2 && right is Number) -> {
                    Float.NaN
                }

                // Only Long with Long and Double with Double keep their type. Int with Int, Float
                // with Long and every other Number pair fall through to the widening case, so 5
                // minus 2 given as Ints yields 3.0, a Double, not 3.
                left is Long && right is Long -> {
                    left - right
                }

                left is Double && right is Double -> {
                    left - right
                }

                left is Number && right is Number -> {
                    left.toDouble() - right.toDouble()
                }

                // Lists subtract position by position up to the shorter size: [5, 3, 1] minus [1,
                // 1] gives [4.0, 2.0]. An empty list on either side gives an empty list, and a
                // non-Number element throws ClassCastException.
                left is List<*> && right is List<*> -> {
                    val min = minOf(left.size, right.size)
                    val differences = ArrayList<Double>(min)
                    for (index in 0 until min) {
                        differences.add((left[index] as Number).toDouble() - (right[index] as Number).toDouble())
                    }
                    differences
                }

                // If either side is a CharSequence, both are parsed from toString, so "7" minus 2
                // gives 5.0 and 7 minus "2.5" gives 4.5. A list paired with a string also arrives
                // here. Text that is not a number, such as "[1, 2]", throws NumberFormatException.
                left is CharSequence || right is CharSequence -> {
                    java.lang.Double.parseDouble(left.toString()) - java.lang.Double.parseDouble(
                        right.toString()
                    )
                }

                else -> throw IllegalStateException("Cant subtract $right from $left".toString())
            }
            // Each result built above is a Float, Long, Double or ArrayList, all of which are
            // Serializable, so this cast holds for every case that returns.
            return result as Serializable
        }

        /**
         * Class.newInstance needs an accessible no-argument constructor. Without one,
         * InstantiationException or IllegalAccessException propagates, and parseValue and fromJson
         * pass it on through their own throws clauses.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class, JSONException::class)
        fun newInstanceOf(type: Class<*>): Any {
            var target: Class<*> = type
            // Only the interfaces List, Set and Map are swapped for ArrayList, HashSet and
            // HashMap. Any other interface, including Collection itself, throws JSONException, so
            // parseValue fails for a field declared as Collection<...>. An abstract class passes
            // this check but fails in newInstance.
            if (target.isInterface) {
                target = when (target) {
                    List::class.java -> {
                        java.util.ArrayList::class.java
                    }

                    Set::class.java -> {
                        java.util.HashSet::class.java
                    }

                    Map::class.java -> {
                        java.util.HashMap::class.java
                    }

                    else -> throw JSONException("the type of ${target}cannot be interface")
                }
            }
            return target.newInstance()
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class, JSONException::class)
        fun parseValue(json: String?, type: Type): Any? {
            val obj: Any?
            if (TextUtils.isEmpty(json)) {
                obj = null
            } else {
                val cls: Class<*> = u1.c_2.d(type)
                val length: Int
                // Collection and map types must arrive as a ParameterizedType so their type
                // arguments can be read; a raw Class such as ArrayList::class.java throws
                // ClassCastException at that cast. With List<Int> and the text [1, 2, "x"] the
                // result is [1, 2, 0], because "x" fails to parse and the Int case falls back to
                // 0.
                if (Collection::class.java.isAssignableFrom(cls)) {
                    @Suppress("UNCHECKED_CAST")
                    val collection = newInstanceOf(cls) as MutableCollection<Any?>
                    val elementType = (type as ParameterizedType).actualTypeArguments[0]
                    val jsonArray = JSONArray(json)
                    length = jsonArray.length()
                    for (index in 0 until length) {
                        collection.add(parseValue(jsonArray.optString(index), elementType))
                    }
                    return collection
                } else if (Map::class.java.isAssignableFrom(cls)) {
                    @Suppress("UNCHECKED_CAST")
                    val map = newInstanceOf(cls) as MutableMap<String, Any?>
                    val valueType = (type as ParameterizedType).actualTypeArguments[1]
                    val jsonObject = JSONObject(json)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val next = keys.next()
                        val value = parseValue(jsonObject.optString(next), valueType)
                        map[next] = value
                    }
                    return map
                } else if (cls.isArray) {
                    val componentType = cls.componentType
                    val jsonArray = JSONArray(json)
                    val arrayLength: Int = jsonArray.length()
                    val array = java.lang.reflect.Array.newInstance(componentType, arrayLength)
                    for (index in 0 until arrayLength) {
                        java.lang.reflect.Array.set(array, index, parseValue(jsonArray.optString(index), componentType))
                    }
                    return array
                } else {
                    when (val valueClass: Class<*> = u1.c_2.d(cls)) {
                        // Parsing never fails outward. Text that is not a whole Int, such as
                        // "1.5", "abc" or a number beyond Int range, becomes 0. The Double, Float
                        // and Long cases below fall back the same way, to 0.0, 0.0f and 0L.
                        Int::class.javaPrimitiveType, Int::class.javaObjectType -> {
                            obj = try {
                                Integer.parseInt(json)
                            } catch (e: NumberFormatException) {
                                0
                            }
                            return obj
                        }

                        Double::class.javaPrimitiveType, Double::class.javaObjectType -> {
                            return try {
                                java.lang.Double.parseDouble(json)
                            } catch (e: NumberFormatException) {
                                0.0
                            }

                        }

                        Float::class.javaPrimitiveType, Float::class.javaObjectType -> {
                            return try {
                                java.lang.Float.parseFloat(json)
                            } catch (e: NumberFormatException) {
                                0.0f
                            }

                        }

                        // parseBoolean never throws. Only "true" in any letter case gives true;
                        // everything else, including "1" and "null", gives false.
                        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> {
                            return java.lang.Boolean.parseBoolean(json)
                        }

                        Long::class.javaPrimitiveType, Long::class.javaObjectType -> {
                            return try {
                                java.lang.Long.parseLong(json)
                            } catch (e: NumberFormatException) {
                                0L
                            }

                        }

                        // Both the text "null" and empty text become the empty string. Any other
                        // text, including the raw text of a nested JSON object, is returned
                        // unchanged.
                        String::class.java -> {
                            var text = ""
                            if ("null" != json && !TextUtils.isEmpty(json)) {
                                text = json.toString()
                            }
                            return text
                        }

                        else -> {
                            // Any other class is read as a JSON object into a fresh instance. json
                            // is non-empty here because the empty case returned earlier. A JSON
                            // null gives null.
                            if ("null" == json) {
                                return null
                            }
                            return fromJson(valueClass, json!!)
                        }
                    }
                }
            }
            return obj
        }

        /**
         * Builds an instance of type from a JSON object. The no-argument constructor runs first.
         * The loop then visits the class and each superclass up to, but not including,
         * Any::class.java, so inherited fields are filled as well. Fields whose key is missing
         * from the JSON keep whatever the constructor gave them.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class, JSONException::class)
        fun fromJson(type: Class<*>, jsonStr: String): Any {
            val newInstance = type.newInstance()
            var currentClass: Class<*>? = type
            val jsonObject = JSONObject(jsonStr)

            do {
                val declaredFields = currentClass!!.declaredFields
                if (declaredFields.isNotEmpty()) {
                    for (field in declaredFields) {
                        var name = field.name
                        // Fall back to the annotated key when the field name is absent
                        if (!jsonObject.has(name) && field.isAnnotationPresent(Result::class.java)) {
                            // The field name wins when both keys exist. A field userName annotated
                            // with the value "user_name" reads "user_name" only when the JSON has
                            // no "userName" key.
                            name = field.getAnnotation(Result::class.java)!!.value
                        }
                        if (jsonObject.has(name)) {
                            // When the field is not accessible, mg.k_2(field, 1) runs under
                            // AccessController.doPrivileged before the write. Field.set on a field
                            // that stays inaccessible throws IllegalAccessException, which
                            // propagates.
                            if (!field.isAccessible) {
                                AccessController.doPrivileged(mg.k_2(field, 1))
                            }
                            // genericType rather than type is passed on, so a List<String> field
                            // reaches parseValue as a ParameterizedType and its elements are
                            // parsed as Strings.
                            val value = parseValue(jsonObject.optString(name), field.genericType)
                            // A null result leaves the field as the constructor set it; this
                            // happens for empty text, or for "null" given to an object field. A
                            // primitive Int field given "null" receives 0 instead.
                            if (value != null) {
                                field.set(newInstance, value)
                            }
                        }
                    }
                }
                currentClass = currentClass.superclass
            } while (currentClass != Any::class.java)

            return newInstance
        }

        /**
         * Copies each pair into a new Bundle, picking the put method from the value's runtime
         * type. The first matching branch wins, so branch order settles overlaps. A String is a
         * CharSequence and goes through putCharSequence, and a Bundle is matched before
         * Parcelable. A value that is both Parcelable and Serializable is stored as Parcelable. A
         * repeated key keeps the later value.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                when (value) {
                    // A null value still creates its key, stored as a null String.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // componentType cannot be null because value is an array. String is tested
                        // before CharSequence so Array<String> gets putStringArray. An Array<Int>
                        // has component Integer, which is Serializable, so the whole array goes to
                        // putSerializable. An Array<Any> holding strings has component Object and
                        // throws.
                        val componentType = value.javaClass.componentType!!
                        @Suppress("UNCHECKED_CAST")
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putParcelableArray(
                                    key,
                                    value as Array<Parcelable>
                                )
                            }

                            String::class.java.isAssignableFrom(componentType) -> {
                                bundle.putStringArray(key, value as Array<String>)
                            }

                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                            }

                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                bundle.putSerializable(key, value as Serializable)
                            }

                            else -> {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\""
                                )
                            }
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> u3.a_2.a(bundle, key, value)
                    is SizeF -> u3.a_2.b(bundle, key, value)

                    else -> {
                        // A value no branch accepts throws IllegalArgumentException naming its
                        // class and key, and the Bundle built so far is not returned.
                        val canonicalName = value.javaClass.canonicalName

                        throw IllegalArgumentException(
                            "Illegal value type $canonicalName for key \"$key\""
                        )
                    }
                }
            }
            return bundle
        }

        /**
         * Returns the value held in ok.a_2.b. When that is null, IllegalStateException is thrown
         * with the message shown.
         */
        @JvmStatic
        fun getKoin(callbacks: ComponentCallbacks): qi.c_2 {
            return ok.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
        }

        /**
         * True only when the check returns 0, the value of PackageManager.PERMISSION_GRANTED; a
         * denied result of -1 gives false.
         */
        @JvmStatic
        fun canPostNotifications(context: ContextWrapper): Boolean =
            n3.h_2.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0

        /**
         * The c2.j1_2 for node is created on the first call and stored in node.g, so later calls
         * with the same node reuse it. That first construction needs node to also be a c2.i1_2,
         * and c2.n_2.g(node) must be a d2.w_2. Otherwise a ClassCastException is thrown before
         * content is handed on.
         */
        @JvmStatic
        fun observeReads(node: e1.n_2, content: () -> Unit) {
            var observerState = node.g
            if (observerState == null) {
                observerState = c2.j1_2(node as c2.i1_2)
                node.g = observerState
            }
            (c2.n_2.g(node) as d2.w_2).snapshotObserver.a(
                observerState,
                c2.j1_2.b,
                content
            )
        }

        /**
         * Each parameter owns a bit slot in dirty: painter 0x6, contentDescription 0x30, modifier
         * 0x180, alignment 0xc00, contentScale 0x6000, alpha 0x30000 and colorFilter 0x180000.
         * When the caller's slot in changed is zero, the composer is asked about that argument.
         * The slot then takes its low value (2, 16, 128 and so on) for a false answer or its high
         * value (4, 32, 256 and so on) for true. A set defaults bit, 4 through 0x40 for modifier
         * through colorFilter, fills the whole slot instead.
         */
        @JvmStatic
        fun Image(
            painter: q1.b_2,
            contentDescription: String?,
            modifier: e1.o_2?,
            alignment: e1.c_2?,
            contentScale: a2.l0?,
            alpha: Float,
            colorFilter: l1.z_2?,
            composer: s0.o_2,
            changed: Int,
            defaults: Int
        ) {
            composer.S(1142754848)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(painter)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
            }
            // A set defaults bit also marks the argument for replacement in the drawing branch,
            // whatever the caller passed. There modifier becomes e1.l.a, alignment e1.b_2.e,
            // contentScale a2.j.b, alpha 1.0f and colorFilter null.
            val modifierDefault = defaults and 4
            var modifierValue = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var alignmentValue = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 2048 else 1024)
            }
            val contentScaleDefault = defaults and 0x10
            var contentScaleValue = contentScale
            if (contentScaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var alphaValue = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.c(alpha)) 131072 else 65536)
            }
            val colorFilterDefault = defaults and 0x40
            var colorFilterValue = colorFilter
            if (colorFilterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.f(colorFilter)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 plus the low bit of every slot, and 599186 is 0x92492, so the
            // test needs bit 0 clear and every low bit set. That holds for slots that got the
            // false value or a default, but never for a slot holding only the high value.
            // composer.x() must also return true. Then only composer.K() runs, and every argument
            // keeps the value passed in, defaults included.
            if ((dirty and 0x92493) == 599186 && composer.x()) {
                composer.K()
            } else {
                // semanticsModifier starts as e1.l.a, which is also the replacement modifier when
                // defaults bit 4 is set.
                var semanticsModifier: e1.o_2 = e1.l.a
                if (modifierDefault != 0) {
                    modifierValue = semanticsModifier
                }
                if (alignmentDefault != 0) {
                    alignmentValue = e1.b_2.e
                }
                if (contentScaleDefault != 0) {
                    contentScaleValue = a2.j.b
                }
                if (alphaDefault != 0) {
                    alphaValue = 1.0f
                }
                if (colorFilterDefault != 0) {
                    colorFilterValue = null
                }
                // The value passed to j2.l.a is stored through composer.a0. It is rebuilt only
                // when the description slot reads exactly 32 or composer.G() returns the s0.l.a
                // marker. A slot the caller filled, reading 48, does not force a rebuild.
                if (contentDescription != null) {
                    composer.Q(1040258775)
                    val descriptionChanged = (dirty and 0x70) == 32
                    var rememberedValue = composer.G()
                    if (descriptionChanged || rememberedValue === s0.l.a) {
                        rememberedValue = j2.m(contentDescription, 6)
                        composer.a0(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    semanticsModifier = j2.l.a(semanticsModifier, false, rememberedValue as (Any?) -> Unit)
                    composer.p(false)
                } else {
                    composer.Q(1040398089)
                    composer.p(false)
                }
                // modifierValue!! throws NullPointerException when the caller passed a null
                // modifier without setting defaults bit 4. The caller's modifier is the receiver
                // of p and semanticsModifier is its argument.
                val paintModifier = androidx.compose.ui.draw.a_2.d(
                    ea.g_2.o(modifierValue!!.p(semanticsModifier)),
                    painter,
                    alignmentValue,
                    contentScaleValue,
                    alphaValue,
                    colorFilterValue,
                    2
                )
                val measurePolicy = x.b1_2.a
                // Layout is built in a fixed order. composer.P is read first, then U runs, then
                // l(factory) when composer.O is true or d0() otherwise. Next, s0.d_2.H runs with
                // c2.j.e, c2.j.d and c2.j.c for the policy, local map and materialized modifier.
                // oa.j1_2.v runs only when O is true or G() differs from the saved P, and p(true)
                // follows the children. The other composables here repeat this sequence, some
                // setting the modifier after the key check instead of before.
                val keyHash = composer.P
                val materialized = e1.a_2.d(paintModifier, composer)
                val localMap = composer.m()
                val factory = c2.j.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                s0.d_2.H(measurePolicy, c2.j.e, composer)
                s0.d_2.H(localMap, c2.j.d, composer)
                s0.d_2.H(materialized, c2.j.c, composer)
                val setKeyHash = c2.j.f
                if (composer.O || composer.G() != keyHash) {
                    oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                composer.p(true)
            }
            // When composer.r() returns a value, its d field gets an x.c1_2. That object is built
            // from the resolved arguments, with defaults already applied, together with the
            // original changed and defaults masks.
            val scope = composer.r()
            if (scope != null) {
                scope.d = x.c1_2(
                    painter,
                    contentDescription,
                    modifierValue,
                    alignmentValue,
                    contentScaleValue,
                    alphaValue,
                    colorFilterValue,
                    changed,
                    defaults
                )
            }
        }

        /** A row with a title, a subtitle and an icon; when [clickable] it opens the profile route. */
        @JvmStatic
        fun ProfileInfoRow(
            modifier: e1.o_2,
            title: String,
            subtitle: String,
            subtitleColor: Long,
            icon: fk.e_2,
            iconTint: Long,
            clickable: Boolean,
            navController: w7.f0_2,
            composer: s0.o_2,
            changed: Int,
            defaults: Int
        ) {
            var rowModifier = modifier
            composer.S(-673491023)
            var subtitleColorValue = subtitleColor
            val dirty: Int
            // Defaults bit 8 stands for subtitleColor. It swaps in ColorPalette.secondaryText and
            // clears 0x1c00 in changed, which is subtitleColor's three-bit slot, so the flag
            // arithmetic below sees no caller bits for it.
            if ((defaults and 8) != 0) {
                subtitleColorValue = ColorPalette.secondaryText
                dirty = changed and 0x1c00.inv()
            } else {
                dirty = changed
            }
            // Defaults bit 0x20 stands for iconTint, which then becomes l1.y_2.d. The icon branch
            // and the restart object receive tint, not iconTint.
            val tint = if ((defaults and 0x20) != 0) l1.y_2.d else iconTint
            // Only clickable rows are wrapped. The caller's modifier is combined through ea.g_2.n
            // with topRadius 20 twice and bottomRadius 0 twice, then given
            // NavigationCallback(navController, 3). Non-clickable rows keep the caller's modifier
            // unchanged.
            if (clickable) {
                val topRadius = 20f
                val bottomRadius = 0f
                rowModifier = androidx.compose.foundation.c_2.c(
                    ea.g_2.n(
                        modifier,
                        e0.e_2(e0.c_2(topRadius), e0.c_2(topRadius), e0.c_2(bottomRadius), e0.c_2(bottomRadius))
                    ),
                    false,
                    null,
                    NavigationCallback(navController, 3),
                    7
                )
            }
            val paddedModifier = androidx.compose.foundation.layout.b_2.h(
                androidx.compose.foundation.layout.c_2.c(rowModifier, 1.0f), 20f, 22f
            )
            val rowPolicy = b0.z0_2.a(b0.j.g, e1.b_2.k, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = e1.a_2.d(paddedModifier, composer)
            val factory = c2.j.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setPolicy = c2.j.e
            s0.d_2.H(rowPolicy, setPolicy, composer)
            val setLocals = c2.j.d
            s0.d_2.H(rowLocals, setLocals, composer)
            val setKeyHash = c2.j.f
            if (composer.O || composer.G() != rowKeyHash) {
                oa.j1_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = c2.j.c
            s0.d_2.H(rowMaterialized, setModifier, composer)
            val columnModifier = b0.c1_2.a(b0.c1_2.a, e1.l.a, 1.0f)
            val columnAlignment = e1.b_2.l
            val columnPolicy = b0.v_2.a(b0.j.c, columnAlignment, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = e1.a_2.d(columnModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            s0.d_2.H(columnPolicy, setPolicy, composer)
            s0.d_2.H(columnLocals, setLocals, composer)
            if (composer.O || composer.G() != columnKeyHash) {
                oa.j1_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            s0.d_2.H(columnMaterialized, setModifier, composer)
            val titleColor = l1.y_2.d
            // Clickable rows get a title size of 24 and others 18. The subtitle size is 15 either
            // way, and the title color is always l1.y_2.d.
            val fontSize = if (clickable) k1.c_2.A(24) else k1.c_2.A(18)
            // The caller's three-bit slots are moved to where the text calls expect them. dirty
            // shr 3 brings title's slot 0x70 down to 0xe, the text call's first slot, and
            // modifierFlags lifts modifier's slot 0xe up to 0x70, the second. For the subtitle,
            // dirty shr 6 brings subtitle's slot 0x380 to 0xe, and shiftedFlags and 0x380 carries
            // subtitleColor's slot 0x1c00 into the third slot.
            val shiftedFlags = dirty shr 3
            val modifierFlags = (dirty shl 3) and 0x70
            k0.f5_2.b(
                title, modifier, titleColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer,
                (shiftedFlags and 0xe) or 0x180 or modifierFlags, 0, 131056
            )
            b0.c_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 4f), composer)
            k0.f5_2.b(
                subtitle, modifier, subtitleColorValue, k1.c_2.A(15), null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer,
                ((dirty shr 6) and 0xe) or 0xc00 or modifierFlags or (shiftedFlags and 0x380), 0, 131056
            )
            composer.p(true)
            // dirty shr 12 moves icon's slot 0xe000 down to 0xe. The non-clickable branch masks
            // with 0x7e, so tint's slot 0x70000 lands in the second slot as well.
            if (clickable) {
                composer.Q(2012989008)
                // Defaults 120 sets bits 8, 0x10, 0x20 and 0x40, so alignment, contentScale, alpha
                // and colorFilter take Image's own defaults. The nulls and 0.0f passed here are
                // therefore replaced, with alpha becoming 1.0f. Changed 56 fills the
                // contentDescription slot, so Image does not query the composer about the null
                // description.
                Image(
                    fk.p_2.a(icon, composer, (dirty shr 12) and 0xe),
                    null,
                    androidx.compose.foundation.layout.c_2.g(modifier, 24f),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                composer.p(false)
            } else {
                composer.Q(2013196491)
                fk.d0_2.c(icon, tint, composer, (dirty shr 12) and 0x7e)
                composer.p(false)
            }
            composer.p(true)
            // The restart object gets the resolved subtitle color and tint with the original
            // changed and defaults. Defaulted values are therefore passed back alongside the bits
            // that mark them as defaulted.
            val endRestartGroup = composer.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = SettingsHeaderContent(
                    modifier,
                    title,
                    subtitle,
                    subtitleColorValue,
                    icon,
                    tint,
                    clickable,
                    navController,
                    changed,
                    defaults
                )
            }
        }

        /** Shows the profile and subscription rows, with a button that opens the paywall when not active. */
        @JvmStatic
        fun ProfileCard(
            modifier: e1.o_2,
            profile: ProfileData,
            navController: w7.f0_2,
            paywallNavigator: PaywallNavigator,
            composer: s0.o_2,
            changed: Int
        ) {
            composer.S(335576713)
            // showPaywall is read at the end of the function. Whenever its value is true,
            // paywallNavigator.Open runs and the value is set back to false, so each true value
            // leads to one Open call.
            val showPaywall = vb.b_2.B(
                arrayOf<Any>(),
                null,
                InitialValueFactory(1),
                composer,
                3080,
                6
            ) as s0.y0_2
            // isActive picks the status icon tint and whether the button appears. isEnded picks
            // the status text color and is passed to the button content. autoRenewing is false
            // when there is no subscription or when its flag is null or false.
            val isActive = SubscriptionStatuses.statusOf(profile.subscription) is ActiveState
            val subscription = profile.subscription
            val isEnded = SubscriptionStatuses.statusOf(subscription) is SubscriptionEnded
            val autoRenewing = if (subscription != null) subscription.autoRenewing == true else false
            val horizontalPadding = 20f
            val cardModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.b_2.i(modifier, horizontalPadding, 0.0f, 2), 1.0f
                ),
                ColorPalette.card,
                e0.f_2.a(horizontalPadding)
            )
            val columnPolicy = b0.v_2.a(b0.j.e, e1.b_2.m, composer, 54)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = e1.a_2.d(cardModifier, composer)
            val factory = c2.j.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            s0.d_2.H(columnPolicy, c2.j.e, composer)
            s0.d_2.H(localMap, c2.j.d, composer)
            val setKeyHash = c2.j.f
            if (composer.O || composer.G() != keyHash) {
                oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            s0.d_2.H(materialized, c2.j.c, composer)
            val title = stringResource(StringRes.profileTitle.value as fk.n0_2, composer)
            val headerIcon = DrawableAccessors.profileIcon()
            // rowFlags keeps only the caller's modifier slot (0xe) and adds fixed bits in the
            // clickable and navController slots. The first row passes defaults 40, bits 8 and
            // 0x20, so its 0L subtitle color and tint are replaced by ColorPalette.secondaryText
            // and l1.y_2.d. The second row passes 0 and keeps statusColor and the chosen tint.
            val rowFlags = (changed and 0xe) or 0x1180000
            ProfileInfoRow(modifier, title, profile.displayName, 0L, headerIcon, 0L, true, navController, composer, rowFlags, 40)
            ca.a_2.e(
                androidx.compose.foundation.layout.b_2.i(modifier, horizontalPadding, 0.0f, 2),
                0.0f,
                0L,
                composer,
                0,
                6
            )
            val statusLabel: String
            // The label depends only on autoRenewing: autoRenewLabel when the flag is true, and
            // subscriptionLabel otherwise, including when there is no subscription.
            if (autoRenewing) {
                composer.Q(-1433691386)
                statusLabel = stringResource(StringRes.autoRenewLabel.value as fk.n0_2, composer)
                composer.p(false)
            } else {
                composer.Q(-1433605268)
                statusLabel = stringResource(StringRes.subscriptionLabel.value as fk.n0_2, composer)
                composer.p(false)
            }
            composer.Q(-1576658178)
            // SubscriptionInactive and SubscriptionPending both show noSubscriptionText.
            // ActiveState shows activeUntilText and SubscriptionEnded shows endedOnText, each
            // filled with formatDate of its own date. For example, day 5 of the third month
            // becomes "5 ", then that month's name and the year.
            val status = SubscriptionStatuses.statusOf(subscription)
            val statusText: String
            if (status is SubscriptionInactive) {
                composer.Q(-2056702094)
                statusText = stringResource(StringRes.noSubscriptionText.value as fk.n0_2, composer)
                composer.p(false)
            } else if (status is ActiveState) {
                composer.Q(666821563)
                statusText = formattedStringResource(
                    StringRes.activeUntilText.value as fk.n0_2,
                    arrayOf<Any>(formatDate(status.activeUntil)),
                    composer
                )
                composer.p(false)
            } else if (status is SubscriptionEnded) {
                composer.Q(666949655)
                statusText = formattedStringResource(
                    StringRes.endedOnText.value as fk.n0_2,
                    arrayOf<Any>(formatDate(status.endedAt)),
                    composer
                )
                composer.p(false)
            } else {
                // Any status outside these four closes its Q with p(false) and throws
                // NoWhenBranchMatchedException, so adding a status type requires a branch here.
                if (status !is SubscriptionPending) {
                    composer.Q(-2056703362)
                    composer.p(false)
                    throw NoWhenBranchMatchedException()
                }
                composer.Q(-2056691278)
                statusText = stringResource(StringRes.noSubscriptionText.value as fk.n0_2, composer)
                composer.p(false)
            }
            composer.p(false)
            // Ended subscriptions get ColorPalette.warning for the status text and all others get
            // secondaryText. The icon tint is activeIcon only for ActiveState.
            val statusColor = if (isEnded) ColorPalette.warning else ColorPalette.secondaryText
            ProfileInfoRow(
                modifier,
                statusLabel,
                statusText,
                statusColor,
                DrawableRes.statusIcon.value as fk.e_2,
                if (isActive) ColorPalette.activeIcon else ColorPalette.inactiveIcon,
                false,
                navController,
                composer,
                rowFlags,
                0
            )
            composer.Q(1339242928)
            // The button exists only when the status is not ActiveState. Its onClick,
            // StateUpdateAction(12, showPaywall), is stored through composer.a0. It is rebuilt
            // only when composer.f(showPaywall) is true or G() returns the s0.l.a marker.
            if (!isActive) {
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.b_2.k(modifier, horizontalPadding, 0.0f, horizontalPadding, 25f, 2),
                    1.0f
                )
                val buttonColors = k0.l0.c(l1.y_2.d, composer, 6)
                val buttonShape = e0.f_2.a(30f)
                composer.Q(1339244165)
                val stateChanged = composer.f(showPaywall)
                var onClick = composer.G()
                if (stateChanged || onClick === s0.l.a) {
                    onClick = StateUpdateAction(12, showPaywall)
                    composer.a0(onClick)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                a.a_2.b(
                    onClick as () -> Unit,
                    buttonModifier,
                    false,
                    null,
                    null,
                    buttonShape,
                    null,
                    buttonColors,
                    null,
                    a1.w_2.b(2131726474, ProfileButtonContent(1, modifier, isEnded), composer),
                    composer,
                    805306368,
                    348
                )
            }
            composer.p(false)
            composer.p(true)
            if (showPaywall.value as Boolean) {
                paywallNavigator.Open(navController, composer, 72)
                showPaywall.value = false
            }
            val updateScope = composer.r()
            if (updateScope != null) {
                // The restart object receives the same four arguments and the original changed.
                updateScope.d = ProfileCardRestartAction(modifier, profile, navController, paywallNavigator, changed)
            }
        }

        /**
         * loadString and loadFormattedString supply fk.f0_2.a as the reader and the value of
         * fk.c0_2.c.invoke() as the environment, for callers that have no composer. stringResource
         * and formattedStringResource pass the reader and environment they read from the composer
         * instead.
         */
        @JvmStatic
        suspend fun loadString(resource: fk.n0_2): String {
            return loadStringItem(resource, fk.f0_2.a, fk.c0_2.c.invoke() as fk.y_2)
        }

        @JvmStatic
        suspend fun loadStringItem(resource: fk.n0_2, reader: fk.g0_2, environment: fk.y_2): String {
            // The item from fk.c0_2.a goes through fk.t0_2.a with the reader. The result must be
            // an fk.m0, whose a is returned; any other type throws ClassCastException.
            val item = fk.c0_2.a(resource, environment)
            return (fk.t0_2.a(item, reader) as fk.m0).a
        }

        @JvmStatic
        suspend fun loadFormattedString(resource: fk.n0_2, args: Array<Any>): String {
            // Each argument is turned into text with toString before loading, so numbers and dates
            // appear exactly as their toString output.
            val formatArgs = ArrayList<String>(args.size)
            for (arg in args) {
                formatArgs.add(arg.toString())
            }
            return loadFormattedStringItem(resource, formatArgs, fk.f0_2.a, fk.c0_2.c.invoke() as fk.y_2)
        }

        @JvmStatic
        suspend fun loadFormattedStringItem(
            resource: fk.n0_2,
            args: ArrayList<String>,
            reader: fk.g0_2,
            environment: fk.y_2
        ): String {
            // Formatting happens after loading, on the already resolved text, so the same lookup
            // through loadStringItem serves both plain and formatted strings.
            val text = loadStringItem(resource, reader, environment)
            return fk.t0_2.a.replace(text, c1.a_2(1, args))
        }

        /** Loads a string resource synchronously and remembers it for the current environment. */
        @JvmStatic
        fun stringResource(resource: fk.n0_2, composer: s0.o_2): String {
            composer.Q(-1520244580)
            // The reader is read on every call but is not part of the check below. Only resource
            // and environment decide when load runs again.
            val reader = ResourceReaderLocals.currentReader(fk.f0_2.b, composer)
            val load: suspend (fk.y_2) -> String = { environment -> loadStringItem(resource, reader, environment) }
            composer.Q(-2043354779)
            composer.k(fk.c0_2.b) as fk.z_2
            val environment = fk.z_2.a(composer)
            composer.Q(406036355)
            // Kotlin's or on Booleans evaluates both sides, so composer.f is called for both
            // resource and environment on every pass, even when the first already returns true.
            val changed = composer.f(resource) or composer.f(environment)
            var remembered = composer.G()
            if (changed || remembered === s0.l.a) {
                // runBlocking blocks the calling thread until loadStringItem finishes, but only on
                // a first call or when the check above is true. The String is wrapped by s0.d_2.z
                // and stored through composer.a0, and later calls read it back from G().
                remembered = s0.d_2.z(runBlocking { load(environment) })
                composer.a0(remembered)
            }
            val state: s0.t2_2 = remembered as s0.y0_2
            // The three Q calls made since the start are closed by three p(false) calls, the last
            // one after the value has been read.
            composer.p(false)
            composer.p(false)
            val value = state.value as String
            composer.p(false)
            return value
        }

        @JvmStatic
        fun formattedStringResource(resource: fk.n0_2, formatArgs: Array<Any>, composer: s0.o_2): String {
            composer.Q(-217376913)
            val reader = ResourceReaderLocals.currentReader(fk.f0_2.b, composer)
            // The toString conversion runs on every call, before the cache check, and the
            // resulting list is one of the three values handed to composer.f.
            val args = ArrayList<String>(formatArgs.size)
            for (arg in formatArgs) {
                args.add(arg.toString())
            }
            val load: suspend (fk.y_2) -> String = { environment ->
                loadFormattedStringItem(resource, args, reader, environment)
            }
            composer.Q(1165507973)
            composer.k(fk.c0_2.b) as fk.z_2
            val environment = fk.z_2.a(composer)
            composer.Q(406048553)
            // Here the check covers resource, the freshly built args list and environment, all of
            // them evaluated because or does not short-circuit. The reader is again left out.
            val changed = composer.f(resource) or composer.f(args) or composer.f(environment)
            var remembered = composer.G()
            if (changed || remembered === s0.l.a) {
                remembered = s0.d_2.z(runBlocking { load(environment) })
                composer.a0(remembered)
            }
            val state: s0.t2_2 = remembered as s0.y0_2
            composer.p(false)
            composer.p(false)
            val value = state.value as String
            composer.p(false)
            return value
        }

        /**
         * onDismiss is passed as the first argument of a.a_2.b together with
         * DeleteAccountContents.closeIcon, inside a box built from e1.l.a.
         */
        @JvmStatic
        fun CloseButtonBox(onDismiss: NavigationCallback, composer: s0.o_2, changed: Int) {
            composer.S(575100490)
            // onDismiss owns slot 0xe. When the caller left it zero, composer.h(onDismiss) picks 4
            // for true or 2 for false.
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.h(onDismiss)) 4 else 2) or changed
            } else {
                changed
            }
            // 0xb covers bits 0, 1 and 3, so the short path needs bit 1 set and bits 0 and 3
            // clear. The false answer 2 qualifies, the true answer 4 does not, and caller bits 1
            // or 8 block it. composer.x() must also return true.
            if ((dirty and 0xb) == 2 && composer.x()) {
                composer.K()
            } else {
                val boxModifier = androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.layout.c_2.c(e1.l.a, 1.0f)
                )
                val padding = 10f
                val paddedModifier = androidx.compose.foundation.layout.b_2.k(boxModifier, 0.0f, 0.0f, padding, padding, 3)
                val boxPolicy = b0.o_2.e(e1.b_2.f, false)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = e1.a_2.d(paddedModifier, composer)
                val factory = c2.j.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                s0.d_2.H(boxPolicy, c2.j.e, composer)
                s0.d_2.H(localMap, c2.j.d, composer)
                val setKeyHash = c2.j.f
                if (composer.O || composer.G() != keyHash) {
                    oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                s0.d_2.H(materialized, c2.j.c, composer)
                val noElevation = 0f
                // The three values passed to k0.l0.b are all 0. (dirty and 0xe) carries
                // onDismiss's slot into the first slot of a.a_2.b, matching its first argument.
                a.a_2.b(
                    onDismiss,
                    null,
                    false,
                    null,
                    k0.l0.b(noElevation, noElevation, noElevation, composer, 438, 24),
                    null,
                    null,
                    k0.l0.a(l1.y_2.h, 0L, composer, 6, 14),
                    null,
                    DeleteAccountContents.closeIcon,
                    composer,
                    (dirty and 0xe) or 0x30000000,
                    366
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // DismissRestartAction receives onDismiss and the original changed, plus 5.
                scope.d = DismissRestartAction(onDismiss, changed, 5)
            }
        }

        @JvmStatic
        fun DialogButtons(
            modifier: e1.o_2?,
            onDismiss: () -> Unit,
            onConfirm: ConfirmAction,
            composer: s0.o_2,
            changed: Int
        ) {
            composer.S(-180976469)
            // or 6 marks modifier's slot as already settled, so the composer is never asked about
            // modifier. onDismiss (0x70) and onConfirm (0x380) are queried only when the caller
            // left their slots zero; they get 16 or 32 and 128 or 256.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.h(onConfirm)) 256 else 128)
            }
            // 0x2db covers bit 0 and the low and top bit of each of the three slots, and 146 is
            // bits 1, 4 and 7. The short path therefore needs both callbacks to have got the false
            // value, with no top bits set, and composer.x() to return true.
            val usedModifier: e1.o_2?
            if ((dirty and 0x2db) == 146 && composer.x()) {
                composer.K()
                usedModifier = modifier
            } else {
                val baseModifier = e1.l.a
                val boxModifier = androidx.compose.foundation.layout.c_2.l(
                    androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                )
                val padding = 10f
                val paddedModifier = androidx.compose.foundation.layout.b_2.k(boxModifier, 0.0f, 0.0f, padding, padding, 3)
                val boxPolicy = b0.o_2.e(e1.b_2.f, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = e1.a_2.d(paddedModifier, composer)
                val factory = c2.j.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                val setPolicy = c2.j.e
                s0.d_2.H(boxPolicy, setPolicy, composer)
                val setLocals = c2.j.d
                s0.d_2.H(boxLocals, setLocals, composer)
                val setKeyHash = c2.j.f
                if (composer.O || composer.G() != boxKeyHash) {
                    oa.j1_2.v(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = c2.j.c
                s0.d_2.H(boxMaterialized, setModifier, composer)
                val rowPolicy = b0.z0_2.a(b0.j.a, e1.b_2.j, composer, 0)
                val rowKeyHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = e1.a_2.d(baseModifier, composer)
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                s0.d_2.H(rowPolicy, setPolicy, composer)
                s0.d_2.H(rowLocals, setLocals, composer)
                if (composer.O || composer.G() != rowKeyHash) {
                    oa.j1_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                s0.d_2.H(rowMaterialized, setModifier, composer)
                composer.Q(2125591975)
                // dismissAction is rebuilt only when onDismiss's slot reads exactly 32.
                // confirmAction captures both callbacks, so it is rebuilt when either slot shows
                // the true value: 32 for onDismiss or 256 for onConfirm.
                val dismissFlags = dirty and 0x70
                val dismissChanged = dismissFlags == 32
                var dismissAction = composer.G()
                val empty = s0.l.a
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = DismissAction(12, onDismiss)
                    composer.a0(dismissAction)
                }
                composer.p(false)
                val dismissLabel = DeleteAccountContents.dismissLabel
                // dirty's modifier slot holds at least 6, so shifting left by 3 and masking with
                // 0x70 gives at least 0x30 in each button's second slot, where baseModifier is
                // passed. 0x30000000 is fixed.
                val buttonFlags = ((dirty shl 3) and 0x70) or 0x30000000
                @Suppress("UNCHECKED_CAST")
                a.a_2.e(dismissAction as () -> Unit, baseModifier, null, null, dismissLabel, composer, buttonFlags, 508)
                composer.Q(2125601771)
                val confirmChanged = (dismissFlags == 32) or ((dirty and 0x380) == 256)
                var confirmAction = composer.G()
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = ConfirmAndDismissAction(24, onConfirm, onDismiss)
                    composer.a0(confirmAction)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                a.a_2.e(
                    confirmAction as () -> Unit,
                    baseModifier,
                    null,
                    null,
                    DeleteAccountContents.confirmLabel,
                    composer,
                    buttonFlags,
                    508
                )
                // Two p(true) calls follow the two U calls made for the box and the row.
                composer.p(true)
                composer.p(true)
                usedModifier = baseModifier
            }
            val scope = composer.r()
            if (scope != null) {
                // ScreenRestartAction here gets the two callbacks, the original changed and 11.
                // The same class is used with different trailing numbers by the two screens below.
                scope.d = ScreenRestartAction(usedModifier, onDismiss, onConfirm, changed, 11)
            }
        }

        /** Three titled option rows with switches, inside a rounded card. */
        @JvmStatic
        fun OptionsCard(modifier: e1.o_2?, viewModel: SettingsViewModel, composer: s0.o_2, changed: Int) {
            composer.S(436703239)
            // As in DialogButtons, or 6 settles modifier's slot. viewModel's slot 0x70 gets 16 or
            // 32 from composer.f when the caller left it zero.
            val dirty = changed or 6
            val usedModifier: e1.o_2?
            val checkedFlags = if ((changed and 0x70) == 0) {
                dirty or (if (composer.f(viewModel)) 32 else 16)
            } else {
                dirty
            }
            // 0x5b covers bits 0, 1, 3, 4 and 6, and 18 is bits 1 and 4. The short path therefore
            // needs bit 0 clear, viewModel's false value 16, no caller bit 8 or 64, and
            // composer.x() returning true.
            if ((checkedFlags and 0x5b) == 18 && composer.x()) {
                composer.K()
                usedModifier = modifier
            } else {
                val baseModifier = e1.l.a
                val widthModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                val spacing = 10f
                val paddedModifier = androidx.compose.foundation.layout.b_2.k(widthModifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                val cardColor = ColorPalette.card
                val cornerRadius = 20f
                val cardModifier = androidx.compose.foundation.a_2.b(paddedModifier, cardColor, e0.f_2.a(cornerRadius))
                val columnPolicy = b0.v_2.a(b0.j.c, e1.b_2.l, composer, 0)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = e1.a_2.d(cardModifier, composer)
                val factory = c2.j.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                s0.d_2.H(columnPolicy, c2.j.e, composer)
                s0.d_2.H(localMap, c2.j.d, composer)
                val setKeyHash = c2.j.f
                if (composer.O || composer.G() != keyHash) {
                    oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                s0.d_2.H(materialized, c2.j.c, composer)
                composer.Q(-1767537399)
                // Exactly three rows are built, index 0 to 2, inside one Q and p(false) pair
                // opened before the loop. Each row has its own state object returned by vb.b_2.B
                // with OptionStateFactory(3).
                for (index in 0 until 3) {
                    val checkedState = vb.b_2.B(
                        arrayOf<Any>(),
                        null,
                        OptionStateFactory(3),
                        composer,
                        3080,
                        6
                    ) as s0.y0_2
                    val title: String
                    // Index 0 picks firstOptionTitle, index 1 picks secondOptionTitle, and any
                    // other value picks thirdOptionTitle, so only the loop bound keeps the third
                    // title from repeating.
                    if (index != 0) {
                        if (index != 1) {
                            composer.Q(-1021713635)
                            title = stringResource(StringRes.thirdOptionTitle.value as fk.n0_2, composer)
                            composer.p(false)
                        } else {
                            composer.Q(-1021716003)
                            title = stringResource(StringRes.secondOptionTitle.value as fk.n0_2, composer)
                            composer.p(false)
                        }
                    } else {
                        composer.Q(-1021718151)
                        title = stringResource(StringRes.firstOptionTitle.value as fk.n0_2, composer)
                        composer.p(false)
                    }
                    val textColor = ColorPalette.secondaryText
                    val fontSize = k1.c_2.A(15)
                    k0.f5_2.b(
                        title,
                        androidx.compose.foundation.layout.b_2.k(baseModifier, 25f, spacing, 0.0f, spacing, 4),
                        textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131056
                    )
                    // The fourth value for b_2.k is cornerRadius (20) only for index 2 and 0 for
                    // the other rows. OptionSwitchRow receives the same viewModel for all rows,
                    // with the row's own index and state.
                    fk.d0_2.k(
                        androidx.compose.foundation.layout.b_2.k(
                            androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                            0.0f, 0.0f, 0.0f, if (index == 2) cornerRadius else 0f, 7
                        ),
                        null, null, false, b0.j.f, null, null, false,
                        OptionSwitchRow(baseModifier, checkedState, index, viewModel), composer, 24576
                    )
                }
                usedModifier = baseModifier
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ViewModelRestartAction(usedModifier, changed, 3, viewModel)
            }
        }

        /**
         * Keeps remembered objects that are created only when composer.G() returns the s0.l.a
         * marker: two alert states starting at NoneAlert.INSTANCE, an error message starting null,
         * a j1.p_2 and the focus effect. They are shared with DeleteAccountEffects, the two
         * banners, the error dialog and DeleteAccountBody, so the same objects are reused across
         * calls.
         */
        @JvmStatic
        fun DeleteAccountScreen(
            modifier: e1.o_2?,
            navController: w7.f0_2,
            viewModel: DeleteAccountViewModel,
            composer: s0.o_2,
            changed: Int
        ) {
            composer.S(324030911)
            val baseModifier = e1.l.a
            val uiState = s0.d_2.o(viewModel.uiState(), composer, 8)
            val scrollState = u1.c_2.D(composer)
            composer.Q(890335897)
            var firstRemembered = composer.G()
            val empty = s0.l.a
            val noAlert = NoneAlert.INSTANCE
            if (firstRemembered === empty) {
                firstRemembered = s0.d_2.z(noAlert)
                composer.a0(firstRemembered)
            }
            val firstAlert = firstRemembered as s0.y0_2
            var secondRemembered = i0.f_2.j(composer, false, 890338297)
            if (secondRemembered === empty) {
                secondRemembered = s0.d_2.z(noAlert)
                composer.a0(secondRemembered)
            }
            val secondAlert = secondRemembered as s0.y0_2
            var errorRemembered = i0.f_2.j(composer, false, 890340565)
            if (errorRemembered === empty) {
                errorRemembered = s0.d_2.z(null)
                composer.a0(errorRemembered)
            }
            val errorMessage = errorRemembered as s0.y0_2
            composer.p(false)
            val error = errorMessage.value as String?
            composer.Q(890342535)
            // The error dialog appears only while errorMessage holds a non-null String. Its
            // dismiss action is built once with no change check, since errorMessage is the same
            // remembered object on every call.
            if (error != null) {
                composer.Q(-804374079)
                var dismissError = composer.G()
                if (dismissError === empty) {
                    dismissError = StateUpdateAction(24, errorMessage)
                    composer.a0(dismissError)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                AlertViews.ErrorDialog(error, dismissError as () -> Unit, composer, 48)
            }
            var focusRemembered = i0.f_2.j(composer, false, 890345256)
            if (focusRemembered === empty) {
                focusRemembered = j1.p_2()
                composer.a0(focusRemembered)
            }
            val focusRequester = focusRemembered as j1.p_2
            composer.p(false)
            composer.Q(890347032)
            // FocusRequestEffect is built once with the remembered focusRequester and passed to
            // s0.j0_2.e with Unit as first argument. The scroll effect below is passed with
            // message instead, and it is rebuilt when composer.f(scrollState) is true.
            var focusEffect = composer.G()
            if (focusEffect === empty) {
                focusEffect = FocusRequestEffect(focusRequester, null)
                composer.a0(focusEffect)
            }
            composer.p(false)
            @Suppress("UNCHECKED_CAST")
            s0.j0_2.e(Unit, focusEffect as (Any?, Any?) -> Any?, composer)
            val message = (uiState.value as DeleteAccountState).message
            composer.Q(890349612)
            val scrollChanged = composer.f(scrollState)
            var scrollEffect = composer.G()
            if (scrollChanged || scrollEffect === empty) {
                scrollEffect = DeleteAccountScrollEffect(scrollState, null)
                composer.a0(scrollEffect)
            }
            composer.p(false)
            @Suppress("UNCHECKED_CAST")
            s0.j0_2.e(message, scrollEffect as (Any?, Any?) -> Any?, composer)
            // DeleteAccountEffects is built fresh on each call with the view model, focus
            // requester, both alert states, navController and errorMessage, and is passed with
            // Unit as first argument.
            s0.j0_2.e(
                Unit,
                DeleteAccountEffects(viewModel, focusRequester, firstAlert, navController, secondAlert, errorMessage, null),
                composer
            )
            // Each banner gets a new s0.d_2.z wrapper around the alert's current value rather than
            // the remembered state itself.
            AlertViews.MessageBanner(s0.d_2.z(firstAlert.value as AlertState), composer, 0)
            AlertViews.MessageBanner(s0.d_2.z(secondAlert.value as AlertState), composer, 0)
            val background = l1.y_2.h
            val screenModifier = androidx.compose.foundation.a_2.b(baseModifier, background, l1.w0_2.a)
                .p(androidx.compose.foundation.layout.c_2.c)
            val columnPolicy = b0.v_2.a(b0.j.c, e1.b_2.l, composer, 6)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = e1.a_2.d(screenModifier, composer)
            val factory = c2.j.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            s0.d_2.H(columnPolicy, c2.j.e, composer)
            s0.d_2.H(localMap, c2.j.d, composer)
            val setKeyHash = c2.j.f
            if (composer.O || composer.G() != keyHash) {
                oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            s0.d_2.H(materialized, c2.j.c, composer)
            // Only StatusBarSpacer sits between the column's node calls and p(true). The back
            // button and DeleteAccountBody go to k0.u3_2.a after that, with background passed
            // again as one of its arguments.
            SystemBars.StatusBarSpacer(0.0f, false, composer, 0, 3)
            composer.p(true)
            k0.u3_2.a(
                b0.c_2.d(b0.c_2.e(baseModifier)), null,
                a1.w_2.b(608462490, BackButtonContent(navController, 5), composer),
                null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, background, 0L,
                a1.w_2.b(339406529, DeleteAccountBody(scrollState, baseModifier, focusRequester, uiState, viewModel), composer),
                composer, 384, 12779520
            )
            val scope = composer.r()
            if (scope != null) {
                // The restart object receives baseModifier, navController, viewModel and changed,
                // plus 10.
                scope.d = ScreenRestartAction(baseModifier, navController, viewModel, changed, 10)
            }
        }

        /**
         * Collects the device model, app id and app version for SettingsContent, and keeps an
         * error message and an alert in remembered states. These are handed with navController to
         * SettingsEffects, and the title and content are then laid out through
         * ComposeHelpers.TitledScreen.
         */
        @JvmStatic
        fun SettingsScreen(
            modifier: e1.o_2?,
            navController: w7.f0_2,
            viewModel: SettingsViewModel,
            composer: s0.o_2,
            changed: Int
        ) {
            composer.S(-1925882457)
            val baseModifier = e1.l.a
            val uiState = s0.d_2.o(viewModel.uiState(), composer, 8)
            val scrollState = u1.c_2.D(composer)
            val appId = AppInfo.getInstance().id
            // The platform types Build.MODEL as possibly null, so the elvis gives "Unknown Model"
            // in that case.
            val model = Build.MODEL
            val deviceModel = model ?: "Unknown Model"
            var appVersion = "Unknown Version"
            composer.Q(441670104)
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            // The package lookup runs on every call. A NameNotFoundException or a null versionName
            // leaves appVersion as "Unknown Version".
            try {
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                if (versionName != null) {
                    appVersion = versionName
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            var errorRemembered = i0.f_2.j(composer, false, -628597797)
            val empty = s0.l.a
            if (errorRemembered === empty) {
                errorRemembered = s0.d_2.z(null)
                composer.a0(errorRemembered)
            }
            val errorMessage = errorRemembered as s0.y0_2
            var alertRemembered = i0.f_2.j(composer, false, -628595649)
            if (alertRemembered === empty) {
                alertRemembered = s0.d_2.z(NoneAlert.INSTANCE)
                composer.a0(alertRemembered)
            }
            val alert = alertRemembered as s0.y0_2
            composer.p(false)
            val error = errorMessage.value as String?
            composer.Q(-628593523)
            // Same pattern as the delete screen: the dialog shows while errorMessage is non-null,
            // and its dismiss action, StateUpdateAction(4, errorMessage), is built only once.
            if (error != null) {
                composer.Q(1599393991)
                var dismissError = composer.G()
                if (dismissError === empty) {
                    dismissError = StateUpdateAction(4, errorMessage)
                    composer.a0(dismissError)
                }
                composer.p(false)
                @Suppress("UNCHECKED_CAST")
                AlertViews.ErrorDialog(error, dismissError as () -> Unit, composer, 48)
            }
            composer.p(false)
            AlertViews.MessageSnackbar(s0.d_2.z(alert.value as AlertState), composer, 0)
            s0.j0_2.e(Unit, SettingsEffects(viewModel, errorMessage, navController, alert, null), composer)
            val message = (uiState.value as SettingsState).message
            composer.Q(-628540547)
            // SettingsScrollEffect captures both uiState and scrollState, so it is rebuilt when
            // composer.f returns true for either. The result is passed to s0.j0_2.e with message
            // as first argument.
            val scrollChanged = composer.f(uiState) or composer.f(scrollState)
            var scrollEffect = composer.G()
            if (scrollChanged || scrollEffect === empty) {
                scrollEffect = SettingsScrollEffect(scrollState, uiState, null)
                composer.a0(scrollEffect)
            }
            composer.p(false)
            @Suppress("UNCHECKED_CAST")
            s0.j0_2.e(message, scrollEffect as (Any?, Any?) -> Any?, composer)
            val screenModifier = androidx.compose.foundation.a_2.b(baseModifier, l1.y_2.h, l1.w0_2.a)
                .p(androidx.compose.foundation.layout.c_2.c)
            val columnPolicy = b0.v_2.a(b0.j.c, e1.b_2.l, composer, 6)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = e1.a_2.d(screenModifier, composer)
            val factory = c2.j.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            s0.d_2.H(columnPolicy, c2.j.e, composer)
            s0.d_2.H(localMap, c2.j.d, composer)
            val setKeyHash = c2.j.f
            if (composer.O || composer.G() != keyHash) {
                oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            s0.d_2.H(materialized, c2.j.c, composer)
            SystemBars.StatusBarSpacer(0.0f, false, composer, 0, 3)
            composer.p(true)
            val contentModifier = androidx.compose.foundation.layout.b_2.i(b0.c_2.d(baseModifier), 20f, 0.0f, 2)
            // TitledScreen receives the settingsTitle string, BackButtonContent(navController, 0),
            // and SettingsContent with viewModel, uiState, deviceModel, appId and appVersion. The
            // flag values after composer are fixed.
            ComposeHelpers.TitledScreen(
                contentModifier,
                stringResource(StringRes.settingsTitle.value as fk.n0_2, composer),
                false, false, null,
                a1.w_2.b(528298872, BackButtonContent(navController, 0), composer),
                null, null, 0, null, null,
                a1.w_2.b(621000133, SettingsContent(viewModel, baseModifier, uiState, deviceModel, appId, appVersion), composer),
                composer, 196608, 48, 2012
            )
            val scope = composer.r()
            if (scope != null) {
                // The restart uses the same ScreenRestartAction class as the delete screen, with 2
                // as the last argument.
                scope.d = ScreenRestartAction(baseModifier, navController, viewModel, changed, 2)
            }
        }

        /** Progress bars for a three-step flow; [step] selects which segment shows [progress]. */
        @JvmStatic
        fun StepIndicator(modifier: e1.o_2, step: Int, progress: Float, composer: s0.o_2, changed: Int) {
            composer.S(1203263094)
            // modifier, step and progress own slots 0xe, 0x70 and 0x380. They are queried with
            // composer.f, composer.d and composer.c when the caller left the slot zero.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.d(step)) 32 else 16)
            }
            val flags = if ((changed and 0x380) == 0) dirty or (if (composer.c(progress)) 256 else 128) else dirty
            // With mask 0x2db and value 146, the short path needs the false value in all three
            // slots, bit 0 clear and composer.x() returning true.
            if ((flags and 0x2db) == 146 && composer.x()) {
                composer.K()
            } else {
                val rowScope = b0.c1_2.a
                val centerVertically = e1.b_2.j
                // Step 0 calls k0.i3_2.b with progress first and then ca.a_2.e twice with
                // ColorPalette.card. Step 1 makes one l1.y_2.d call, then the progress call, then
                // one card call. Step 2 makes two l1.y_2.d calls, then the progress call. Any
                // other step makes only a Q and p(false) pair.
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            composer.Q(-314782292)
                            composer.p(false)
                        } else {
                            composer.Q(-315662754)
                            val rowModifier = androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.layout.b_2.i(modifier, 20f, 0.0f, 2), 1.0f
                            )
                            val rowPolicy = b0.z0_2.a(b0.j.g, centerVertically, composer, 6)
                            val keyHash = composer.P
                            val localMap = composer.m()
                            val materialized = e1.a_2.d(rowModifier, composer)
                            val factory = c2.j.b
                            composer.U()
                            if (composer.O) {
                                composer.l(factory)
                            } else {
                                composer.d0()
                            }
                            s0.d_2.H(rowPolicy, c2.j.e, composer)
                            s0.d_2.H(localMap, c2.j.d, composer)
                            val setKeyHash = c2.j.f
                            if (composer.O || composer.G() != keyHash) {
                                oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
                            }
                            s0.d_2.H(materialized, c2.j.c, composer)
                            val firstModifier = b0.c1_2.a(rowScope, modifier, 1.0f)
                            val thickness = 2f
                            val filledColor = l1.y_2.d
                            ca.a_2.e(firstModifier, thickness, filledColor, composer, 432, 0)
                            // In every branch the middle element gets b_2.i(modifier, 7f, 0.0f,
                            // 2), and each of the three elements gets b0.c1_2.a(rowScope, ...,
                            // 1.0f).
                            ca.a_2.e(
                                b0.c1_2.a(rowScope, androidx.compose.foundation.layout.b_2.i(modifier, 7f, 0.0f, 2), 1.0f),
                                thickness, filledColor, composer, 432, 0
                            )
                            // ((flags shr 6) and 0xe) moves progress's slot 0x380 into the first
                            // slot, where k0.i3_2.b takes progress. 0x180 is fixed.
                            k0.i3_2.b(
                                progress,
                                b0.c1_2.a(rowScope, androidx.compose.foundation.layout.c_2.d(modifier, thickness), 1.0f),
                                filledColor, ColorPalette.card, 0, composer, ((flags shr 6) and 0xe) or 0x180
                            )
                            composer.p(true)
                            composer.p(false)
                        }
                    } else {
                        composer.Q(-316593808)
                        val rowModifier = androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.b_2.i(modifier, 20f, 0.0f, 2), 1.0f
                        )
                        val rowPolicy = b0.z0_2.a(b0.j.g, centerVertically, composer, 6)
                        val keyHash = composer.P
                        val localMap = composer.m()
                        val materialized = e1.a_2.d(rowModifier, composer)
                        val factory = c2.j.b
                        composer.U()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.d0()
                        }
                        s0.d_2.H(rowPolicy, c2.j.e, composer)
                        s0.d_2.H(localMap, c2.j.d, composer)
                        val setKeyHash = c2.j.f
                        if (composer.O || composer.G() != keyHash) {
                            oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
                        }
                        s0.d_2.H(materialized, c2.j.c, composer)
                        val firstModifier = b0.c1_2.a(rowScope, modifier, 1.0f)
                        val thickness = 2f
                        val filledColor = l1.y_2.d
                        ca.a_2.e(firstModifier, thickness, filledColor, composer, 432, 0)
                        val progressModifier = b0.c1_2.a(
                            rowScope,
                            androidx.compose.foundation.layout.b_2.i(
                                androidx.compose.foundation.layout.c_2.d(modifier, thickness), 7f, 0.0f, 2
                            ),
                            1.0f
                        )
                        val emptyColor = ColorPalette.card
                        k0.i3_2.b(progress, progressModifier, filledColor, emptyColor, 0, composer, ((flags shr 6) and 0xe) or 0x180)
                        ca.a_2.e(b0.c1_2.a(rowScope, modifier, 1.0f), thickness, emptyColor, composer, 48, 0)
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.Q(-317537789)
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.b_2.i(modifier, 20f, 0.0f, 2), 1.0f
                    )
                    val rowPolicy = b0.z0_2.a(b0.j.g, centerVertically, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = e1.a_2.d(rowModifier, composer)
                    val factory = c2.j.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    s0.d_2.H(rowPolicy, c2.j.e, composer)
                    s0.d_2.H(localMap, c2.j.d, composer)
                    val setKeyHash = c2.j.f
                    if (composer.O || composer.G() != keyHash) {
                        oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    s0.d_2.H(materialized, c2.j.c, composer)
                    val thickness = 2f
                    val progressModifier = b0.c1_2.a(
                        rowScope, androidx.compose.foundation.layout.c_2.d(modifier, thickness), 1.0f
                    )
                    val filledColor = l1.y_2.d
                    val emptyColor = ColorPalette.card
                    k0.i3_2.b(progress, progressModifier, filledColor, emptyColor, 0, composer, ((flags shr 6) and 0xe) or 0x180)
                    ca.a_2.e(
                        b0.c1_2.a(rowScope, androidx.compose.foundation.layout.b_2.i(modifier, 7f, 0.0f, 2), 1.0f),
                        thickness, emptyColor, composer, 48, 0
                    )
                    ca.a_2.e(b0.c1_2.a(rowScope, modifier, 1.0f), thickness, emptyColor, composer, 48, 0)
                    composer.p(true)
                    composer.p(false)
                }
            }
            val scope = composer.r()
            if (scope != null) {
                // StepIndicatorRestartAction receives the original modifier, step, progress and
                // changed.
                scope.d = StepIndicatorRestartAction(modifier, step, progress, changed)
            }
        }

        /** Shows the profile card when profile data is present, otherwise a sign-in prompt. */
        @JvmStatic
        fun ProfileSection(
            modifier: e1.o_2?,
            profile: s0.y0_2,
            navController: w7.f0_2,
            viewModel: AccountViewModel,
            paywallNavigator: PaywallNavigator,
            composer: s0.o_2,
            changed: Int
        ) {
            composer.S(625152392)
            val baseModifier = e1.l.a
            // The card branch casts profile.value to ProfileData, so Profiles.hasData may return
            // true only for a ProfileData. profile.value is read twice, once for the test and once
            // for the card.
            if (Profiles.hasData(profile.value as Profile)) {
                composer.Q(1099505702)
                val value = profile.value
                // (changed and 0xe) or 0x1240 keeps only the caller's modifier slot and sets fixed
                // bits in the next three slots, which belong to profile, navController and
                // paywallNavigator in ProfileCard.
                ProfileCard(baseModifier, value as ProfileData, navController, paywallNavigator, composer, (changed and 0xe) or 0x1240)
                composer.p(false)
            } else {
                composer.Q(1099779990)
                val horizontalPadding = 20f
                val cardModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.b_2.i(baseModifier, horizontalPadding, 0.0f, 2), 1.0f
                    ),
                    ColorPalette.card,
                    e0.f_2.a(horizontalPadding)
                )
                val columnPolicy = b0.v_2.a(b0.j.e, e1.b_2.m, composer, 54)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = e1.a_2.d(cardModifier, composer)
                val factory = c2.j.b
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                s0.d_2.H(columnPolicy, c2.j.e, composer)
                s0.d_2.H(localMap, c2.j.d, composer)
                val setKeyHash = c2.j.f
                if (composer.O || composer.G() != keyHash) {
                    oa.j1_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                s0.d_2.H(materialized, c2.j.c, composer)
                // The guest title uses size 24 in l1.y_2.d. The subtitle uses size 15 in
                // ColorPalette.secondaryText with w2.i_2(3), and the b0.c_2.b call with 4f sits
                // between them.
                val title = stringResource(StringRes.guestTitle.value as fk.n0_2, composer)
                val topPadding = 25f
                val titleModifier = androidx.compose.foundation.layout.b_2.k(baseModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val white = l1.y_2.d
                k0.f5_2.b(
                    title, titleModifier, white, k1.c_2.A(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3456, 0, 131056
                )
                b0.c_2.b(androidx.compose.foundation.layout.c_2.d(baseModifier, 4f), composer)
                k0.f5_2.b(
                    stringResource(StringRes.guestSubtitle.value as fk.n0_2, composer), baseModifier,
                    ColorPalette.secondaryText, k1.c_2.A(15), null, null, null, 0L, null, w2.i_2(3), 0L, 0, false,
                    0, 0, null, null, composer, ((changed shl 3) and 0x70) or 0xc00, 0, 130544
                )
                // The guest button's first argument is AccountAction(viewModel, navController, 0),
                // and GuestButtonContent(baseModifier, 4) is wrapped by a1.w_2.b. It uses the same
                // 30f shape value, white color call and flag values as ProfileCard's button.
                a.a_2.b(
                    AccountAction(viewModel, navController, 0),
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.b_2.g(baseModifier, topPadding), 1.0f
                    ),
                    false, null, null, e0.f_2.a(30f), null, k0.l0.c(white, composer, 6), null,
                    a1.w_2.b(1002388414, GuestButtonContent(baseModifier, 4), composer),
                    composer, 805306368, 348
                )
                composer.p(true)
                composer.p(false)
            }
            val scope = composer.r()
            if (scope != null) {
                // ProfileSectionRestartAction receives baseModifier, the same profile state
                // object, navController, viewModel, paywallNavigator and changed.
                scope.d = ProfileSectionRestartAction(baseModifier, profile, navController, viewModel, paywallNavigator, changed)
            }
        }

        /**
         * Writes two lowercase digits per byte; null or empty input gives "". Masking with 0xff
         * reads each byte as unsigned, so -1 becomes "ff" rather than "ffffffff".
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String {
            if (bytes != null && bytes.size != 0) {
                val builder = StringBuilder()
                for (index in bytes.indices) {
                    val hex = Integer.toHexString(bytes[index].toInt() and 0xff)
                    // toHexString omits leading zeros, so 10 gives "a"; the '0' added here makes
                    // it "0a", keeping every byte at two characters.
                    if (hex.length == 1) {
                        builder.append('0')
                    }
                    builder.append(hex)
                }
                return builder.toString()
            }
            return ""
        }

        /**
         * Formats the date as day, month name and year separated by spaces, with no zero padding,
         * so day 5 prints as 5.
         */
        @JvmStatic
        fun formatDate(time: LocalDateTime): String {
            val dayOfMonth = time.dayOfMonth
            val monthNumber = time.monthNumber
            // monthNumber runs from 1 to 12 while the months array puts January at index 0, hence
            // the minus 1. The names come from the default Locale at the moment of the call, so
            // the output follows the device language.
            val monthName = DateFormatSymbols(Locale.getDefault()).months[monthNumber - 1]
            return "$dayOfMonth $monthName ${time.year}"
        }

        /**
         * Returns the cached icon when closeIcon is set. Otherwise it builds the icon, stores it
         * in closeIcon and returns it, so the build runs again only while the field is null.
         */
        @JvmStatic
        fun getCloseIcon(): r1.f_2 {
            val cached = closeIcon
            if (cached != null) {
                return cached
            }
            val builder = r1.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, false, 96)
            val fill = l1.d1_2(l1.y_2.b)
            val pathBuilder = hk.b_2(1)
            val nodes = pathBuilder.a
            // The outline starts at (19, 6.41), takes eleven more points through pathBuilder.a,
            // then r1.j.c. The points are mirror-symmetric about the centre (12, 12). Outer
            // neighbours such as (19, 6.41) and (17.59, 5) are 1.41 apart on each axis, and inner
            // corners such as (12, 10.59) lie 1.41 from the centre.
            nodes.add(r1.n_2(19.0f, 6.41f))
            pathBuilder.a(17.59f, 5.0f)
            pathBuilder.a(12.0f, 10.59f)
            pathBuilder.a(6.41f, 5.0f)
            pathBuilder.a(5.0f, 6.41f)
            pathBuilder.a(10.59f, 12.0f)
            pathBuilder.a(5.0f, 17.59f)
            pathBuilder.a(6.41f, 19.0f)
            pathBuilder.a(12.0f, 13.41f)
            pathBuilder.a(17.59f, 19.0f)
            pathBuilder.a(19.0f, 17.59f)
            pathBuilder.a(13.41f, 12.0f)
            nodes.add(r1.j.c)
            r1.e_2.a(builder, nodes, fill, 2)
            val icon = builder.b()
            closeIcon = icon
            return icon
        }

        /**
         * require throws IllegalArgumentException for any negative start and lets 0 through. str
         * names the value in the message, so (-3, "offset") gives "offset (-3) must be >= 0".
         */
        @JvmStatic
        fun checkNonNegative(start: Long, str: String) {
            require(start >= 0) { "$str ($start) must be >= 0" }
        }
    }

    /**
     * These members take MarginLayoutParams as nullable, so implementations must accept null for
     * alpha and lengthChar.
     */
    abstract fun getMargin(alpha: ViewGroup.MarginLayoutParams?): Int

    abstract fun toOffsetFraction(child: Int): Float

    abstract fun getMinPosition(): Int

    abstract fun getMaxPosition(): Int
    abstract fun updateMargins(lengthChar: ViewGroup.MarginLayoutParams?, curSearchIndex: Int, nameLen: Int)
}
