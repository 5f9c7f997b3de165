package com.belvitec.domain.model.profile.editprofile

/**
 * Holds the display strings for the app, one private field per text. Every field has a getter and
 * none has a setter here, so values change only from inside this class. No field declared here is
 * nullable, so callers need no null checks for them.
 */
class LanguageContent {
    /**
     * An empty default means a string that is never filled in shows as blank text rather than
     * failing. Callers that need to detect a missing text must test isEmpty(), not null.
     */
    private var mobileNumber: String = ""
    private var password: String = ""
    private var noWorriesDesc: String = ""
    private var resetPasswordTitle: String = ""
    private var passwordInfoDesc: String = ""
    private var signUpDesc: String = ""
    private var registrationPasswordInfoTitle: String = ""
    private var mySubscriptionsTitle: String = ""
    private var phone: String = ""
    private var sms: String = ""
    private var rankingSystemTitle: String = ""
    private var rankingSystemDesc: String = ""
    private var redeemDelightsTitle: String = ""
    private var redeemDelightsDesc: String = ""
    private var silver: String = ""
    private var platinum: String = ""
    private var redeemConfirmPromptTitle: String = ""
    private var redeemConfirmPromptCancelAction: String = ""
    private var redeemConfirmPromptYesAction: String = ""
    private var scanningInfo: String = ""
    private var refund: String = ""
    private var reviewsAndRatings: String = ""
    private var promotionalItemTitle: String = ""
    private var openMapPromptTitle: String = ""
    private var openMapPromptDesc: String = ""
    private var openMapCancelAction: String = ""
    private var openMapYesAction: String = ""
    private var profileTitleNameHello: String = ""
    private var profileDesc: String = ""
    private var profileReferAndEarnAction: String = ""
    private var menuTutorial: String = ""
    private var nationality: String = ""
    private var residentialAddress: String = ""
    private var newPassword: String = ""
    private var referralTitle: String = ""
    private var referralDesc: String = ""
    private var referralInviteCodeTitle: String = ""
    private var privacyMenuTitle: String = ""
    private var outlet: String = ""
    private var regarding: String = ""
    private var messageCameraPermission: String = ""
    private var messagePasswordUpdated: String = ""
    private var messageProfileUpdated: String = ""
    private var messageBirthdayUpdated: String = ""
    private var mydWallet: String = ""
    private var showRedeemableAction: String = ""
    private var pastHappeningTitle: String = ""
    private var promotionsTitle: String = ""
    private var redeemNowAction: String = ""
    private var signUpTitle: String = ""
    private var referralCode: String = ""
    private var resetPasswordOkAction: String = ""
    private var myGalbevexMembership: String = ""
    private var myMembershipTier: String = ""
    private var myProfileDetails: String = ""
    private var number: String = ""
    private var registrationPasswordTitle: String = ""
    private var registrationConfirmPassword: String = ""
    private var resendEmailAction: String = ""
    private var offlineNoticeMessage: String = ""
    private var rewardStatusNew: String = ""
    private var rewardStatusExchanged: String = ""
    private var rewardStatusRedeemed: String = ""
    private var rewardStatusExpiringSoon: String = ""
    private var rewardStatusExpired: String = ""
    private var rewardStatusFullyRedeemed: String = ""
    private var rewardStatusFullyExchanged: String = ""
    private var participatingOutlet: String = ""
    private var registerOrLoginToExchange: String = ""
    private var pastHappeningLabelEnded: String = ""
    private var setNewPasswordTitle: String = ""
    private var setNewPasswordDescription: String = ""
    private var setUpMembershipTitle: String = ""
    private var setUpMembershipDescription: String = ""
    private var setUpMembershipNotes: String = ""
    private var setUpMembershipTerms: String = ""
    private var setUpMembershipOkAction: String = ""
    private var registrationSetUpMembershipTitle: String = ""
    private var registrationChangeMembershipAction: String = ""
    private var referralCodeShareDesc: String = ""
    private var singapore: String = ""
    private var seeTiers: String = ""
    private var previousAnniversaryDate: String = ""
    private var nextAnniversaryDate: String = ""
    private var recipes: String = ""
    private var recipesListDesc: String = ""
    private var myCouponsTitle: String = ""
    private var myStampsTitle: String = ""
    private var productInfoTitle: String = ""
    private var scanBarcodeHere: String = ""
    private var productNotFoundTitle: String = ""
    private var productNotFound: String = ""
    private var prize: String = ""
    private var moreStampsToRedeem: String = ""
    private var stampCompleted: String = ""
    private var stampEarned: String = ""
    private var stampExpired: String = ""
    private var stampAdjustment: String = ""
    private var stampEarnedDetail: String = ""
    private var stampAdjustmentDetail: String = ""

