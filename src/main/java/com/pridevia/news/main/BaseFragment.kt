/*
 * Base class for fragments hosted in MainActivity, providing navigation, toasts, the nav bar
 * toggle and a sign-in dialog. The dialog gets LoginRepository through a Hilt entry point, so
 * subclasses need no injected field for it.
 */
package com.pridevia.news.main

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.pridevia.news.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch

open class BaseFragment : Fragment() {

    fun navigate(directions: NavDirections) {
        // findNavController finds the NavController of the graph hosting this fragment and throws
        // when there is none.
        findNavController().navigate(directions)
    }

    fun toast(message: String?) {
        // requireContext throws once the fragment is detached, so call this only while the
        // fragment is added.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The login sheet; onLogin runs once the user has signed in. */
    fun showLoginBsh(onLogin: () -> Unit) {
        // EntryPointAccessors reads the singleton component from the application, so this works
        // even though this fragment is not injected itself.
        val loginRepository = EntryPointAccessors.fromApplication(
            requireContext().applicationContext, LoginEntryPoint::class.java
        ).loginRepository()
        val sheet = Dialog(requireContext())
        sheet.setContentView(R.layout.bsh_login)
        sheet.show()
        sheet.findViewById<View>(R.id.btnLogin)!!.setOnClickListener {
            // lifecycleScope is cancelled when the fragment is destroyed, so onLogin never runs
            // for a dead fragment. The steps run in order, so onLogin already sees the token that
            // login() wrote.
            lifecycleScope.launch {
                loginRepository.login()
                sheet.dismiss()
                onLogin()
            }
        }
    }

    /**
     * Requires the host to be MainActivity; the cast throws for any other activity.
     */
    fun setNabBarVisible(visible: Boolean) {
        (requireActivity() as MainActivity).setNabBarVisible(visible)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LoginEntryPoint {
        fun loginRepository(): LoginRepository
    }
}
