/*
 * Holds the text shown across the app's account, onboarding, rewards, stamps, game, product-rating
 * and membership screens as one flat bag of mutable String properties. The class has no methods,
 * no validation and no links between fields, so each property is read or overwritten on its own
 * through its public setter. Properties down to the game section start as empty strings, while the
 * game, product-rating, membership-details and ranking groups start with English text, so they
 * show something readable before anything is assigned. Several defaults carry a "%@" slot, which
 * the caller replaces with a value in order.
 */
package com.belvitec.domain.model.profile.editprofile

// Holds the localized UI strings used across the profile, account, rewards, stamps, game and rating screens.
class LanguageContent {
    // Delete Account
    var lblDeleteAccount = ""
    /**
     * The deletion texts are separate properties with no shared state, so the order in which a
     * flow shows them is decided by the caller, not by this class.
     */
    var lblAccountDeletionNotice = ""
    var btnProceedDeleteAccount = ""
    var lblAgreeAccountDeletion = ""
    var lblProceedConfirm = ""
    var lblActionUndoneWarning = ""
    var lblDeletePlaceHolder = ""
    var btnDeleteAccountNow = ""
    var lblAccountDeleteSuccess = ""

    /**
     * These labels cover the current galbeVex balance, dMile expiry, coupon exchange and the
     * rating categories quality, pricing and buy-again. Each starts empty until a value is
     * assigned.
     */
    var lblYourCurrentGalbevex = ""
    var lblRateTransaction = ""
    var lblDMileExpiryDesc = ""
    var lblUserDmileExpiry = ""
    var lblExpiresOn = ""
    var lblExchangeCouponWithDmile = ""
    var lblConvertCoupon = ""
    var lblBuyAgain = ""
    var lblQuality = ""
    var lblPricing = ""
    var lblRewardExpiry = ""
    var lblRewardInDWallet = ""
    var lblGoToWallet = ""
    var lblClose = ""

    var btnSkip = ""

    /**
     * The five tutorial pages are stored as named title and description pairs, One to Five, rather
     * than as a list. Code that pages through them by index has to map each index to the matching
     * pair of property names itself.
     */
    var tutorialOneTitle = ""
    var tutorialOneDesc = ""
    var tutorialTwoTitle = ""
    var tutorialTwoDesc = ""
    var tutorialThreeTitle = ""
    var tutorialThreeDesc = ""
    var tutorialFourTitle = ""
    var tutorialFourDesc = ""
    var tutorialFiveTitle = ""
    var tutorialFiveDesc = ""

    var btnLetsGo = ""