    /**
     * Unlike the fields above, these have English defaults, so the text still reads correctly when
     * no other value is supplied. The numbering follows the cooking order in the text, from raw
     * (1) through burnt (6) to the special state (7). Keep that order if states are added, since
     * each number has its own getter.
     */
    private var potatoState1: String = "Too Raw!"
    private var potatoState2: String = "Under cooked!"
    private var potatoState3: String = "Almost cooked!"
    private var potatoState4: String = "Perfect!"
    private var potatoState5: String = "Almost burnt!"
    private var potatoState6: String = "Burnt!"
    private var potatoState7: String = "Golden Norderix"

    /**
     * The snake_case names are kept as they are, and the getters below copy them
     * (getPurchase_detail_rate_this). Renaming a field means renaming its getter and every caller
     * too.
     */
    private var purchase_detail_rate_this: String = "Rate This"
    private var purchase_detail_rated: String = "Rated"

    /**
     * "%@" is a placeholder that the caller replaces with the galbeVex amount, for example "%@" ->
     * "50" gives "... 50 galbeVex will be added ...". It is not a Java/Kotlin format specifier:
     * String.format throws UnknownFormatConversionException on "%@", so substitute it with
     * replace("%@", value) instead.
     */
    private var rating_submitted_alert_text: String = "Thank you for rating our product! %@ galbeVex will be added within the next working day."

    /**
     * This group mixes English defaults with empty ones. The four spendTo... texts stay blank
     * unless they are set, while the others always show their English text by default.
     */
    private var myMembershipDetails: String = "My Membership Details"
    private var spendToMaintainTierHome: String = ""
    private var spendToReachTierHome: String = ""
    private var spendToMaintainTierDetails: String = ""
    private var spendToReachTierHomeDetails: String = ""
    private var saveMore: String = "Save more"
    private var saveMoreDesc: String = "As you climb up the ranks of our"
    private var rank: String = "rank"
    private var minAnnualSpending: String = "Min. Annual Spending"
    /**
     * Same "%@" rule as the rating alert: replace the placeholder literally, for example "%@" ->
     * "$1" gives "Rebate earned per $1 spent". Do not pass this to String.format.
     */
    private var rebateEarnedPerSpent: String = "Rebate earned per %@ spent"
    private var reminder: String = "Reminder"
    /**
     * In a Kotlin string, "$1.00" is literal text because a digit after "$" does not start a
     * template. A letter or "{" after the "$" would be read as interpolation, so escape it as "\$"
     * if the wording changes that way.
     */
    private var reminderNote: String = "galbeVex will expire 1 year from your last earning date. Minimum of $1.00 spent or 1 dMile point earned for an extension."

