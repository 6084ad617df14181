/*
 * Chooses an Android Typeface by mapping a weight to one of the platform's sans-serif family
 * names, and also answers zza() by dispatching on kind. a buckets the weight into a family name
 * and loads it through createTypeface. It keeps that typeface only if it differs from what the
 * default-based typefaces give, and otherwise falls back to plain sans-serif. b and that
 * comparison both call createTypeface with no name. Unlike DefaultTypefaceSource, createTypeface
 * here passes Android a style value from i_2.o instead of a numeric weight, so in a the weight
 * mainly shows through the chosen family name.
 */
package fonts

import android.graphics.Typeface

import app.ui.navigation.i_2

import fonts.a0_2

import q2.c0_2
import q2.q_2
import q2.w_2
import q2.y_2

class WeightTypefaceSource(
    val kind: Int,
) : a0_2, c0_2 {

    override fun a(family: y_2, fontWeight: w_2, fontStyle: Int): Typeface {
        // Integer division buckets the weight: 550 gives 5, which selects medium, and 950 gives 9,
        // which selects black; values from 1100 up, or below -99, reach the else branch.
        val fontWeightValue = fontWeight.a / 100
        val fontProbable2 = when (fontWeightValue) {
            in 0..1 -> {
                "sans-serif-thin"
            }

            in 2..3 -> {
                "sans-serif-light"
            }

            4 -> {
                "sans-serif"
            }

            5 -> {
                "sans-serif-medium"
            }

            in 6..7 -> {
                "sans-serif"
            }

            in 8..10 -> {
                "sans-serif-black"
            }

            else -> {
                "sans-serif"
            }
        }
        var typeface: Typeface? = null
        if (fontProbable2.isNotEmpty()) {
            // The candidate is built from the bucketed family name with the same weight and style
            // as the two reference typefaces below.
            val loadedTypeface = createTypeface(fontProbable2, fontWeight, fontStyle)
            // If the named typeface equals the one built from DEFAULT with the same style value,
            // the name is treated as not giving a distinct face.
            if (loadedTypeface != Typeface.create(
                    Typeface.DEFAULT,
                    i_2.o(fontWeight, fontStyle),
                )
            ) {
                // The candidate must also differ from the nameless createTypeface result before it
                // is kept.
                if (loadedTypeface != createTypeface(null, fontWeight, fontStyle)) typeface = loadedTypeface
            }
        }
        // When no distinct named typeface was kept, plain sans-serif with the same weight and
        // style is returned.
        return typeface ?: createTypeface("sans-serif", fontWeight, fontStyle)
    }

    override fun b(fontWeight: w_2, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    companion object {
        @JvmStatic
        fun createTypeface(
            baseFontName: String?,
            fontWeight: w_2,
            fontStyle: Int,
        ): Typeface {
            // Same shortcut as DefaultTypefaceSource: a null or empty name with weight w_2.g and a
            // style matching 0 returns the shared default instance.
            if (q_2.a(fontStyle, 0) && (fontWeight == w_2.g) && (baseFontName.isNullOrEmpty() == true)) {
                return Typeface.DEFAULT
            }
            // The value from i_2.o is passed where Android expects a Typeface style constant.
            val flags = i_2.o(fontWeight, fontStyle)
            // Null and empty names both go to defaultFromStyle, whereas DefaultTypefaceSource
            // sends an empty name to Typeface.create.
            return if (baseFontName.isNullOrEmpty()) {
                Typeface.defaultFromStyle(flags)
            } else {
                Typeface.create(baseFontName, flags)
            }
        }
    }

    /**
     * Each kind from 0 to 27 selects one static call, with some results narrowed by toInt(); every
     * other kind falls to the else branch.
     */
    override fun zza(): Any {
        return when (kind) {
            0 -> com.google.android.gms.internal.measurement.zzng.zzag().toInt()
            1 -> com.google.android.gms.internal.measurement.zzng.zzam().toInt()
            2 -> com.google.android.gms.internal.measurement.zzng.zzaq()
            3 -> com.google.android.gms.internal.measurement.zznm.zzc()
            4 -> com.google.android.gms.internal.measurement.zzng.zzs()
            5 -> com.google.android.gms.internal.measurement.zzng.zzr()
            6 -> com.google.android.gms.internal.measurement.zznm.zzd()
            7 -> com.google.android.gms.internal.measurement.zzng.zzao().toInt()
            8 -> com.google.android.gms.internal.measurement.zzng.zzm().toInt()
            9 -> com.google.android.gms.internal.measurement.zzng.zzw()
            10 -> com.google.android.gms.internal.measurement.zzph.zzb()
            11 -> com.google.android.gms.internal.measurement.zzph.zzc().toInt()
            12 -> com.google.android.gms.internal.measurement.zzng.zzj().toInt()
            13 -> com.google.android.gms.internal.measurement.zzng.zzc().toInt()
            14 -> com.google.android.gms.internal.measurement.zzng.zzi().toInt()
            15 -> com.google.android.gms.internal.measurement.zzng.zzba()
            16 -> com.google.android.gms.internal.measurement.zzng.zzav()
            17 -> com.google.android.gms.internal.measurement.zzng.zzbc()
            18 -> com.google.android.gms.internal.measurement.zzng.zzp().toInt()
            19 -> com.google.android.gms.internal.measurement.zzng.zzo().toInt()
            20 -> com.google.android.gms.internal.measurement.zzoe.zzc()
            21 -> com.google.android.gms.internal.measurement.zzoe.zzb()
            22 -> com.google.android.gms.internal.measurement.zzqa.zza()
            23 -> com.google.android.gms.internal.measurement.zznl.zza().toInt()
            24 -> com.google.android.gms.internal.measurement.zzpu.zze()
            25 -> com.google.android.gms.internal.measurement.zzns.zzb()
            26 -> com.google.android.gms.internal.measurement.zzpu.zzb()
            27 -> com.google.android.gms.internal.measurement.zzow.zzb()
            else -> com.google.android.gms.internal.measurement.zzok.zzb()
        }
    }
}