    /**
     * These texts cover the login, password-reset and sign-up flows. Like the rest of the
     * empty-default block, any of them stays blank on screen until it is assigned.
     */
    var checkEmailTitle = ""
    var mobileNumber = ""
    var password = ""
    var forgotPasswordTitle = ""
    var welcomebackTitle = ""
    var enterPasswordTitle = ""
    var stayLoggedInTitle = ""
    var getStartedTitle = ""
    var getStartedTitleV2 = ""
    var noWorriesDesc = ""
    var btnSendHelp = ""
    var chottoMatteTitle = ""
    var checkInboxTitle = ""
    var resetPasswordTitle = ""
    var passwordInfoDesc = ""
    var confirmNewPassword = ""
    var btnDone = ""
    var allSetTitle = ""
    var loginDesc = ""
    var btnLogin = ""
    var konnichiwaTitle = ""
    var signUpDesc = ""
    var mandatory = ""
    var anyReferralCodeTitle = ""
    var registrationPasswordInfoTitle = ""
    var termsInfoTitle = ""
    var mySubscriptionsTitle = ""
    var subscriptionsDesc = ""
    var mail = ""
    var email = ""
    var phone = ""
    var sms = ""
    var whyBeMember = ""
    var rankingSystemTitle = ""
    var rankingSystemDesc = ""
    var viewMembershipTierAction = ""
    var beFirstToKnowTitle = ""
    var beFirstToKnowDesc = ""
    var earnGalbevexTitle = ""
    var earnGalbevexDesc = ""
    var redeemDelightsTitle = ""
    var redeemDelightsDesc = ""
    /**
     * The four tier names are plain strings with no ordering or ranking attached. Any comparison
     * between tiers has to be done outside this class.
     */
    var bronze = ""
    var silver = ""
    var gold = ""
    var platinum = ""
    var tierDesc = ""
    var amountToNextTier = ""
    var birthdaySurpriseTitle = ""
    var birthdaySurpriseDesc = ""
    var dob = ""
    var btnSubmit = ""
    var birthdayConfirmPromptTitle = ""
    var birthdayConfirmPromptDesc = ""
    var birthdayConfirmPromptCancelAction = ""
    var birthdayConfirmPromptConfirmAction = ""
    var redeemConfirmPromptTitle = ""
    var redeemConfirmPromptCancelAction = ""
    var redeemConfirmPromptYesAction = ""
    /**
     * Camera-permission, scanning and cost-deduction prompts keep their title and each button
     * label in separate fields, so a dialog needs one property per button.
     */
    var cameraPermissionPromptTitle = ""
    var cameraPermissionPromptNotAllowAction = ""
    var cameraPermissionPromptOkAction = ""
    var scanningInfo = ""
    var costDeductionPromptTitle = ""
    var costDeductionPromptCloseAction = ""
    var btnRedeemedOn = ""
    var btnfullyRedeemed = ""
    var btnExpired = ""
    var allMyDonkiActivitiesTitle = ""
    var transactionsTitle = ""
    var treatsTitle = ""
    var couponsTitle = ""
    var historyTitle = ""
    var inStorePurchase = ""
    var refund = ""
    var reviewsAndRatings = ""
    var dMileExpire = ""
    var galbeVexAdjustment = ""
    var earnedGalbevex = ""
    var transactionsNo = ""
    var itemsPurchased = ""
    var itemsRefunded = ""
    var youNeedMoreGalbevex = ""
    var exchangeConfirmPromptTitle = ""
    var exhcnageConfirmPromptCancelAction = ""
    var exchangeConfirmPromptYesAction = ""
    var exchangedPopupTitle = ""
    var exchangedPopupDesc = ""
    var exchangedPopupAction = ""
    var discoverTitle = ""
    var promotionalItemTitle = ""
    var btnFilter = ""
    var filterScreenTitle = ""
    var filterSortTitle = ""
    /**
     * The sort labels here and the price-sort labels further down are independent strings. Nothing
     * in this class ties a label to an actual sort order.
     */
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

    var storesTitle = ""
    var storesDetailFeedbackAction = ""
    var storesDetailCallUsAction = ""
    var openMapPromptTitle = ""
    var openMapPromptDesc = ""
    var openMapCancelAction = ""
    var openMapYesAction = ""
    var alertTitle = ""

    /**
     * Profile menu entries are one property per item. Adding a menu item therefore means adding a
     * new property here and reading it where the menu is built.
     */
    var profileTitleNameHello = ""
    var profileDesc = ""
    var profileReferAndEarnAction = ""
    var menuProfileEdit = ""
    var menuChangePassword = ""
    var menuSupport = ""
    var menuFeedback = ""
    var menuTutorial = ""
    var menuSetting = ""
    var menuJoinUs = ""
    var menuLogout = ""
    var gender = ""
    var female = ""
    var male = ""
    var nationality = ""
    var residentialAddress = ""
    var addressLine = ""
    var editProfileFormAction = ""

    var guestProfileTitle = ""
    var guestProfileDesc = ""
    var btnRegisterAndLogin = ""

    var changePasswordFormTitle = ""
    var changePasswordFormDesc = ""
    var changePasswordFormSaveAction = ""

    var currentPassword = ""
    var newPassword = ""
    var confirmPassword = ""

    var referralTitle = ""
    var referralDesc = ""
    var referralInviteCodeTitle = ""
    var btnShare = ""

    var helpAndSupportTitle = ""
    var faqMenuTitle = ""
    var aboutUsMenuTitle = ""
    var termsMenuTitle = ""
    var privacyMenuTitle = ""