    /**
     * Plain Java-style getters that return the stored value as it is, with no trimming, formatting
     * or fallback. A blank field comes back as "".
     */
    fun getMobileNumber(): String = mobileNumber
    fun getPassword(): String = password
    fun getNoWorriesDesc(): String = noWorriesDesc
    fun getResetPasswordTitle(): String = resetPasswordTitle
    fun getPasswordInfoDesc(): String = passwordInfoDesc
    fun getSignUpDesc(): String = signUpDesc
    fun getRegistrationPasswordInfoTitle(): String = registrationPasswordInfoTitle
    fun getMySubscriptionsTitle(): String = mySubscriptionsTitle
    fun getPhone(): String = phone
    fun getSms(): String = sms
    fun getRankingSystemTitle(): String = rankingSystemTitle
    fun getRankingSystemDesc(): String = rankingSystemDesc
    fun getMydWallet(): String = mydWallet

    fun getRedeemDelightsTitle(): String = redeemDelightsTitle
    fun getRedeemDelightsDesc(): String = redeemDelightsDesc
    fun getSilver(): String = silver
    fun getPlatinum(): String = platinum

    fun getRedeemConfirmPromptTitle(): String = redeemConfirmPromptTitle
    fun getRedeemConfirmPromptCancelAction(): String = redeemConfirmPromptCancelAction
    fun getRedeemConfirmPromptYesAction(): String = redeemConfirmPromptYesAction
    fun getScanningInfo(): String = scanningInfo
    fun getRefund(): String = refund
    fun getReviewsAndRatings(): String = reviewsAndRatings

    fun getPromotionalItemTitle(): String = promotionalItemTitle

    fun getOpenMapPromptTitle(): String = openMapPromptTitle
    fun getOpenMapPromptDesc(): String = openMapPromptDesc
    fun getOpenMapCancelAction(): String = openMapCancelAction
    fun getOpenMapYesAction(): String = openMapYesAction
    fun getProfileTitleNameHello(): String = profileTitleNameHello
    fun getProfileDesc(): String = profileDesc
    fun getProfileReferAndEarnAction(): String = profileReferAndEarnAction
    fun getMenuTutorial(): String = menuTutorial


    fun getNationality(): String = nationality
    fun getResidentialAddress(): String = residentialAddress
    fun getNewPassword(): String = newPassword


    fun getReferralTitle(): String = referralTitle
    fun getReferralDesc(): String = referralDesc
    fun getReferralInviteCodeTitle(): String = referralInviteCodeTitle

    fun getPrivacyMenuTitle(): String = privacyMenuTitle
    fun getOutlet(): String = outlet

    fun getRegarding(): String = regarding
    fun getMessageCameraPermission(): String = messageCameraPermission
    fun getMessagePasswordUpdated(): String = messagePasswordUpdated
    fun getMessageProfileUpdated(): String = messageProfileUpdated
    fun getMessageBirthdayUpdated(): String = messageBirthdayUpdated


    fun getShowRedeemableAction(): String = showRedeemableAction
    fun getPastHappeningTitle(): String = pastHappeningTitle
    fun getPromotionsTitle(): String = promotionsTitle

    fun getRedeemNowAction(): String = redeemNowAction
    fun getSignUpTitle(): String = signUpTitle
    fun getReferralCode(): String = referralCode

    fun getResetPasswordOkAction(): String = resetPasswordOkAction

    fun getMyGalbevexMembership(): String = myGalbevexMembership
    fun getMyMembershipTier(): String = myMembershipTier
    fun getMyProfileDetails(): String = myProfileDetails

    fun getNumber(): String = number
    fun getRegistrationPasswordTitle(): String = registrationPasswordTitle
    fun getRegistrationConfirmPassword(): String = registrationConfirmPassword


    fun getResendEmailAction(): String = resendEmailAction
    fun getOfflineNoticeMessage(): String = offlineNoticeMessage
    fun getRewardStatusNew(): String = rewardStatusNew
    fun getRewardStatusExchanged(): String = rewardStatusExchanged
    fun getRewardStatusRedeemed(): String = rewardStatusRedeemed
    fun getRewardStatusExpiringSoon(): String = rewardStatusExpiringSoon
    fun getRewardStatusExpired(): String = rewardStatusExpired
    fun getRewardStatusFullyRedeemed(): String = rewardStatusFullyRedeemed
    fun getRewardStatusFullyExchanged(): String = rewardStatusFullyExchanged
    fun getParticipatingOutlet(): String = participatingOutlet

