package com.belvitec.domain.model.profile.editprofile

/**
 * Holds display text looked up by name. Every field defaults to a non-null String, so readers
 * never need a null check. Most defaults are "", so a screen shows blank text, not a crash, until
 * values are set. Setters are private, so code outside this class can only read.
 */
class LanguageContent {
    var btnProceedDeleteAccount: String = ""
        private set
    var btnSkip: String = ""
        private set
    var btnLetsGo: String = ""
        private set
    var checkEmailTitle: String = ""
        private set
    var forgotPasswordTitle: String = ""
        private set
    var enterPasswordTitle: String = ""
        private set
    var getStartedTitle: String = ""
        private set
    var getStartedTitleV2: String = ""
        private set
    var btnSendHelp: String = ""
        private set
    var chottoMatteTitle: String = ""
        private set
    var checkInboxTitle: String = ""
        private set
    var confirmNewPassword: String = ""
        private set
    var btnLogin: String = ""
        private set
    var email: String = ""
        private set
    var earnGalbevexTitle: String = ""
        private set
    var earnGalbevexDesc: String = ""
        private set
    var gold: String = ""
        private set
    var dob: String = ""
        private set
    var btnSubmit: String = ""
        private set
    var cameraPermissionPromptTitle: String = ""
        private set
    var cameraPermissionPromptNotAllowAction: String = ""
        private set
    var cameraPermissionPromptOkAction: String = ""
        private set
    var costDeductionPromptTitle: String = ""
        private set
    var costDeductionPromptCloseAction: String = ""
        private set
    var btnRedeemedOn: String = ""
        private set
    var btnfullyRedeemed: String = ""
        private set
    /**
     * The capitalised name still compiles to the getter getCouponsTitle(). Renaming it to start
     * lower-case keeps the Java getter the same, but it changes the Kotlin property name for every
     * caller.
     */
    var CouponsTitle: String = ""
        private set
    var dMileExpire: String = ""
        private set
    var galbeVexAdjustment: String = ""
        private set
    var earnedGalbevex: String = ""
        private set
    var exchangeConfirmPromptTitle: String = ""
        private set
    var exhcnageConfirmPromptCancelAction: String = ""
        private set
    var exchangeConfirmPromptYesAction: String = ""
        private set
    var exchangedPopupTitle: String = ""
        private set
    var exchangedPopupDesc: String = ""
        private set
    var exchangedPopupAction: String = ""
        private set
    var discoverTitle: String = ""
        private set
    var filterScreenTitle: String = ""
        private set
    var filterSortTitle: String = ""
        private set
    var filterSortLatest: String = ""
        private set
    var filterSortdMilesHighToLow: String = ""
        private set
    var filterSortdMilesLowToHigh: String = ""
        private set
    var filterTitle: String = ""
        private set
    var filterOutlets: String = ""
        private set
    var filterType: String = ""
        private set
    var filterCategory: String = ""
        private set
    var filterApplyAction: String = ""
        private set
    var filterSortPriceHighToLow: String = ""
        private set
    var filterSortPriceLowToHight: String = ""
        private set
    var gender: String = ""
        private set
    var female: String = ""
        private set
    var editProfileFormAction: String = ""
        private set
    var guestProfileTitle: String = ""
        private set
    var guestProfileDesc: String = ""
        private set
    var btnRegisterAndLogin: String = ""
        private set
    var changePasswordFormTitle: String = ""
        private set
    var changePasswordFormDesc: String = ""
        private set
    var changePasswordFormSaveAction: String = ""
        private set
    var currentPassword: String = ""
        private set
    var confirmPassword: String = ""
        private set
    var btnShare: String = ""
        private set
    var faqMenuTitle: String = ""
        private set
    var feedbackFormTitle: String = ""
        private set
    var feedbackFormDesc: String = ""
        private set
    var feedbackFormSubmitAction: String = ""
        private set
    var emailAddress: String = ""
        private set
    var emailAddressOptional: String = ""
        private set
    var firstName: String = ""
        private set
    var countryOfOutlet: String = ""
        private set
    var comments: String = ""
        private set
    var feedbackSuccessPromptTitle: String = ""
        private set
    var feedbackSuccessPromptDesc: String = ""
        private set
    var feedbackSuccessPromptAction: String = ""
        private set
    /**
     * The error* messages share the empty default. An empty result cannot tell "no message
     * configured" apart from "not yet assigned", so callers that need a fallback must supply their
     * own.
     */
    var errorSomethingWrong: String = ""
        private set
    var errorInvalidLogin: String = ""
        private set
    var errorAccountNotFound: String = ""
        private set
    var errorRedeemError: String = ""
        private set
    var errorRequriedEmail: String = ""
        private set
    var errorRequiredFirstName: String = ""
        private set
    var errorInvalidFirstName: String = ""
        private set
    var errorInvalidLastName: String = ""
        private set
    var errorRequiredMobileNumber: String = ""
        private set
    var errorInvalidMobileNumber: String = ""
        private set
    var errorInvalidEmail: String = ""
        private set
    var errorInvalidBirthday: String = ""
        private set
    var errorInvalidMobileNumberFormat: String = ""
        private set
    var errorRequiredPassword: String = ""
        private set
    var errorInvalidPassword: String = ""
        private set
    var errorRequiredAccessTerms: String = ""
        private set
    var errorOffline: String = ""
        private set
    var errorPasswordNotMatch: String = ""
        private set
    var editProfileTitle: String = ""
        private set
    var happeningsTitle: String = ""
        private set
    var callAction: String = ""
        private set
    var filterClearAction: String = ""
        private set
    var emptyHere: String = ""
        private set
    var comingSoon: String = ""
        private set
    var checkBackSoon: String = ""
        private set
    /**
     * Starts empty, so any country picker that falls back to this name gets "" until a value is
     * assigned.
     */
    var defaultCountryName: String = ""
        private set
    var expiring: String = ""
        private set
    var expiringDate: String = ""
        private set
    var date: String = ""
        private set
    var current: String = ""
        private set
    var errorFullyRedeemed: String = ""
        private set
    var errorFullyExchanged: String = ""
        private set
    var errorRedemptionNotPermitted: String = ""
        private set
    var errorRedemption: String = ""
        private set
    var errorRedemptionPromptTitle: String = ""
        private set
    var errorRedemptionPromptTryAgainAction: String = ""
        private set
    var errorCheckOut: String = ""
        private set
    var emptyCouponsMessage: String = ""
        private set
    var exploreCouponsAction: String = ""
        private set
    var exchangeWithYourGalbeVex: String = ""
        private set
    var byCheckingThisBox: String = ""
        private set
    var faqHeaderTitle: String = ""
        private set
    var firstNamePlaceholder: String = ""
        private set
    var btnRegister: String = ""
        private set
    var btnLoginOnboardStart: String = ""
        private set
    var guam: String = ""
        private set
    var currentTier: String = ""
        private set
    var galbeVexEarned: String = ""
        private set
    var expiringOn: String = ""
        private set
    var expiredOn: String = ""
        private set
    var completedOn: String = ""
        private set
    var errInvalidEmailAddress: String = ""
        private set
    var btnGoToWallet: String = ""
        private set
    /**
     * This is one of only two fields with non-empty default text. The exit-game prompt therefore
     * has a title even when no other text has been assigned.
     */
    var exitGameConfirmTitle: String = "Are you sure?"
        private set
    /**
     * Unlike most fields, this one starts with English text, so callers get a usable label before
     * any other value is assigned. "%@" marks where the spent amount goes. Callers must replace
     * that token as plain text. Java's String.format does not accept "@" as a conversion and
     * throws on it.
     */
    var galbeVexEarnedPerSpent: String = "galbeVex earned per %@ spent"
        private set
}
