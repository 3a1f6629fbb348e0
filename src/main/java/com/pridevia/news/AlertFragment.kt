/*
 * Shows a screen with a title and a description taken from its navigation arguments, plus a back
 * icon that navigates up.
 */
package com.pridevia.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pridevia.news.databinding.FragmentAlertBinding
import com.pridevia.news.main.BaseFragment

class AlertFragment : BaseFragment() {

    private lateinit var binding: FragmentAlertBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAlertBinding.inflate(inflater, container, false)
        // Lets bound observable data follow the view's lifecycle rather than the fragment's, which
        // can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner

        // The navArgs delegate reads the fragment's arguments on first use, here in the two lines
        // below.
        val args: AlertFragmentArgs by navArgs()

        binding.tvTitle.text = args.title
        binding.tvDesc.text = args.desc

        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }
}