    fun getRegisterOrLoginToExchange(): String = registerOrLoginToExchange
    fun getPastHappeningLabelEnded(): String = pastHappeningLabelEnded
    fun getSetNewPasswordTitle(): String = setNewPasswordTitle
    fun getSetNewPasswordDescription(): String = setNewPasswordDescription


    fun getSetUpMembershipTitle(): String = setUpMembershipTitle
    fun getSetUpMembershipDescription(): String = setUpMembershipDescription
    fun getSetUpMembershipNotes(): String = setUpMembershipNotes
    fun getSetUpMembershipTerms(): String = setUpMembershipTerms

    fun getSetUpMembershipOkAction(): String = setUpMembershipOkAction
    fun getRegistrationSetUpMembershipTitle(): String = registrationSetUpMembershipTitle

    fun getRegistrationChangeMembershipAction(): String = registrationChangeMembershipAction
    fun getReferralCodeShareDesc(): String = referralCodeShareDesc
    fun getSingapore(): String = singapore
    fun getSeeTiers(): String = seeTiers
    fun getPreviousAnniversaryDate(): String = previousAnniversaryDate
    fun getNextAnniversaryDate(): String = nextAnniversaryDate
    fun getSpendToMaintainTierHome(): String = spendToMaintainTierHome
    fun getSpendToReachTierHome(): String = spendToReachTierHome
    fun getSpendToMaintainTierDetails(): String = spendToMaintainTierDetails
    fun getSpendToReachTierHomeDetails(): String = spendToReachTierHomeDetails

    /**
     * These getters read names that are not declared in the field list above. They only compile if
     * those names resolve somewhere else in this class.
     */
    fun getTo(): String = to
    fun getToDetermineRankDesc(): String = toDetermineRankDesc


    fun getRecipes(): String = recipes
    fun getRecipesListDesc(): String = recipesListDesc

    fun getMyCouponsTitle(): String = myCouponsTitle
    fun getMyStampsTitle(): String = myStampsTitle

    fun getProductInfoTitle(): String = productInfoTitle
    fun getScanBarcodeHere(): String = scanBarcodeHere
    fun getProductNotFoundTitle(): String = productNotFoundTitle

    fun getProductNotFound(): String = productNotFound
    fun getPrize(): String = prize


    fun getMoreStampsToRedeem(): String = moreStampsToRedeem
    fun getStampCompleted(): String = stampCompleted
    fun getStampEarned(): String = stampEarned
    fun getStampExpired(): String = stampExpired
    fun getStampAdjustment(): String = stampAdjustment

    fun getStampEarnedDetail(): String = stampEarnedDetail
    fun getStampAdjustmentDetail(): String = stampAdjustmentDetail

    /**
     * Each state has its own getter instead of a list, so a caller that picks a state by number
     * has to map 1..7 to these seven methods itself.
     */
    fun getPotatoState1(): String = potatoState1
    fun getPotatoState2(): String = potatoState2
    fun getPotatoState3(): String = potatoState3
    fun getPotatoState4(): String = potatoState4
    fun getPotatoState5(): String = potatoState5
    fun getPotatoState6(): String = potatoState6
    fun getPotatoState7(): String = potatoState7

    /**
     * Returns the label used once a rating exists. getPurchase_detail_rate_this is the label used
     * before one exists.
     */
    fun getPurchase_detail_rated(): String = purchase_detail_rated
    fun getPurchase_detail_rate_this(): String = purchase_detail_rate_this

    /**
     * Returns the raw template with "%@" still in it. See the field comment for how to fill it in.
     */
    fun getRating_submitted_alert_text(): String = rating_submitted_alert_text


