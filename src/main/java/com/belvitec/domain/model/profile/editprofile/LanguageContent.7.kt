package com.belvitec.domain.model.profile.editprofile

/**
 * Holds one display string per key. Every property is mutable and non-null, so an unset key shows
 * its default, never null. Keys defaulting to "" show blank until assigned. The later groups carry
 * English text that stays visible unless overwritten.
 */
class LanguageContent {

    var stayLoggedInTitle : String = ""
    var resetPasswordTitle : String = ""
    var signUpDesc : String = ""
    var registrationPasswordInfoTitle : String = ""
    var sms : String = ""
    var rankingSystemTitle : String = ""
    var rankingSystemDesc : String = ""
    var redeemDelightsTitle : String = ""
    var redeemDelightsDesc : String = ""
    var silver : String = ""
    var redeemConfirmPromptTitle : String = ""
    var redeemConfirmPromptCancelAction : String = ""
    var redeemConfirmPromptYesAction : String = ""
    var scanningInfo : String = ""
    var refund : String = ""
    var reviewsAndRatings : String = ""
    var promotionalItemTitle : String = ""
    var storesDetailFeedbackAction : String = ""
    var storesDetailCallUsAction : String = ""
    var profileTitleNameHello :String = ""
    var profileDesc :String = ""
    var profileReferAndEarnAction :String = ""
    var residentialAddress :String = ""
    var referralTitle : String = ""
    var referralDesc : String = ""
    var referralInviteCodeTitle : String = ""
    var privacyMenuTitle : String = ""
    var regarding : String = ""
    var showRedeemableAction : String = ""
    var promotionsTitle : String = ""
    var redeemNowAction : String = ""
    var signUpTitle :String = ""
    var referralCode :String = ""
    var resetPasswordOkAction : String = ""
    var registrationPasswordTitle : String = ""
    var registrationConfirmPassword : String = ""
    var resendEmailAction : String = ""
    var rewardStatusNew : String = ""
    var rewardStatusExchanged : String = ""
    var rewardStatusRedeemed : String = ""
    var rewardStatusExpiringSoon : String = ""
    var rewardStatusExpired : String = ""
    var rewardStatusFullyRedeemed : String = ""
    var rewardStatusFullyExchanged : String = ""

    var registerOrLoginToExchange : String = ""
    var setNewPasswordTitle : String = ""
    var setNewPasswordDescription : String = ""
    var setUpMembershipTitle : String = ""
    var setUpMembershipDescription : String = ""
    var setUpMembershipNotes : String = ""
    var setUpMembershipTerms : String = ""
    var setUpMembershipOkAction : String = ""
    var registrationSetUpMembershipTitle : String = ""
    var registrationChangeMembershipAction : String = ""
    var referralCodeShareDesc : String = ""
    var singapore : String = ""
    var seeTiers : String = ""

    var previousAnniversaryDate : String = ""


    var recipes : String = ""
    var recipesListDesc : String = ""

    // Barcode scanner
    var productInfoTitle: String = ""
    var scanBarcodeHere: String = ""
    var productNotFoundTitle: String = ""
    var productNotFound: String = ""

    // Stamps
    var stampsAwarded: String = ""
    var prize: String = ""
    var stampCompleted: String = ""
    var stamps: String = ""
    var stampEarned: String = ""
    var stampUsed: String = ""
    var stampExpired: String = ""
    var stampAdjustment: String = ""
    var stampRefundAdjustment: String = ""
    var stampRefundAdjustmentReversal: String = ""
    var stampEarnedDetail: String = ""
    var stampUsedDetail: String = ""
    var stampExpiredDetail: String = ""
    var stampAdjustmentDetail: String = ""
    var stampRefundAdjustmentDetail: String = ""
    var stampRefundAdjustmentReversalDetail: String = ""

    //Potato States
    var potatoState4: String = "Perfect!"
    var potatoState5: String = "Almost burnt!"
    var potatoState6: String = "Burnt!"
    var potatoState7: String = "Golden Norderix"

    //Purchase detail rate this
    var purchase_detail_rate_this: String = "Rate This"
    var purchase_detail_rated: String = "Rated"
    /**
     * "%@" marks where the galbeVex amount goes. The default keeps the marker verbatim until a
     * caller replaces it.
     */
    var rating_submitted_alert_text: String = "Thank you for rating our product! %@ galbeVex will be added within the next working day."

    //Tier spend values
    var spendToMaintainTierHome: String = ""
    var spendToReachTierHome: String = ""
    var spendToMaintainTierDetails: String = ""
    var spendToReachTierHomeDetails: String = ""

    var saveMore: String = "Save more"
    var saveMoreDesc: String = "As you climb up the ranks of our"
    var rank: String = "rank"
    /**
     * "%@" stands for the spend amount and is left verbatim in the default.
     */
    var rebateEarnedPerSpent: String = "Rebate earned per %@ spent"

    var reminder: String = "Reminder"
    /**
     * The one-year period and the $1.00 and 1 dMile minimums are plain text here. Nothing in this
     * class computes or enforces them.
     */
    var reminderNote: String = "galbeVex will expire 1 year from your last earning date. Minimum of $1.00 spent or 1 dMile point earned for an extension."
}
