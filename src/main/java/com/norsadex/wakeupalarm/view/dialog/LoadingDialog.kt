/*
 * Provides a non-cancellable loading dialog whose title comes from a string resource id.
 * newInstance stores the id in the arguments under "TITLE", and onCreate copies it into titleId.
 * onCreateView then resolves the id through the host activity and puts the text into the inflated
 * title view.
 */
package com.norsadex.wakeupalarm.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.databinding.DialogLoadingBinding

class LoadingDialog : DialogFragment() {
    private lateinit var fragmentActivity: FragmentActivity
    /**
     * Inflated lazily on first use in onCreateView, once layoutInflater is available.
     */
    private val binding: DialogLoadingBinding by lazy { DialogLoadingBinding.inflate(layoutInflater) }
    var titleId: Int = R.string.please_wait_text
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be a FragmentActivity, and onCreate later reassigns this
        // field from activity.
        fragmentActivity = context as FragmentActivity
    }

    companion object {
        @JvmStatic
        fun newInstance(titleId: Int = R.string.please_wait_text): LoadingDialog {
            return LoadingDialog().apply {
                arguments = bundleOf(Pair("TITLE", titleId))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { fragmentActivity = it }
        setStyle(STYLE_NORMAL, R.style.loading_dialog)
        // Back presses and outside taps do not close it, so the caller has to dismiss it.
        isCancelable = false
        arguments?.let {
            titleId = it.getInt("TITLE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.title.text = fragmentActivity.getString(titleId)
        return binding.root
    }
}
