/*
 * Lets the user send a text reply to recipientPhoneNumber, either typed into a free-text field or
 * picked from three preset rows. The rows and the text field share one selection state in
 * currentlySelectedView: tapping a row unchecks any earlier row and takes focus from the field,
 * and focusing the field unchecks any checked row. Both send paths show a toast of the text and
 * pass it to CommonUtils.sendMessage, but only the preset path then resets the UI.
 * recipientPhoneNumber is public and starts empty, so the host must set it before a send or an
 * empty string is passed on.
 */
package com.demo.aftercall.ui.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.demo.aftercall.PreferencesManager
import com.demo.aftercall.R
import com.demo.aftercall.databinding.FragmentMessagesBinding
import com.demo.aftercall.databinding.MessageOptionItemBinding
import com.demo.aftercall.utils.CommonUtils

class MessagesFragment : Fragment() {

    private lateinit var binding: FragmentMessagesBinding
    /**
     * Lazy, so requireActivity is first called from setThemeColor during initView, when the
     * fragment is already attached.
     */
    private val preferencesManager by lazy { PreferencesManager(requireActivity()) }
    var recipientPhoneNumber: String = ""
    /**
     * Binding of the checked preset row, or null when no row is checked; a tapped row is compared
     * against it to choose between unchecking and moving the selection.
     */
    private var currentlySelectedView: MessageOptionItemBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    private fun clearSelectedView() {
        currentlySelectedView?.let { selectedView ->
            selectedView.selectIcon.setImageResource(R.drawable.ic_unchecked_24)
            selectedView.sendIcon.visibility = View.GONE
        }
        currentlySelectedView = null

        hideSoftInputAndViews(binding.messageText)
        binding.messageText.clearFocus()
        // Emptying the text fires afterTextChanged, which then hides sendMessage because the field
        // is empty.
        binding.messageText.text.clear()

    }

    /**
     * Only asks the input method manager to hide the keyboard for the given view's window, with no
     * flags; no view visibility changes here.
     */
    private fun hideSoftInputAndViews(view: View) {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

    }

    private fun initView() {
        // Reacts only to gaining focus, so the clearFocus calls elsewhere do not trigger it; when
        // a row was checked, sendMessage is shown again if typed text remains, because tapping the
        // row had hidden it.
        binding.messageText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                currentlySelectedView?.let { selectedView ->
                    selectedView.selectIcon.setImageResource(R.drawable.ic_unchecked_24)
                    selectedView.sendIcon.visibility = View.GONE
                    binding.sendMessage.visibility =
                        if (binding.messageText.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                }
                currentlySelectedView = null
            }
        }
        binding.messageText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Visibility follows the text: typing "a" shows the send button, and deleting back to
            // "" hides it.
            override fun afterTextChanged(editable: Editable?) {
                binding.sendMessage.visibility =
                    if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE

            }
        })
        // Unlike the preset send path, this leaves the typed text, focus and keyboard as they are
        // after sending.
        binding.sendMessage.setOnClickListener {
            Toast.makeText(requireActivity(), binding.messageText.text, Toast.LENGTH_SHORT).show()
            CommonUtils.sendMessage(
                requireActivity(),
                binding.messageText.text.toString(),
                recipientPhoneNumber
            )
        }



        // The label set on each row is also the exact text that row sends.
        setupOption(binding.notTalkLayout, getString(R.string.can_not_talk_right_now))
        setupOption(binding.callLaterLayout, getString(R.string.can_call_you_later))
        setupOption(binding.onWayLayout, getString(R.string.i_am_on_my_way))


    }

    /**
     * Reads the theme color again for each tint, and retints the shared sendMessage button once
     * for every row set up.
     */
    fun setThemeColor(optionView: MessageOptionItemBinding) {
        optionView.selectIcon.imageTintList = ColorStateList.valueOf(
            preferencesManager.getThemeColor(
                requireActivity()
            )
        )
        optionView.sendIcon.imageTintList = ColorStateList.valueOf(
            preferencesManager.getThemeColor(
                requireActivity()
            )
        )
        binding.sendMessage.imageTintList = ColorStateList.valueOf(
            preferencesManager.getThemeColor(
                requireActivity()
            )
        )
    }

    private fun setupOption(optionView: MessageOptionItemBinding, text: String) {
        setThemeColor(optionView)
        optionView.optionText.text = text
        // Trace: tap notTalk and it is checked; tap callLater and notTalk is unchecked while
        // callLater is checked; tap callLater again and no row is checked.
        optionView.root.setOnClickListener {
            // Runs before the selection change, so the free-text send button stays hidden while a
            // preset row is in play.
            hideSoftInputAndViews(binding.messageText)
            binding.messageText.clearFocus()
            binding.sendMessage.visibility = View.GONE
            if (currentlySelectedView == optionView) {
                // deselect current view
                optionView.selectIcon.setImageResource(R.drawable.ic_unchecked_24)
                optionView.sendIcon.visibility = View.GONE
                currentlySelectedView = null
            } else {
                // deselect previous view if exists
                currentlySelectedView?.let { selectedView ->
                    selectedView.selectIcon.setImageResource(R.drawable.ic_unchecked_24)
                    selectedView.sendIcon.visibility = View.GONE
                }
                // select new view
                optionView.selectIcon.setImageResource(R.drawable.ic_checked_24)
                optionView.sendIcon.visibility = View.VISIBLE
                currentlySelectedView = optionView
            }
        }

        optionView.sendIcon.setOnClickListener {
            // Sends the row's visible label rather than anything typed in messageText.
            Toast.makeText(requireActivity(), optionView.optionText.text, Toast.LENGTH_SHORT)
                .show()
            CommonUtils.sendMessage(
                requireActivity(),
                optionView.optionText.text.toString(),
                recipientPhoneNumber
            )
            // Sending resets the UI by unchecking the option, dropping the selection and hiding
            // the keyboard, then empties the typed text.
            clearSelectedView()
        }


    }
}
