/*
 * Shows a localized suspended-account notice with a contact button that opens a mail draft to a
 * support address chosen by membership country. It is a plain AppCompatActivity with no view
 * model: onCreate inflates and sets the layout, applies the texts once and binds the button. The
 * country comes from the signed-in user in UserStatusStore when there is one, and otherwise from
 * MembershipCountryUtils.
 */
package com.belvitec.donki.features.screen.maintenance

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.MembershipCountryUtils
import app.databinding.ActivitySuspendedBinding
import org.koin.android.ext.android.inject
import app.session.UserStatusStore

class SuspendedActivity : AppCompatActivity() {
    companion object Launcher {
        fun start(context: Context) {
            val intent =
                Intent(context, SuspendedActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySuspendedBinding
    private val languageUtils: LanguageUtils by inject()
    private val membershipCountryUtils: MembershipCountryUtils by inject()
    private val sessionState: UserStatusStore by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuspendedBinding.inflate(layoutInflater)

        setContentView(binding.root)

        applyTexts()
        bindContactClick()
    }

    private fun bindContactClick() {
        binding.contactButton.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the targets to mail apps; when none is
            // installed the exception is caught and the tap does nothing.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(this@SuspendedActivity.buildContactUri())
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No mail app is available to open the draft.
            }
        }
    }

    /**
     * Hong Kong, Thailand and Guam each get their own address; any other id, including Singapore
     * and unknown values, falls through to the last address.
     */
    private fun buildContactUri(): String = when (countryId) {
        MembershipCountryType.HONGKONG.value -> "mailto:support.hk@retailer.example"
        MembershipCountryType.THAILAND.value -> "mailto:support.th@retailer.example"
        MembershipCountryType.GUAM.value -> "mailto:support.gu@retailer.example"
        else -> "mailto:support.sg@retailer.example"
    }

    private val countryId: Int
        get() = if (sessionState.status.user != null) {
            sessionState.status.user?.countryIdValue ?: MembershipCountryType.SINGAPORE.value
        } else {
            membershipCountryUtils.getCurrentCountry()
        }

    private fun applyTexts() {
        binding.titleText.text = languageUtils.getCurrentLanguageContent().suspendedTitle
        binding.descText.text = languageUtils.getCurrentLanguageContent().suspendedDesc
        binding.contactButton.text = languageUtils.getCurrentLanguageContent().suspendedContactAction
    }
}
