/*
 * Lists saved quick-reply templates on the after-call screen, adds new ones through a dialog,
 * removes them through the adapter's delete callback, and passes a chosen template's text to
 * CommonUtils.sendMessage with the number from the hosting activity's start intent. onViewCreated
 * must run before anything else, since it assigns the lateinit fields that changeUI and
 * showAddTemplateDialog read. Every add and delete is followed by changeUI, which shows the
 * empty-state view only while templateList is empty.
 */
package com.norsadex.wakeupalarm.afterCall

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.demo.aftercall.ui.AfterCallActivity
import com.demo.aftercall.utils.CommonUtils
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.beVisibleIf

/**
 * The after-call screen's quick-reply templates: saved in PreferenceClass, added here, deleted by
 * swipe, and sent to the caller of the screen's start intent through the SMS app.
 */
class AfterCallMessageFragment : Fragment(R.layout.fragment_after_call_message), SelectionListener {

    private lateinit var templateAdapter: TemplateAdapter
    private lateinit var templateList: MutableList<QuickReplyTemplate>
    private lateinit var clNoData: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clNoData = view.findViewById(R.id.clNoData)
        val rvTemplate = view.findViewById<RecyclerView>(R.id.rvTemplate)
        // toMutableList makes a new list; this list goes to the adapter, is read by changeUI, and
        // is read again when picking new ids.
        templateList = PreferenceClass(requireContext()).getTemplates().toMutableList()
        // The delete lambda reads templateAdapter before the assignment on this line finishes;
        // that works because the lambda only reads the property when it runs, later, after a user
        // action.
        templateAdapter = TemplateAdapter(templateList, { position ->
            templateAdapter.removeTemplate(position)
            changeUI()
        }, this) { template, _, _, _ ->
            CommonUtils.sendMessage(
                requireActivity(),
                template.message,
                requireActivity().intent.getStringExtra(AfterCallActivity.EXTRA_NUMBER) ?: ""
            )
            templateAdapter.updateSendVisibility()
        }
        rvTemplate.adapter = templateAdapter
        view.findViewById<View>(R.id.btnAddTemplate).setOnClickListener { showAddTemplateDialog(rvTemplate) }
        changeUI()
    }

    override fun changeUI() {
        clNoData.beVisibleIf(templateList.isEmpty())
    }

    private fun showAddTemplateDialog(rvTemplate: RecyclerView) {
        val editText = EditText(requireContext())
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.schedule_your_message)
            .setView(editText)
            .setPositiveButton(R.string.add) { _, _ ->
                val message = editText.text.toString().trim()
                // The text is trimmed first, so empty or whitespace-only input adds nothing and
                // closes the dialog.
                if (message.isNotEmpty()) {
                    templateAdapter.addTemplate(
                        QuickReplyTemplate((templateList.maxOfOrNull { it.id } ?: 0) + 1, message), rvTemplate
                    )
                    changeUI()
                }
            }
            .setNegativeButton(R.string.cancel_btn, null)
            .show()
    }
}