    var feedbackFormTitle = ""
    var feedbackFormDesc = ""
    var feedbackFormSubmitAction = ""
    var emailAddress = ""
    var emailAddressOptional = ""
    var firstName = ""
    var lastName = ""
    var countryOfOutlet = ""
    var outlet = ""
    var regarding = ""
    var comments = ""
    var feedbackSuccessPromptTitle = ""
    var feedbackSuccessPromptDesc = ""
    var feedbackSuccessPromptAction = ""

    var appSettingTitle = ""
    var appSettingPushNotiTitle = ""
    var appSettingPushNotiDesc = ""

    var logoutPromptTitle = ""
    var logoutPromptDesc = ""
    var logoutPromptCancelAction = ""
    var logoutPromptYesAction = ""

    var maintenanceTitle = ""
    var maintenanceDesc = ""
    var maintenanceRefreshAction = ""

    var suspendedTitle = ""
    var suspendedDesc = ""
    var suspendedContactAction = ""

    var updatePromptTitle = ""
    var updatePromptDesc = ""
    var updatePromptAction = ""

    /**
     * Error and confirmation messages start empty. An unassigned message shows as blank text, not
     * as a fallback phrase.
     */
    var errorSomethingWrong = ""
    var errorInvalidLogin = ""
    var errorAccountNotFound = ""
    var messageCameraPermission = ""
    var errorRedeemError = ""
    var messagePasswordUpdated = ""
    var messageProfileUpdated = ""
    var messageBirthdayUpdated = ""

    var errorRequriedEmail = ""
    var errorRequiredFirstName = ""
    var errorInvalidFirstName = ""
    var errorInvalidLastName = ""
    var errorRequiredMobileNumber = ""
    var errorInvalidMobileNumber = ""
    var errorInvalidEmail = ""
    var errorInvalidBirthday = ""
    var errorInvalidMobileNumberFormat = ""
    var errorRequiredPassword = ""
    var errorInvalidPassword = ""
    var errorRequiredAccessTerms = ""
    var errorOffline = ""
    var errorPasswordNotMatch = ""

    var editProfileTitle = ""

    var mydWallet = ""
    var viewAll = ""
    var showRedeemableAction = ""

    var happeningsTitle = ""
    var pastHappeningTitle = ""
    var promotionsTitle = ""
    var callAction = ""
    var redeemNowAction = ""
    var filterClearAction = ""
    var signUpTitle = ""
    var referralCode = ""
    var resetPasswordOkAction = ""
    var emptyHere = ""
    var comingSoon = ""
    var checkBackSoon = ""
    var myGalbevexMembership = ""
    var myMembershipTier = ""
    var myProfileDetails = ""
    var number = ""
    var language = ""
    var titleSelectCountry = ""
    var titleSelectOutlet = ""
    var titleSelectSubject = ""
    var titleSelectNationality = ""

    var registrationPasswordTitle = ""
    var registrationConfirmPassword = ""
    var verifyEmailTitle = ""
    var verifyEmailDescription = ""
    var verifyEmailDescriptionNew = ""
    var resendEmailAction = ""
    var titleDelete = ""
    var titleDeleteCancel = ""
    /**
     * defaultCountryName is a display string like the others. It carries no country code or lookup
     * key.
     */
    var defaultCountryName = ""
    var offlineNoticeMessage = ""

    // Reward status
    var rewardStatusNew = ""
    var rewardStatusExchanged = ""
    var rewardStatusRedeemed = ""
    var rewardStatusExpiringSoon = ""
    var rewardStatusExpired = ""
    var rewardStatusFullyRedeemed = ""
    var rewardStatusFullyExchanged = ""
    var participatingOutlet = ""

    // Terms
    var termsAndConditions = ""

    // Reward Expiry
    var expiring = ""
    var expiringDate = ""
    var date = ""
    var time = ""

    // Tier & galbeVex
    var current = ""
    var member = ""
    var memberSince = ""
    var to = ""
    var memberActivityDesc = ""
    var btnFullyExchanged = ""

    var errorFullyRedeemed = ""
    var errorFullyExchanged = ""
    var errorRedemptionNotPermitted = ""
    var errorRedemption = ""
    var errorRedemptionPromptTitle = ""
    var errorRedemptionPromptTryAgainAction = ""
    var errorCheckOut = ""

