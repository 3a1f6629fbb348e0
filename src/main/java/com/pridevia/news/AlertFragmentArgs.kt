/*
 * Carries an alert's optional title and desc through a Bundle under the keys "title" and "desc".
 * toBundle and fromBundle must use the same keys.
 */
package com.pridevia.news

import android.os.Bundle
import androidx.navigation.NavArgs

data class AlertFragmentArgs(
    val title: String? = null,
    val desc: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("desc", this.desc)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertFragmentArgs {
            bundle.setClassLoader(AlertFragmentArgs::class.java.classLoader)
            // A missing key gives null, the same as the constructor's default.
            val __title: String? = if (bundle.containsKey("title")) bundle.getString("title") else null
            val __desc: String? = if (bundle.containsKey("desc")) bundle.getString("desc") else null
            return AlertFragmentArgs(__title, __desc)
        }
    }
}
