package com.belvitec.domain.model.profile.editprofile

// String-valued label and message properties, each with a public setter.
class LanguageContent {
    /**
     * Each label with an "" default stays empty until assigned, so showing it earlier yields blank
     * text, not an error.
     */
    var lblDeleteAccount = ""

    var lblAccountDeletionNotice = ""

    var lblAgreeAccountDeletion = ""

    var lblActionUndoneWarning = ""

    var lblDeletePlaceHolder = ""

    var lblAccountDeleteSuccess = ""

    //D MILE
    var lblDMileExpiryDesc = ""
    var lblExchangeCouponWithDmile = ""
    var lblConvertCoupon = ""
    var lblBuyAgain = ""
    var lblClose = ""

    var forgotPasswordTitle = ""

    var getStartedTitle = ""

    var getStartedTitleV2 = ""

    var konnichiwaTitle = ""

    var gold = ""

    var historyTitle = ""

    var inStorePurchase = ""

    var itemsPurchased = ""

    var itemsRefunded = ""

    var exchangeConfirmPromptTitle = ""

    var exhcnageConfirmPromptCancelAction = ""

    var exchangeConfirmPromptYesAction = ""

    var exchangedPopupTitle = ""

    var exchangedPopupDesc = ""

    var exchangedPopupAction = ""


    //FILTER SCREEN
    var filterScreenTitle = ""

    var filterSortTitle = ""

    var filterSortLatest = ""

    var filterSortdMilesHighToLow = ""

    var filterSortdMilesLowToHigh = ""

    var filterTitle = ""

    var filterOutlets = ""

    var filterType = ""

    var filterCategory = ""

    var filterApplyAction = ""

    var filterSortPriceHighToLow = ""

    var filterSortPriceLowToHight = ""


    var gender = ""

    var female = ""

    /*Guest Profile*/
    var guestProfileTitle = ""

    var guestProfileDesc = ""

    /*HelpAndSupport */
    var helpAndSupportTitle = ""

    var faqMenuTitle = ""

    var feedbackFormTitle = ""

    /* FeedBack Form*/
    var feedbackFormDesc = ""

    var feedbackFormSubmitAction = ""

    var firstName = ""

    var lastName = ""

    var feedbackSuccessPromptTitle = ""

    var feedbackSuccessPromptDesc = ""

    var feedbackSuccessPromptAction = ""


    var errorSomethingWrong = ""

    var errorRedeemError = ""

    var errorRequriedEmail = ""

    var errorRequiredFirstName = ""

    var errorRequiredMobileNumber = ""

    var errorInvalidMobileNumber = ""

    var errorInvalidMobileNumberFormat = ""

    var errorRequiredPassword = ""

    var errorInvalidPassword = ""

    var errorRequiredAccessTerms = ""

    var errorOffline = ""

    var errorPasswordNotMatch = ""

    var happeningsTitle = ""

    var filterClearAction = ""

    var language = ""

    var expiring = ""

    var expiringDate = ""

    var errorRedemptionNotPermitted = ""

    var errorRedemption = ""

    var errorRedemptionPromptTitle = ""

    var errorRedemptionPromptTryAgainAction = ""

    var exploreCouponsAction = ""

    var hintSearchCountryPicker = ""

    var hintSearchNationalityPicker = ""

    var exchangeWithYourGalbeVex = ""

    var hintDobEditProfile = ""

    var faqHeaderTitle = ""

    var firstNamePlaceholder = ""

    var lastNamePlaceholder = ""

    var hongkong = ""

    var guam = ""

    var joinedDate = ""

    var lblCountryOfOrigin =""

    var lblDirectionToUse =""


    var lblAllergen =""

    var expiringOn =""

    var expiredOn =""

    var lblExchangeCouponWithStamp =""

    /**
     * Unlike most labels here, this one starts with English text, so it still reads sensibly if
     * nothing ever assigns it.
     */
    var lblContactWinner = "Our team will contact you if you are the top 3 scorers of the month to collect your prize."

    /**
     * Starts with English text as well; any assignment replaces the whole string.
     */
    var exitGameConfirmTitle = "Are you sure?"

    /**
     * The "\n" escapes split this into three lines, each opened by "- " as a list item; a
     * replacement value needs its own line breaks to keep that layout.
     */
    var lblExitGameConfirmDesc = "- Token will be utilised\n- points will not be recorded\n- Status is forfeited"


    /**
     * Also starts in English rather than empty.
     */
    var home_rate_proucts ="Rate Products"


}