    var emptyCouponsMessage = ""
    var exploreCouponsAction = ""
    var hintSearchCountryPicker = ""
    var hintSearchNationalityPicker = ""
    var exchangeWithYourGalbeVex = ""
    var byCheckingThisBox = ""
    var andSign = ""
    var registerOrLoginToExchange = ""
    var pastHappeningLabelEnded = ""
    var terms = ""
    var hintDobEditProfile = ""
    var faqHeaderTitle = ""
    var firstNamePlaceholder = ""
    var lastNamePlaceholder = ""
    var setNewPasswordTitle = ""
    var setNewPasswordDescription = ""

    var setUpMembershipTitle = ""
    var setUpMembershipDescription = ""
    var setUpMembershipNotes = ""
    var setUpMembershipTerms = ""
    var setUpMembershipOkAction = ""

    var registrationSetUpMembershipTitle = ""
    var registrationChangeMembershipAction = ""

    var referralCodeShareDesc = ""
    /**
     * Country and language names such as singapore, thai and malaysia are display labels only, not
     * identifiers.
     */
    var singapore = ""
    var hongkong = ""

    var btnRegister = ""
    var btnLoginOnboardStart = ""
    var thai = ""
    var thailand = ""
    var guam = ""
    var warningThaiOutlet = ""
    var toStay = ""
    var toGo = ""
    var currentTier = ""
    var seeTiers = ""
    var previousAnniversaryDate = ""
    var joinedDate = ""
    var nextAnniversaryDate = ""
    var recipes = ""
    var recipesListDesc = ""
    var galbeVexEarned = ""
    var myCouponsTitle = ""
    var myStampsTitle = ""
    var productInfoTitle = ""
    var scanBarcodeHere = ""
    var productNotFoundTitle = ""
    var productNotFound = ""
    var lblPackSize = ""
    var lblCountryOfOrigin = ""
    var lblHowToUse = ""
    var lblProductInformation = ""
    var lblDirectionToUse = ""
    var lblAllergen = ""
    var lblIngredients = ""
    var lblNutritionalInfo = ""
    var lblServingsPerPackage = ""
    var lblServingSize = ""
    var lblReviews = ""
    var lblSeeAll = ""
    var lblRelatedRecipe = ""

    var expiringOn = ""
    var stampsAwarded = ""
    var prize = ""
    var expiredOn = ""
    var completedOn = ""
    var moreStampsToRedeem = ""
    var stampCompleted = ""
    var stamps = ""
    var taiwan = ""
    var macau = ""
    var errInvalidEmailAddress = ""

    /**
     * Each stamp history type has a short label and a matching Detail text. The six pairs are
     * Earned, Used, Expired, Adjustment, RefundAdjustment and RefundAdjustmentReversal.
     */
    var stampEarned = ""
    var stampUsed = ""
    var stampExpired = ""
    var stampAdjustment = ""
    var stampRefundAdjustment = ""
    var stampRefundAdjustmentReversal = ""
    var stampEarnedDetail = ""
    var stampUsedDetail = ""
    var stampExpiredDetail = ""
    var stampAdjustmentDetail = ""
    var stampRefundAdjustmentDetail = ""
    var stampRefundAdjustmentReversalDetail = ""

    var titleStampExchangeSuccess = ""
    var btnGoToWallet = ""
    var btnClose = ""
    var lblStampBalance = ""
    var lblExchangeCouponWithStamp = ""
    var lblReadMore = ""

    var malaysia = ""

    // Game
    var titleGetTokens = ""
    /**
     * From here on the properties have English defaults. A screen reading them before any
     * assignment shows this text instead of blank text.
     */
    var lblTokenExchangeDescription = "Use your galbeVex to exchange for tokens to play the Norderix Sensei Game."
    /**
     * "%@" is a positional placeholder, not a Java/Kotlin format specifier, so String.format on
     * this text throws UnknownFormatConversionException. The two slots are filled in order: galbeVex
     * first, then tokens. For example, 10 and 1 give "10 galbeVex = 1 token".
     */
    var lblTokenExchangeRule = "%@ galbeVex = %@ token"
    var lblTokens = "Token (s)"
    var btnExchange = "Exchange"

