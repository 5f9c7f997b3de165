/*
 * Converts profile, FAQ and help responses into domain models, replacing each missing field with
 * an empty string, 0 or false. The two list mappers return an empty list for a null input and pass
 * each element to a private converter. toProfile also runs the birthday through the injected
 * DateFormatter and blanks it when the formatted value is a placeholder date.
 */
package app.mapper

import app.utils.DateFormatter
import com.belvitec.data.delegate.model.response.profile.editprofile.ProfileData
import com.belvitec.data.delegate.model.response.profile.faq.FAQData
import com.belvitec.data.delegate.model.response.profile.help.HelpData
import com.belvitec.domain.model.profile.editprofile.Profile
import com.belvitec.domain.model.profile.faq.FAQ
import com.belvitec.domain.model.profile.help.Help

/**
 * Maps profile, FAQ and help responses to domain models.
 */
class ProfileMapper(
    private val dateUtils: DateFormatter
) {

    /**
     * The elements must be non-null, because toFaq takes a non-null FAQData; only the list itself
     * may be null.
     */
    fun mapFaqs(list: List<FAQData>?): List<FAQ> {
        return list?.map(::toFaq) ?: ArrayList()
    }

    fun mapHelps(list: List<HelpData>?): List<Help> {
        return list?.map(::toHelp) ?: ArrayList()
    }

    /**
     * Every nullable field is defaulted, so the Profile never holds null for these fields; gender
     * type falls back to 0 and each subscription flag to false.
     */
    fun toProfile(data: ProfileData): Profile {
        // Placeholder birthdays (year 0001) are treated as not set
        val birthDay = data.member_Birthday.let {
            // The formatted value is compared, ignoring case, against two placeholder forms; for
            // example, a raw date that formats to "01/01/0001" yields "", while any other date
            // yields its formatted text.
            if (it.isNullOrEmpty() || dateUtils.formatDate(it).equals("01/01/0001", true) ||
                    dateUtils.formatDate(it).equals("0001\u5e74 01\u6708 01\u65e5", true)) {
                ""
            } else dateUtils.formatDate(it)
        }

        // Arguments are positional, so their order must match the Profile constructor.
        return Profile(
            data.member_Id ?: "",
            data.member_Code ?: "",
            data.member_Email ?: "",
            data.member_First_Name ?: "",
            data.member_Last_Name ?: "",
            data.member_Mobile_Code ?: "",
            data.member_Mobile ?: "",
            data.member_Profile_Photo ?: "",
            birthDay,
            data.member_Gender ?: "",
            data.member_Gender_Type ?: 0,
            data.member_Nationality ?: "",
            data.member_Address_1 ?: "",
            data.member_Address_2 ?: "",
            data.member_reveral_Code ?: "",
            data.member_Subscription_Email ?: false,
            data.member_Subscription_Sms ?: false,
            data.member_Subscription_Device ?: false,
            data.member_Subscription_Mail ?: false
        )
    }

    private fun toFaq(data: FAQData): FAQ {
        // A missing country id becomes 0 and every text field becomes "".
        return FAQ(data.id ?: "", data.question ?: "", data.answer ?: "", data.country ?: "", data.country_Id ?: 0)
    }

    private fun toHelp(data: HelpData): Help {
        // Unlike FAQ, country_Id is passed through without a default.
        return Help(
            data.help_Id ?: "",
            data.help_Name ?: "",
            data.title ?: "",
            data.description ?: "",
            data.country ?: "",
            data.country_Id
        )
    }
}
