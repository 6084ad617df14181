/*
 * Registers an androidx.startup initializer with no dependencies whose create call returns the
 * value held in a_2.a.
 */
package io.github.alexzhirkevich.compottie

import android.content.Context
import androidx.startup.Initializer
import gh.a_2

class CompottieInitializer : Initializer<Any> {
    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()

    override fun create(context: Context): Any = a_2.a
}