    /**
     * The embedded "\n" splits the title onto two lines wherever the view renders line breaks,
     * giving "Insufficient" above "Token!".
     */
    var titleInsufficientToken = "Insufficient\nToken!"
    var btnExchangeNow = "Exchange Now"
    var lblNextTime = "Not now, maybe next time"
    var lblTopThreeWinner = "Top 3 winners in the ranking will win:"
    var lblContactWinner = "Our team will contact you if you are the top 3 scorers of the month to collect your prize."
    var lblHome = "Home"
    var lblRankingScore = "*Scores are not accumulated at the end of each game."
    var lblPlayAgain = "Play again"
    /**
     * One "%@" slot holds the month text. For example, "March" gives "For the month of March".
     */
    var lblRankingTheMonth = "For the month of %@"
    var lblViewPreviousMonth = "View previous month"
    /**
     * This default matches lblTokenExchangeDescription word for word. The two are separate
     * properties, so changing one leaves the other as it was.
     */
    var lblHowToPlayStepOne = "Use your galbeVex to exchange for tokens to play the Norderix Sensei Game."
    var lblHowToPlayStepTwo = "Shake your phone to start playing the game."
    var lblHowToPlayStepThree = "Watch both sides of your  Norderix closely to prevent it from burning. Tap to flip the Norderix. "
    var lblHowToPlayStepFour = "Earn points when you drag a cooked Norderix to the basket."
    /**
     * The text ends with a trailing space, which becomes part of whatever string it is joined to.
     */
    var lblHowToPlayStepFive = "Each burnt Norderix will cost you 1 chance. You have 3 chances. "
    var lblHowToPlayStepSix = "Good luck and have fun!"
    var lblPlayNow = "Play now"
    /**
     * The two line breaks stack the prompt as three lines: "Shake", "To", "Start".
     */
    var lblShakeToStart = "Shake\nTo\nStart"
    var lblPts = "pts"
    var lblViewCurrentMonth = "View Current Month"
    var exitGameConfirmTitle = "Are you sure?"
    /**
     * The three consequences are kept in one string, split by "\n", and each line starts with "-
     * ".
     */
    var lblExitGameConfirmDesc = "- Token will be utilised\n- points will not be recorded\n- Status is forfeited"
    /**
     * potatoState1 to potatoState6 read in cooking order, from "Too Raw!" through "Perfect!" to
     * "Burnt!". potatoState7 holds the separate "Golden Norderix" label. Only the number in the
     * name ties a state to its text.
     */
    var potatoState1 = "Too Raw!"
    var potatoState2 = "Under cooked!"
    var potatoState3 = "Almost cooked!"
    var potatoState4 = "Perfect!"
    var potatoState5 = "Almost burnt!"
    var potatoState6 = "Burnt!"
    var potatoState7 = "Golden Norderix"
    var btnExchangePrize = "Exchange Prize"

