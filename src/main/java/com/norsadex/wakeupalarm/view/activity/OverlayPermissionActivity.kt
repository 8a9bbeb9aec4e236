/*
 * Asks the user to allow drawing over other apps, then moves on. The button opens the system
 * overlay settings page for this package. The callback given to
 * observerOverLayPermissionSystemScreen and the back key both lead to nextScreen. nextScreen opens
 * LanguageActivity when no language name is stored and MainActivity otherwise.
 */
package com.norsadex.wakeupalarm.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.norsadex.wakeupalarm.common.observerOverLayPermissionSystemScreen
import com.norsadex.wakeupalarm.databinding.ActivityOverlayPermissionBinding

class OverlayPermissionActivity : BasicActivity<ActivityOverlayPermissionBinding>() {
    /**
     * Registered from onCreate, as result launchers must be before the activity starts; the button
     * needs it set.
     */
    private lateinit var overlayPermissionResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnOverLayPermission.setOnClickListener {
            getOverLayPermission()
        }

        observerOverLayPermissionSystemScreen {
            nextScreen()
        }

        handleOverLayPermissionResult()

        // The callback is enabled, so back never just closes this screen; it always continues
        // through nextScreen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nextScreen()
            }
        })
    }

    /**
     * Counts each destruction, including the finish in nextScreen.
     */
    override fun onDestroy() {
        preferenceClass.run {
            countOverlayPermissionConsentCount += 1
        }
        super.onDestroy()
    }

    override fun getViewBinding(inflater: LayoutInflater) =
        ActivityOverlayPermissionBinding.inflate(layoutInflater)

    private fun handleOverLayPermissionResult() {
        overlayPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }
    }

    private fun getOverLayPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        overlayPermissionResultLauncher.launch(intent)
    }

    private fun nextScreen() {
        startActivity(
            if (preferenceClass.languageName == "") {
                Intent(this@OverlayPermissionActivity, LanguageActivity::class.java)
            } else {
                Intent(this@OverlayPermissionActivity, MainActivity::class.java)
            }
        )
        // Closing this screen keeps it out of the back stack behind the next one.
        finish()
    }
}