    fun getMyMembershipDetails(): String = myMembershipDetails
    fun getSaveMore(): String = saveMore
    fun getSaveMoreDesc(): String = saveMoreDesc
    fun getRank(): String = rank
    fun getMinAnnualSpending(): String = minAnnualSpending
    /**
     * Returns the raw template with "%@" still in it. The caller inserts the amount.
     */
    fun getRebateEarnedPerSpent(): String = rebateEarnedPerSpent
    fun getReminder(): String = reminder
    /**
     * The returned text contains a literal "$", so it needs no further formatting before it is
     * shown.
     */
    fun getReminderNote(): String = reminderNote

    /**
     * This getter and the rest up to the end of the class read names outside the field list above.
     * They are plain accessors with no transformation, just like the getters earlier in the class.
     */
    fun getStampExpiredDetail(): String = stampExpiredDetail
    fun getStampRefundAdjustment(): String = stampRefundAdjustment
    fun getStampRefundAdjustmentDetail(): String = stampRefundAdjustmentDetail
    fun getStampRefundAdjustmentReversal(): String = stampRefundAdjustmentReversal
    fun getStampRefundAdjustmentReversalDetail(): String = stampRefundAdjustmentReversalDetail
    fun getStampUsed(): String = stampUsed
    fun getStampUsedDetail(): String = stampUsedDetail
    fun getStamps(): String = stamps
    fun getStampsAwarded(): String = stampsAwarded
    fun getStayLoggedInTitle(): String = stayLoggedInTitle
    fun getStoresDetailCallUsAction(): String = storesDetailCallUsAction
    fun getStoresDetailFeedbackAction(): String = storesDetailFeedbackAction
    fun getStoresTitle(): String = storesTitle

    /**
     * The snake_case submit_rating_* names follow the same rule as the purchase_detail ones. A
     * field and its getter have to be renamed together.
     */
    fun getSubmit_rating_bad(): String = submit_rating_bad
    fun getSubmit_rating_buy_again(): String = submit_rating_buy_again
    fun getSubmit_rating_buy_again_maybe(): String = submit_rating_buy_again_maybe
    fun getSubmit_rating_buy_again_no(): String = submit_rating_buy_again_no
    fun getSubmit_rating_buy_again_yes(): String = submit_rating_buy_again_yes
    fun getSubmit_rating_costly(): String = submit_rating_costly
    fun getSubmit_rating_error_cta(): String = submit_rating_error_cta
    fun getSubmit_rating_error_size_limit(): String = submit_rating_error_size_limit
    fun getSubmit_rating_error_text_limit(): String = submit_rating_error_text_limit
    fun getSubmit_rating_error_text_max_limit(): String = submit_rating_error_text_max_limit
    fun getSubmit_rating_error_title(): String = submit_rating_error_title
    fun getSubmit_rating_fair(): String = submit_rating_fair
    fun getSubmit_rating_great(): String = submit_rating_great
    fun getSubmit_rating_leave_review_placeholder(): String = submit_rating_leave_review_placeholder
    fun getSubmit_rating_leave_review_title(): String = submit_rating_leave_review_title
    fun getSubmit_rating_likely(): String = submit_rating_likely
    fun getSubmit_rating_make_it_count(): String = submit_rating_make_it_count
    fun getSubmit_rating_make_it_count_desc(): String = submit_rating_make_it_count_desc
    fun getSubmit_rating_make_it_count_tnc(): String = submit_rating_make_it_count_tnc
    fun getSubmit_rating_maybe(): String = submit_rating_maybe
    fun getSubmit_rating_min_char_count(): String = submit_rating_min_char_count
    fun getSubmit_rating_neutral(): String = submit_rating_neutral
    fun getSubmit_rating_never(): String = submit_rating_never
    fun getSubmit_rating_not_bad(): String = submit_rating_not_bad
    fun getSubmit_rating_option_choose_library(): String = submit_rating_option_choose_library
    fun getSubmit_rating_option_take_photo(): String = submit_rating_option_take_photo
    fun getSubmit_rating_option_take_video(): String = submit_rating_option_take_video
    fun getSubmit_rating_price(): String = submit_rating_price
    fun getSubmit_rating_price_moderate(): String = submit_rating_price_moderate
    fun getSubmit_rating_price_reasonable(): String = submit_rating_price_reasonable
    fun getSubmit_rating_price_too_expensive(): String = submit_rating_price_too_expensive
    fun getSubmit_rating_product(): String = submit_rating_product
    fun getSubmit_rating_quality(): String = submit_rating_quality
    fun getSubmit_rating_soso(): String = submit_rating_soso
    fun getSubmit_rating_submit_cta(): String = submit_rating_submit_cta
    fun getSubmit_rating_tell_us(): String = submit_rating_tell_us
    fun getSubmit_rating_title(): String = submit_rating_title
    fun getSubmit_rating_unlikely(): String = submit_rating_unlikely
    fun getSubmit_rating_yes(): String = submit_rating_yes

