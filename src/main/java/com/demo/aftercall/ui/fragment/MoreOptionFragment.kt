/*
 * Shows action buttons for one contact. onCreate reads the contact ID and number from the fragment
 * arguments, onCreateView inflates the binding, and onViewCreated wires the clicks. Each button
 * either calls a CommonUtils helper or sends a deep-link intent to a chat app; after a chat app
 * launches, the host activity is finished.
 */
package com.demo.aftercall.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.demo.aftercall.databinding.FragmentMoreOptionBinding
import com.demo.aftercall.receiver.CallNotificationListener
import com.demo.aftercall.utils.CommonUtils

class MoreOptionFragment : Fragment() {
    lateinit  var binding: FragmentMoreOptionBinding
    lateinit var contactNumber: String
    var contactId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both argument keys must be present: a missing key makes the !! throw a
        // NullPointerException while the fragment is being created.
        contactId = requireArguments().getString("contactID")!!
        contactNumber = requireArguments().getString("contactNumber")!!

        // An empty number argument falls back to the number held by CallNotificationListener, so
        // the actions below still have a target.
        if (contactNumber.length == 0) contactNumber = CallNotificationListener.mobileNo
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This assignment must happen before initClick runs, because the lateinit binding is read
        // there; attachToRoot is false because the fragment manager adds the root view itself.
        binding = FragmentMoreOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClick()
    }

    fun initClick() {
        binding.editContact.setOnClickListener { handleEditContact() }
        binding.messages.setOnClickListener { handleMessages() }
        binding.calendar.setOnClickListener { handleCalendar() }
        binding.sendMail.setOnClickListener { handleSendMail() }
        binding.web.setOnClickListener { handleWeb() }

        binding.btnWhatsapp.setOnClickListener {
            // A number shown as "Private Number", or an empty one, cannot open a chat, so the user
            // gets a toast and no intent is sent; the Telegram and Skype buttons use the same
            // check.
            if (contactNumber == "Private Number" || contactNumber.length <= 0) {
                toasty("No number found")
                return@setOnClickListener
            }
            openWhatsAppChat(contactNumber)
        }
        binding.btnTelegram.setOnClickListener {
            if (contactNumber == "Private Number" || contactNumber.length <= 0) {
                toasty("No number found")
                return@setOnClickListener
            }
            openTelegramChat(contactNumber)

        }
        binding.btnSkype.setOnClickListener {
            if (contactNumber == "Private Number" || contactNumber.length <= 0) {
                toasty("No number found")
                return@setOnClickListener
            }
            openSkypeChat(contactNumber)
        }
    }

    fun handleEditContact() {
        try {
            // A null contactId is passed on as an empty string, because the helper takes a
            // non-null value.
            CommonUtils.editContact(requireActivity(), contactId ?: "", contactNumber)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "Failed to edit contact.", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    fun handleWeb() {
        try {
            CommonUtils.openBrowser(requireActivity(), contactNumber)
        } catch (e: Exception) {
            Log.e("MoreOptionFragment", "Failed to open browser", e)
        }
    }

    fun handleAddContact() {
        CommonUtils.addContact(requireActivity(), contactNumber)
    }

    fun handleSendMail() {
        CommonUtils.sendMail(requireActivity())
    }

    fun handleCalendar() {
        CommonUtils.openCalendar(requireActivity())
    }

    fun handleMessages() {
        // The message body is left empty, so only the recipient number is filled in.
        CommonUtils.sendMessage(requireActivity(), "", contactNumber)
    }

    fun openWhatsAppChat(phoneNumber: String) {
        // A number without a leading plus gets a +91 prefix: "9876543210" becomes "+919876543210",
        // while "+447700900123" is kept as it is.
        val completeNumber = if (phoneNumber.startsWith("+")) phoneNumber else "+91$phoneNumber"
        try {
            val uri = Uri.parse("whatsapp://send?phone=$completeNumber")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package means only WhatsApp can handle the intent; if it is not
            // installed, startActivity throws the ActivityNotFoundException caught below.
            intent.setPackage("com.whatsapp")
            startActivity(intent)
            // Finishing the host activity closes this screen once the chat app has opened.
            requireActivity().finish()
        } catch (e: ActivityNotFoundException) {
            toasty("WhatsApp is not installed!")
            Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show()
        }
    }

    fun openTelegramChat(phoneNumber: String) {
        val completeNumber = if (phoneNumber.startsWith("+")) phoneNumber else "+91$phoneNumber"
        try {
            // Telegram's resolve link opens a chat by phone number, using the same prefixed number
            // as above.
            val uri = Uri.parse("tg://resolve?phone=$completeNumber")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("org.telegram.messenger")
            startActivity(intent)
            requireActivity().finish()
        } catch (e: ActivityNotFoundException) {
            toasty("Telegram is not installed!")
        }
    }

    fun openSkypeChat(phoneNumber: String) {
        val completeNumber = if (phoneNumber.startsWith("+")) phoneNumber else "+91$phoneNumber"
        try {
            // Skype's URI puts the number after the scheme, and the chat query opens a chat
            // instead of starting a call.
            val uri = Uri.parse("skype:$completeNumber?chat")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.skype.raider")
            startActivity(intent)
            requireActivity().finish()
        } catch (e: ActivityNotFoundException) {
            toasty("Skype is not installed!")
        }
    }

    fun toasty(message: String) {
        // requireActivity throws if the fragment is not attached, so toasts can only be shown
        // while it is attached.
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }
}
