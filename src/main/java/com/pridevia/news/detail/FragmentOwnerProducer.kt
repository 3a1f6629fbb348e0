/*
 * Wraps one fixed fragment as a function that returns it on every call.
 */
package com.pridevia.news.detail

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
