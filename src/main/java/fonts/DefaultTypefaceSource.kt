/*
 * Builds Android Typefaces from a weight and a style, and also answers zza() by dispatching on the
 * constructor's kind, which nothing else reads. a and b both delegate to the companion
 * createTypeface: a always names the sans-serif family, and b passes no name so Typeface.DEFAULT
 * is the base. createTypeface returns the shared Typeface.DEFAULT for one specific weight and
 * style when no name is given. Otherwise it derives a typeface from a named or default base with
 * an explicit numeric weight and italic flag.
 */
package fonts

import android.graphics.Typeface

import fonts.a0_2

import q2.c0_2
import q2.q_2
import q2.w_2
import q2.y_2

class DefaultTypefaceSource(
    val kind: Int,
) : a0_2, c0_2 {

    /**
     * The family argument is ignored, so every call resolves against the sans-serif family name.
     */
    override fun a(family: y_2, fontWeight: w_2, fontStyle: Int): Typeface {
        return createTypeface("sans-serif", fontWeight, fontStyle)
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
            // Shortcut: with a null or empty name, weight w_2.g and a style that q_2.a matches to
            // 0, the existing default instance is returned unchanged.
            if (q_2.a(fontStyle, 0) && fontWeight == w_2.g && (baseFontName.isNullOrEmpty() == true)) {
                return Typeface.DEFAULT
            }
            // Only a null name falls back to DEFAULT here; an empty string is still passed to
            // Typeface.create as a family name.
            val baseTypeface = if (baseFontName != null) Typeface.create(baseFontName, Typeface.NORMAL) else Typeface.DEFAULT
            val italic = q_2.a(fontStyle, 1)
            // This Typeface.create overload takes a numeric weight, here fontWeight.a, and
            // replaces the base's weight; it requires API 28.
            return Typeface.create(baseTypeface, fontWeight.a, italic)
        }
    }

    /**
     * Each kind from 0 to 27 selects one static call, and some results are narrowed with toInt();
     * any other kind, including negatives, takes the else branch.
     */
    override fun zza(): Any? {
        return when (kind) {
            0 -> com.google.android.gms.internal.measurement.zzqf.zza()
            1 -> com.google.android.gms.internal.measurement.zzng.zzk().toInt()
            2 -> com.google.android.gms.internal.measurement.zzng.zzbb()
            3 -> com.google.android.gms.internal.measurement.zzng.zzb()
            4 -> com.google.android.gms.internal.measurement.zzng.zzad()
            5 -> com.google.android.gms.internal.measurement.zzng.zzx()
            6 -> com.google.android.gms.internal.measurement.zzng.zzv()
            7 -> com.google.android.gms.internal.measurement.zzng.zzt()
            8 -> com.google.android.gms.internal.measurement.zzng.zzal()
            9 -> com.google.android.gms.internal.measurement.zzph.zzf()
            10 -> com.google.android.gms.internal.measurement.zzph.zze()
            11 -> com.google.android.gms.internal.measurement.zzng.zzd()
            12 -> com.google.android.gms.internal.measurement.zzph.zza()
            13 -> com.google.android.gms.internal.measurement.zzng.zzz()
            14 -> com.google.android.gms.internal.measurement.zzng.zzaa()
            15 -> com.google.android.gms.internal.measurement.zzng.zzas()
            16 -> com.google.android.gms.internal.measurement.zzng.zzax()
            17 -> com.google.android.gms.internal.measurement.zzng.zzat()
            18 -> com.google.android.gms.internal.measurement.zzpn.zzd()
            19 -> com.google.android.gms.internal.measurement.zzng.zzar()
            20 -> com.google.android.gms.internal.measurement.zzng.zzbd()
            21 -> com.google.android.gms.internal.measurement.zzpn.zzc()
            22 -> com.google.android.gms.internal.measurement.zzoe.zzd()
            23 -> com.google.android.gms.internal.measurement.zzng.zzaf().toInt()
            24 -> com.google.android.gms.internal.measurement.zzny.zzb()
            25 -> com.google.android.gms.internal.measurement.zzpu.zzc()
            26 -> com.google.android.gms.internal.measurement.zzpu.zzd()
            27 -> com.google.android.gms.internal.measurement.zzng.zzan().toInt()
            else -> com.google.android.gms.internal.measurement.zzow.zzc()
        }
    }
}