    // Product rating
    var home_rate_proucts = "Rate Products"
    var purchase_detail_rate_this = "Rate This"
    var purchase_detail_rated = "Rated"
    var submit_rating_title = "Rate this product"
    var submit_rating_product = "Product"
    /**
     * The trailing space lets a product name be appended directly. For example, adding "Milk"
     * gives "Tell us how you feel about Milk".
     */
    var submit_rating_tell_us = "Tell us how you feel about "
    var submit_rating_price = "Price"
    var submit_rating_quality = "Quality"
    var submit_rating_buy_again = "Will you buy again?"
    /**
     * These answer words cover the three rating rows. The same word can sit under more than one
     * property, for example "Yes" in submit_rating_yes and submit_rating_buy_again_yes.
     */
    var submit_rating_soso = "So-so"
    var submit_rating_neutral = "Neutral"
    var submit_rating_great = "Great"
    var submit_rating_costly = "Costly"
    var submit_rating_not_bad = "Not bad"
    var submit_rating_bad = "Bad"
    var submit_rating_never = "Never"
    var submit_rating_fair = "Fair"
    var submit_rating_unlikely = "Unlikely"
    var submit_rating_maybe = "Maybe"
    var submit_rating_likely = "Likely"
    var submit_rating_yes = "Yes"
    var submit_rating_leave_review_title = "Leave a review"
    var submit_rating_leave_review_placeholder = "Your review"
    var submit_rating_make_it_count = "Make it count!"
    /**
     * One "%@" slot holds the maximum galbeVex, e.g. 50 gives "…to earn up to 50 galbeVex.".
     */
    var submit_rating_make_it_count_desc = "Add a short and meaningful comment about the product to earn up to %@ galbeVex. Terms & Conditions apply."
    var submit_rating_make_it_count_tnc = "Terms & Conditions"
    var submit_rating_submit_cta = "Submit"
    var submit_rating_error_title = "Oops!"
    /**
     * The trailing space is kept in the value, so joining further text directly after it keeps one
     * space between the two.
     */
    var submit_rating_error_text_limit = "Please say a few more words about this product to submit the review. "
    var submit_rating_error_size_limit = "Sorry, cannot add this video. The selected video file is too large."
    var submit_rating_error_cta = "Got it!"
    /**
     * One "%@" slot holds the galbeVex awarded, e.g. 5 gives "Thank you for rating our product! 5
     * galbeVex will be added…".
     */
    var rating_submitted_alert_text = "Thank you for rating our product! %@ galbeVex will be added within the next working day."
    var submit_rating_error_text_max_limit = "Word limit exceeds"
    var submit_rating_option_take_photo = "Take a photo"
    var submit_rating_option_take_video = "Take a video"
    var submit_rating_option_choose_library = "Choose from library"
    var submit_rating_price_too_expensive = "Expensive"
    /**
     * "Neutral" is also the default of submit_rating_neutral and submit_rating_buy_again_maybe.
     * Matching on the displayed text alone cannot tell these three options apart.
     */
    var submit_rating_price_moderate = "Neutral"
    var submit_rating_price_reasonable = "Reasonable"
    var submit_rating_buy_again_no = "No"
    var submit_rating_buy_again_maybe = "Neutral"
    var submit_rating_buy_again_yes = "Yes"
    /**
     * One "%@" slot holds the minimum character count. For example, 20 gives "(min 20)".
     */
    var submit_rating_min_char_count = "(min %@)"

    // Membership Upgrade Remainders
    var spendToMaintainTierHome = ""
    var spendToReachTierHome = ""
    var spendToMaintainTierDetails = ""
    var spendToReachTierHomeDetails = ""

    var myMembershipDetails = "My Membership Details"

    // Rankng Details
    var youHave = "You have";
    var viewBenefits = "View benefits";
    var saveMore = "Save more";
    /**
     * The phrase ends at "of our" with no trailing space. Whatever completes the sentence must
     * supply the space; for example, adding " program" gives "As you climb up the ranks of our
     * program".
     */
    var saveMoreDesc = "As you climb up the ranks of our";
    var rank = "rank";
    var minAnnualSpending = "Min. Annual Spending";
    var toDetermineRankDesc = "To determine rank on next member cycle";
    /**
     * One "%@" slot holds a spending unit, e.g. "$1" gives "galbeVex earned per $1 spent".
     * rebateEarnedPerSpent takes the same kind of slot.
     */
    var galbeVexEarnedPerSpent = "galbeVex earned per %@ spent";
    var rebateEarnedPerSpent = "Rebate earned per %@ spent";
    var reminder = "Reminder";
    /**
     * The one-year period and the $1.00 and 1 dMile thresholds are written into the text rather
     * than filled from slots. Changing the rule shown means editing this string.
     */
    var reminderNote = "galbeVex will expire 1 year from your last earning date. Minimum of $1.00 spent or 1 dMile point earned for an extension.";
    /**
     * One "%@" slot holds the spending amount, followed by a line break. For example, "$500" gives
     * "$500" on one line and "& above" on the next.
     */
    var annualSpendingAmountWithAndAbove = "%@\n& above";
}