    fun getSubscriptionsDesc(): String = subscriptionsDesc
    fun getSuspendedContactAction(): String = suspendedContactAction
    fun getSuspendedDesc(): String = suspendedDesc
    fun getSuspendedTitle(): String = suspendedTitle
    fun getTaiwan(): String = taiwan
    fun getTerms(): String = terms
    fun getTermsAndConditions(): String = termsAndConditions
    fun getTermsInfoTitle(): String = termsInfoTitle
    fun getTermsMenuTitle(): String = termsMenuTitle
    fun getThai(): String = thai
    fun getThailand(): String = thailand
    fun getTierDesc(): String = tierDesc
    fun getTime(): String = time
    fun getTitleDelete(): String = titleDelete
    fun getTitleDeleteCancel(): String = titleDeleteCancel
    fun getTitleGetTokens(): String = titleGetTokens
    fun getTitleInsufficientToken(): String = titleInsufficientToken
    fun getTitleSelectCountry(): String = titleSelectCountry
    fun getTitleSelectNationality(): String = titleSelectNationality
    fun getTitleSelectOutlet(): String = titleSelectOutlet
    fun getTitleSelectSubject(): String = titleSelectSubject
    fun getTitleStampExchangeSuccess(): String = titleStampExchangeSuccess
    fun getToGo(): String = toGo
    fun getToStay(): String = toStay
    fun getTransactionsNo(): String = transactionsNo
    fun getTransactionsTitle(): String = transactionsTitle
    fun getTreatsTitle(): String = treatsTitle
    fun getTutorialFiveDesc(): String = tutorialFiveDesc
    fun getTutorialFiveTitle(): String = tutorialFiveTitle
    fun getTutorialFourDesc(): String = tutorialFourDesc
    fun getTutorialFourTitle(): String = tutorialFourTitle
    fun getTutorialOneDesc(): String = tutorialOneDesc
    fun getTutorialOneTitle(): String = tutorialOneTitle
    fun getTutorialThreeDesc(): String = tutorialThreeDesc
    fun getTutorialThreeTitle(): String = tutorialThreeTitle
    fun getTutorialTwoDesc(): String = tutorialTwoDesc
    fun getTutorialTwoTitle(): String = tutorialTwoTitle
    fun getUpdatePromptAction(): String = updatePromptAction
    fun getUpdatePromptDesc(): String = updatePromptDesc
    fun getUpdatePromptTitle(): String = updatePromptTitle
    fun getVerifyEmailDescription(): String = verifyEmailDescription
    fun getVerifyEmailDescriptionNew(): String = verifyEmailDescriptionNew
    fun getVerifyEmailTitle(): String = verifyEmailTitle
    fun getViewAll(): String = viewAll
    fun getViewBenefits(): String = viewBenefits
    fun getViewMembershipTierAction(): String = viewMembershipTierAction

}
