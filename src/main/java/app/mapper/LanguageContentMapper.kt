/*
 * Turns a server response with five language entries into a LanguageContents, filling any text the
 * server left null from a LanguageContents held locally. buildLanguageContents is the only public
 * entry point. It hands each of the five server entries in turn to mergeWithFallback, always with
 * the same local object. mergeWithFallback builds a fresh LanguageContent one property at a time.
 * It takes the server value when that value is non-null, and otherwise the value from the local
 * object's en entry. The class keeps no state between calls, so one instance can serve any number
 * of calls in any order.
 */
package app.mapper

import com.belvitec.data.delegate.model.response.profile.editprofile.LanguageData
import com.belvitec.data.delegate.model.response.profile.editprofile.LanguageResponse
import com.belvitec.domain.model.profile.editprofile.LanguageContent
import com.belvitec.domain.model.profile.editprofile.LanguageContents

/**
 * Has no fields and no constructor parameters, so each call's result depends only on the arguments
 * passed to buildLanguageContents.
 */
class LanguageContentMapper {
    /**
     * Resolves one language entry by evaluating `data.key ?: fallback.en.key` for every key. The
     * fallback is always the en entry of the local object, whatever language data belongs to. So a
     * Thai or Chinese string the server left null is filled with the local English string, never
     * with a local Thai or Chinese one. Only null triggers the fallback. Any non-null server value
     * is kept unchanged, whatever its content. When both sides are null, the property simply
     * receives what fallback.en holds.
     */
    private fun mergeWithFallback(data: LanguageData, fallback: LanguageContents): LanguageContent {
        // A new LanguageContent is made with its no-argument constructor and filled inside apply,
        // which returns that same instance after the last assignment. Any property of
        // LanguageContent that is not assigned in this block keeps the value that constructor
        // gives it. So a key added to LanguageData and LanguageContent must also get its own line
        // here, or the server text for it never reaches the result.
        return LanguageContent().apply {
            // Worked case: data.toStay is null and fallback.en.toStay holds "A", so the result's
            // toStay is "A". If data.toStay holds "B", the result holds "B" and the local value is
            // never read, because the right side of ?: is evaluated only when the left side is
            // null.
            toStay = data.toStay ?: fallback.en.toStay
            toGo = data.toGo ?: fallback.en.toGo
            // Each assignment reads only from data and fallback.en, never from the LanguageContent
            // being built. No line depends on an earlier one, so lines can be moved or regrouped
            // without changing the result.
            currentTier = data.currentTier ?: fallback.en.currentTier
            seeTiers = data.seeTiers ?: fallback.en.seeTiers
            // The three date-named keys are copied exactly as data or fallback.en holds them.
            // Nothing here parses, formats, trims or checks a value, so whatever shape a value
            // arrives in is the shape the result carries.
            previousAnniversaryDate = data.previousAnniversaryDate ?: fallback.en.previousAnniversaryDate
            joinedDate = data.joinedDate ?: fallback.en.joinedDate
            nextAnniversaryDate = data.nextAnniversaryDate ?: fallback.en.nextAnniversaryDate
            btnSkip = data.btnSkip ?: fallback.en.btnSkip
            // A title and its description are resolved separately, so a pair can come out mixed.
            // With tutorialOneTitle set in the server entry and tutorialOneDesc null, the result
            // pairs the server title with the local English description. The same can happen to
            // every title and description pair in this block.
            tutorialOneTitle = data.tutorialOneTitle ?: fallback.en.tutorialOneTitle
            tutorialOneDesc = data.tutorialOneDesc ?: fallback.en.tutorialOneDesc
            tutorialTwoTitle = data.tutorialTwoTitle ?: fallback.en.tutorialTwoTitle
            tutorialTwoDesc = data.tutorialTwoDesc ?: fallback.en.tutorialTwoDesc
            tutorialThreeTitle = data.tutorialThreeTitle ?: fallback.en.tutorialThreeTitle
            tutorialThreeDesc = data.tutorialThreeDesc ?: fallback.en.tutorialThreeDesc
            tutorialFourTitle = data.tutorialFourTitle ?: fallback.en.tutorialFourTitle
            tutorialFourDesc = data.tutorialFourDesc ?: fallback.en.tutorialFourDesc
            tutorialFiveTitle = data.tutorialFiveTitle ?: fallback.en.tutorialFiveTitle
            tutorialFiveDesc = data.tutorialFiveDesc ?: fallback.en.tutorialFiveDesc
            btnLetsGo = data.btnLetsGo ?: fallback.en.btnLetsGo
            // Each line reads one property name from data and from fallback.en and writes that
            // same name on the result. If an edit made one side read a different name, text would
            // land under the wrong key with no compile error as long as the types agree. Keep all
            // three names matched when adding or changing a line.
            lblAgreeAccountDeletion = data.lblAgreeAccountDeletion ?: fallback.en.lblAgreeAccountDeletion
            checkEmailTitle = data.checkEmailTitle ?: fallback.en.checkEmailTitle
            mobileNumber = data.mobileNumber ?: fallback.en.mobileNumber
            password = data.password ?: fallback.en.password
            forgotPasswordTitle = data.forgotPasswordTitle ?: fallback.en.forgotPasswordTitle
            welcomebackTitle = data.welcomebackTitle ?: fallback.en.welcomebackTitle
            enterPasswordTitle = data.enterPasswordTitle ?: fallback.en.enterPasswordTitle
            stayLoggedInTitle = data.stayLoggedInTitle ?: fallback.en.stayLoggedInTitle
            getStartedTitle = data.getStartedTitle ?: fallback.en.getStartedTitle
            getStartedTitleV2 = data.getStartedTitleV2 ?: fallback.en.getStartedTitleV2
            noWorriesDesc = data.noWorriesDesc ?: fallback.en.noWorriesDesc
            btnSendHelp = data.btnSendHelp ?: fallback.en.btnSendHelp
            // fallback.en is reached with a plain dot on every line. Kotlin allows that only
            // because LanguageContents declares en as non-null, so the local side never needs a
            // null check on the entry itself, only on its individual keys.
            chottoMatteTitle = data.chottoMatteTitle ?: fallback.en.chottoMatteTitle
            checkInboxTitle = data.checkInboxTitle ?: fallback.en.checkInboxTitle
            resetPasswordTitle = data.resetPasswordTitle ?: fallback.en.resetPasswordTitle
            passwordInfoDesc = data.passwordInfoDesc ?: fallback.en.passwordInfoDesc
            confirmNewPassword = data.confirmNewPassword ?: fallback.en.confirmNewPassword
            btnDone = data.btnDone ?: fallback.en.btnDone
            allSetTitle = data.allSetTitle ?: fallback.en.allSetTitle
            loginDesc = data.loginDesc ?: fallback.en.loginDesc
            btnLogin = data.btnLogin ?: fallback.en.btnLogin
            konnichiwaTitle = data.konnichiwaTitle ?: fallback.en.konnichiwaTitle
            signUpDesc = data.signUpDesc ?: fallback.en.signUpDesc
            // data is a non-null parameter, so it too is read with a plain dot. Only its
            // individual keys may be null, and each such key is what sends a line to the local
            // English value.
            mandatory = data.mandatory ?: fallback.en.mandatory
            anyReferralCodeTitle = data.anyReferralCodeTitle ?: fallback.en.anyReferralCodeTitle
            registrationPasswordInfoTitle = data.registrationPasswordInfoTitle ?: fallback.en.registrationPasswordInfoTitle
            termsInfoTitle = data.termsInfoTitle ?: fallback.en.termsInfoTitle
            mySubscriptionsTitle = data.mySubscriptionsTitle ?: fallback.en.mySubscriptionsTitle
            subscriptionsDesc = data.subscriptionsDesc ?: fallback.en.subscriptionsDesc
            lblDeleteAccount = data.lblDeleteAccount ?: fallback.en.lblDeleteAccount
            lblAccountDeletionNotice = data.lblAccountDeletionNotice ?: fallback.en.lblAccountDeletionNotice
            btnProceedDeleteAccount = data.btnProceedDeleteAccount ?: fallback.en.btnProceedDeleteAccount
            lblProceedConfirm = data.lblProceedConfirm ?: fallback.en.lblProceedConfirm
            lblActionUndoneWarning = data.lblActionUndoneWarning ?: fallback.en.lblActionUndoneWarning
            lblDeletePlaceHolder = data.lblDeletePlaceHolder ?: fallback.en.lblDeletePlaceHolder
            btnDeleteAccountNow = data.btnDeleteAccountNow ?: fallback.en.btnDeleteAccountNow
            lblAccountDeleteSuccess = data.lblAccountDeleteSuccess ?: fallback.en.lblAccountDeleteSuccess
            // A key costs at most two property reads: one on data, plus one on fallback.en only
            // when the server value is null. For a server entry that is fully filled, the local
            // object is never read at all.
            mail = data.mail ?: fallback.en.mail
            email = data.email ?: fallback.en.email
            phone = data.phone ?: fallback.en.phone
            sms = data.sms ?: fallback.en.sms
            whyBeMember = data.whyBeMember ?: fallback.en.whyBeMember
            rankingSystemTitle = data.rankingSystemTitle ?: fallback.en.rankingSystemTitle
            rankingSystemDesc = data.rankingSystemDesc ?: fallback.en.rankingSystemDesc
            viewMembershipTierAction = data.viewMembershipTierAction ?: fallback.en.viewMembershipTierAction
            beFirstToKnowTitle = data.beFirstToKnowTitle ?: fallback.en.beFirstToKnowTitle
            beFirstToKnowDesc = data.beFirstToKnowDesc ?: fallback.en.beFirstToKnowDesc
            earnGalbevexTitle = data.earnGalbevexTitle ?: fallback.en.earnGalbevexTitle
            earnGalbevexDesc = data.earnGalbevexDesc ?: fallback.en.earnGalbevexDesc
            redeemDelightsTitle = data.redeemDelightsTitle ?: fallback.en.redeemDelightsTitle
            redeemDelightsDesc = data.redeemDelightsDesc ?: fallback.en.redeemDelightsDesc
            // The tier names are four independent keys. A server entry that carries bronze but not
            // gold yields a result with the server's bronze next to the local English gold.
            bronze = data.bronze ?: fallback.en.bronze
            silver = data.silver ?: fallback.en.silver
            gold = data.gold ?: fallback.en.gold
            platinum = data.platinum ?: fallback.en.platinum
            tierDesc = data.tierDesc ?: fallback.en.tierDesc
            amountToNextTier = data.amountToNextTier ?: fallback.en.amountToNextTier
            birthdaySurpriseTitle = data.birthdaySurpriseTitle ?: fallback.en.birthdaySurpriseTitle
            birthdaySurpriseDesc = data.birthdaySurpriseDesc ?: fallback.en.birthdaySurpriseDesc
            // Worked case for an empty server entry: when every key in data is null, every line
            // takes the right side of ?:. The result then holds, key by key, the same values as
            // fallback.en, built as a separate LanguageContent object.
            dob = data.dob ?: fallback.en.dob
            btnSubmit = data.btnSubmit ?: fallback.en.btnSubmit
            birthdayConfirmPromptTitle = data.birthdayConfirmPromptTitle ?: fallback.en.birthdayConfirmPromptTitle
            birthdayConfirmPromptDesc = data.birthdayConfirmPromptDesc ?: fallback.en.birthdayConfirmPromptDesc
            birthdayConfirmPromptCancelAction = data.birthdayConfirmPromptCancelAction ?: fallback.en.birthdayConfirmPromptCancelAction
            birthdayConfirmPromptConfirmAction = data.birthdayConfirmPromptConfirmAction ?: fallback.en.birthdayConfirmPromptConfirmAction
            // Worked case for a full server entry: when no key in data is null, every line keeps
            // the left side. The result then matches data key by key, and the contents of the
            // local object have no effect.
            redeemConfirmPromptTitle = data.redeemConfirmPromptTitle ?: fallback.en.redeemConfirmPromptTitle
            redeemConfirmPromptCancelAction = data.redeemConfirmPromptCancelAction ?: fallback.en.redeemConfirmPromptCancelAction
            redeemConfirmPromptYesAction = data.redeemConfirmPromptYesAction ?: fallback.en.redeemConfirmPromptYesAction
            cameraPermissionPromptTitle = data.cameraPermissionPromptTitle ?: fallback.en.cameraPermissionPromptTitle
            cameraPermissionPromptNotAllowAction = data.cameraPermissionPromptNotAllowAction ?: fallback.en.cameraPermissionPromptNotAllowAction
            cameraPermissionPromptOkAction = data.cameraPermissionPromptOkAction ?: fallback.en.cameraPermissionPromptOkAction
            scanningInfo = data.scanningInfo ?: fallback.en.scanningInfo
            costDeductionPromptTitle = data.costDeductionPromptTitle ?: fallback.en.costDeductionPromptTitle
            costDeductionPromptCloseAction = data.costDeductionPromptCloseAction ?: fallback.en.costDeductionPromptCloseAction
            btnRedeemedOn = data.btnRedeemedOn ?: fallback.en.btnRedeemedOn
            btnfullyRedeemed = data.btnfullyRedeemed ?: fallback.en.btnfullyRedeemed
            btnExpired = data.btnExpired ?: fallback.en.btnExpired
            allMyDonkiActivitiesTitle = data.allMyDonkiActivitiesTitle ?: fallback.en.allMyDonkiActivitiesTitle
            transactionsTitle = data.transactionsTitle ?: fallback.en.transactionsTitle
            treatsTitle = data.treatsTitle ?: fallback.en.treatsTitle
            couponsTitle = data.couponsTitle ?: fallback.en.couponsTitle
            historyTitle = data.historyTitle ?: fallback.en.historyTitle
            // Worked case for the cn entry: item.cn.refund is null and the local en refund holds
            // "R", so the cn result's refund is "R". The th result comes from a separate call and
            // is not affected by what cn lacked.
            inStorePurchase = data.inStorePurchase ?: fallback.en.inStorePurchase
            refund = data.refund ?: fallback.en.refund
            reviewsAndRatings = data.reviewsAndRatings ?: fallback.en.reviewsAndRatings
            galbeVexAdjustment = data.galbeVexAdjustment ?: fallback.en.galbeVexAdjustment
            earnedGalbevex = data.earnedGalbevex ?: fallback.en.earnedGalbevex
            transactionsNo = data.transactionsNo ?: fallback.en.transactionsNo
            itemsPurchased = data.itemsPurchased ?: fallback.en.itemsPurchased
            itemsRefunded = data.itemsRefunded ?: fallback.en.itemsRefunded
            youNeedMoreGalbevex = data.youNeedMoreGalbevex ?: fallback.en.youNeedMoreGalbevex
            exchangeConfirmPromptTitle = data.exchangeConfirmPromptTitle ?: fallback.en.exchangeConfirmPromptTitle
            exhcnageConfirmPromptCancelAction = data.exhcnageConfirmPromptCancelAction ?: fallback.en.exhcnageConfirmPromptCancelAction
            exchangeConfirmPromptYesAction = data.exchangeConfirmPromptYesAction ?: fallback.en.exchangeConfirmPromptYesAction
            exchangedPopupTitle = data.exchangedPopupTitle ?: fallback.en.exchangedPopupTitle
            exchangedPopupDesc = data.exchangedPopupDesc ?: fallback.en.exchangedPopupDesc
            exchangedPopupAction = data.exchangedPopupAction ?: fallback.en.exchangedPopupAction
            discoverTitle = data.discoverTitle ?: fallback.en.discoverTitle
            promotionalItemTitle = data.promotionalItemTitle ?: fallback.en.promotionalItemTitle
            btnFilter = data.btnFilter ?: fallback.en.btnFilter
            filterScreenTitle = data.filterScreenTitle ?: fallback.en.filterScreenTitle
            filterSortTitle = data.filterSortTitle ?: fallback.en.filterSortTitle
            filterSortLatest = data.filterSortLatest ?: fallback.en.filterSortLatest
            // Sort labels, like all other keys, pass through without regard to meaning. Nothing
            // checks that a high-to-low label and its low-to-high partner come from the same
            // source. Either may come from the server and the other from local English.
            filterSortdMilesHighToLow = data.filterSortdMilesHighToLow ?: fallback.en.filterSortdMilesHighToLow
            filterSortdMilesLowToHigh = data.filterSortdMilesLowToHigh ?: fallback.en.filterSortdMilesLowToHigh
            filterTitle = data.filterTitle ?: fallback.en.filterTitle
            filterOutlets = data.filterOutlets ?: fallback.en.filterOutlets
            filterType = data.filterType ?: fallback.en.filterType
            filterCategory = data.filterCategory ?: fallback.en.filterCategory
            filterApplyAction = data.filterApplyAction ?: fallback.en.filterApplyAction
            filterSortPriceHighToLow = data.filterSortPriceHighToLow ?: fallback.en.filterSortPriceHighToLow
            filterSortPriceLowToHight = data.filterSortPriceLowToHight ?: fallback.en.filterSortPriceLowToHight
            storesTitle = data.storesTitle ?: fallback.en.storesTitle
            storesDetailFeedbackAction = data.storesDetailFeedbackAction ?: fallback.en.storesDetailFeedbackAction
            storesDetailCallUsAction = data.storesDetailCallUsAction ?: fallback.en.storesDetailCallUsAction
            openMapPromptTitle = data.openMapPromptTitle ?: fallback.en.openMapPromptTitle
            openMapPromptDesc = data.openMapPromptDesc ?: fallback.en.openMapPromptDesc
            openMapCancelAction = data.openMapCancelAction ?: fallback.en.openMapCancelAction
            openMapYesAction = data.openMapYesAction ?: fallback.en.openMapYesAction
            // The local object is only read. No line assigns to fallback or to its en entry, so
            // the same local values are available unchanged to each of the five calls made by
            // buildLanguageContents.
            alertTitle = data.alertTitle ?: fallback.en.alertTitle
            profileTitleNameHello = data.profileTitleNameHello ?: fallback.en.profileTitleNameHello
            profileDesc = data.profileDesc ?: fallback.en.profileDesc
            profileReferAndEarnAction = data.profileReferAndEarnAction ?: fallback.en.profileReferAndEarnAction
            menuProfileEdit = data.menuProfileEdit ?: fallback.en.menuProfileEdit
            menuChangePassword = data.menuChangePassword ?: fallback.en.menuChangePassword
            menuSupport = data.menuSupport ?: fallback.en.menuSupport
            menuFeedback = data.menuFeedback ?: fallback.en.menuFeedback
            menuTutorial = data.menuTutorial ?: fallback.en.menuTutorial
            menuSetting = data.menuSetting ?: fallback.en.menuSetting
            menuJoinUs = data.menuJoinUs ?: fallback.en.menuJoinUs
            menuLogout = data.menuLogout ?: fallback.en.menuLogout
            gender = data.gender ?: fallback.en.gender
            female = data.female ?: fallback.en.female
            male = data.male ?: fallback.en.male
            nationality = data.nationality ?: fallback.en.nationality
            // Each of the five calls builds its own object, and none reads another server
            // language. A cn key that is null while the tw entry holds it still gets the local
            // English text, not the tw text.
            residentialAddress = data.residentialAddress ?: fallback.en.residentialAddress
            addressLine = data.addressLine ?: fallback.en.addressLine
            editProfileFormAction = data.editProfileFormAction ?: fallback.en.editProfileFormAction
            guestProfileTitle = data.guestProfileTitle ?: fallback.en.guestProfileTitle
            guestProfileDesc = data.guestProfileDesc ?: fallback.en.guestProfileDesc
            btnRegisterAndLogin = data.btnRegisterAndLogin ?: fallback.en.btnRegisterAndLogin
            changePasswordFormTitle = data.changePasswordFormTitle ?: fallback.en.changePasswordFormTitle
            changePasswordFormDesc = data.changePasswordFormDesc ?: fallback.en.changePasswordFormDesc
            changePasswordFormSaveAction = data.changePasswordFormSaveAction ?: fallback.en.changePasswordFormSaveAction
            currentPassword = data.currentPassword ?: fallback.en.currentPassword
            newPassword = data.newPassword ?: fallback.en.newPassword
            confirmPassword = data.confirmPassword ?: fallback.en.confirmPassword
            referralTitle = data.referralTitle ?: fallback.en.referralTitle
            referralDesc = data.referralDesc ?: fallback.en.referralDesc
            referralInviteCodeTitle = data.referralInviteCodeTitle ?: fallback.en.referralInviteCodeTitle
            btnShare = data.btnShare ?: fallback.en.btnShare
            helpAndSupportTitle = data.helpAndSupportTitle ?: fallback.en.helpAndSupportTitle
            faqMenuTitle = data.faqMenuTitle ?: fallback.en.faqMenuTitle
            aboutUsMenuTitle = data.aboutUsMenuTitle ?: fallback.en.aboutUsMenuTitle
            termsMenuTitle = data.termsMenuTitle ?: fallback.en.termsMenuTitle
            privacyMenuTitle = data.privacyMenuTitle ?: fallback.en.privacyMenuTitle
            feedbackFormTitle = data.feedbackFormTitle ?: fallback.en.feedbackFormTitle
            feedbackFormDesc = data.feedbackFormDesc ?: fallback.en.feedbackFormDesc
            feedbackFormSubmitAction = data.feedbackFormSubmitAction ?: fallback.en.feedbackFormSubmitAction
            emailAddress = data.emailAddress ?: fallback.en.emailAddress
            emailAddressOptional = data.emailAddressOptional ?: fallback.en.emailAddressOptional
            firstName = data.firstName ?: fallback.en.firstName
            lastName = data.lastName ?: fallback.en.lastName
            countryOfOutlet = data.countryOfOutlet ?: fallback.en.countryOfOutlet
            outlet = data.outlet ?: fallback.en.outlet
            regarding = data.regarding ?: fallback.en.regarding
            comments = data.comments ?: fallback.en.comments
            feedbackSuccessPromptTitle = data.feedbackSuccessPromptTitle ?: fallback.en.feedbackSuccessPromptTitle
            feedbackSuccessPromptDesc = data.feedbackSuccessPromptDesc ?: fallback.en.feedbackSuccessPromptDesc
            feedbackSuccessPromptAction = data.feedbackSuccessPromptAction ?: fallback.en.feedbackSuccessPromptAction
            // Settings, logout, maintenance, suspension and update texts follow the same per-key
            // rule. When the server leaves any of them null, every language falls back to the one
            // local English string for that key.
            appSettingTitle = data.appSettingTitle ?: fallback.en.appSettingTitle
            appSettingPushNotiTitle = data.appSettingPushNotiTitle ?: fallback.en.appSettingPushNotiTitle
            appSettingPushNotiDesc = data.appSettingPushNotiDesc ?: fallback.en.appSettingPushNotiDesc
            logoutPromptTitle = data.logoutPromptTitle ?: fallback.en.logoutPromptTitle
            logoutPromptDesc = data.logoutPromptDesc ?: fallback.en.logoutPromptDesc
            logoutPromptCancelAction = data.logoutPromptCancelAction ?: fallback.en.logoutPromptCancelAction
            logoutPromptYesAction = data.logoutPromptYesAction ?: fallback.en.logoutPromptYesAction
            maintenanceTitle = data.maintenanceTitle ?: fallback.en.maintenanceTitle
            maintenanceDesc = data.maintenanceDesc ?: fallback.en.maintenanceDesc
            maintenanceRefreshAction = data.maintenanceRefreshAction ?: fallback.en.maintenanceRefreshAction
            suspendedTitle = data.suspendedTitle ?: fallback.en.suspendedTitle
            suspendedDesc = data.suspendedDesc ?: fallback.en.suspendedDesc
            suspendedContactAction = data.suspendedContactAction ?: fallback.en.suspendedContactAction
            updatePromptTitle = data.updatePromptTitle ?: fallback.en.updatePromptTitle
            updatePromptDesc = data.updatePromptDesc ?: fallback.en.updatePromptDesc
            updatePromptAction = data.updatePromptAction ?: fallback.en.updatePromptAction
            // For the error and message texts below, the local en entry is the last source.
            // Whatever it holds for a key is what every language shows when the server leaves that
            // key null. Filling the local en entry therefore decides what appears on those paths.
            errorSomethingWrong = data.errorSomethingWrong ?: fallback.en.errorSomethingWrong
            errorInvalidLogin = data.errorInvalidLogin ?: fallback.en.errorInvalidLogin
            errorAccountNotFound = data.errorAccountNotFound ?: fallback.en.errorAccountNotFound
            messageCameraPermission = data.messageCameraPermission ?: fallback.en.messageCameraPermission
            errorRedeemError = data.errorRedeemError ?: fallback.en.errorRedeemError
            messagePasswordUpdated = data.messagePasswordUpdated ?: fallback.en.messagePasswordUpdated
            messageProfileUpdated = data.messageProfileUpdated ?: fallback.en.messageProfileUpdated
            messageBirthdayUpdated = data.messageBirthdayUpdated ?: fallback.en.messageBirthdayUpdated
            errorRequriedEmail = data.errorRequriedEmail ?: fallback.en.errorRequriedEmail
            errorRequiredFirstName = data.errorRequiredFirstName ?: fallback.en.errorRequiredFirstName
            errorInvalidFirstName = data.errorInvalidFirstName ?: fallback.en.errorInvalidFirstName
            errorInvalidLastName = data.errorInvalidLastName ?: fallback.en.errorInvalidLastName
            errorRequiredMobileNumber = data.errorRequiredMobileNumber ?: fallback.en.errorRequiredMobileNumber
            errorInvalidMobileNumber = data.errorInvalidMobileNumber ?: fallback.en.errorInvalidMobileNumber
            errorInvalidEmail = data.errorInvalidEmail ?: fallback.en.errorInvalidEmail
            errorInvalidBirthday = data.errorInvalidBirthday ?: fallback.en.errorInvalidBirthday
            errorInvalidMobileNumberFormat = data.errorInvalidMobileNumberFormat ?: fallback.en.errorInvalidMobileNumberFormat
            errorRequiredPassword = data.errorRequiredPassword ?: fallback.en.errorRequiredPassword
            errorInvalidPassword = data.errorInvalidPassword ?: fallback.en.errorInvalidPassword
            errorRequiredAccessTerms = data.errorRequiredAccessTerms ?: fallback.en.errorRequiredAccessTerms
            errorOffline = data.errorOffline ?: fallback.en.errorOffline
            errorPasswordNotMatch = data.errorPasswordNotMatch ?: fallback.en.errorPasswordNotMatch
            editProfileTitle = data.editProfileTitle ?: fallback.en.editProfileTitle
            mydWallet = data.mydWallet ?: fallback.en.mydWallet
            viewAll = data.viewAll ?: fallback.en.viewAll
            showRedeemableAction = data.showRedeemableAction ?: fallback.en.showRedeemableAction
            happeningsTitle = data.happeningsTitle ?: fallback.en.happeningsTitle
            pastHappeningTitle = data.pastHappeningTitle ?: fallback.en.pastHappeningTitle
            promotionsTitle = data.promotionsTitle ?: fallback.en.promotionsTitle
            callAction = data.callAction ?: fallback.en.callAction
            redeemNowAction = data.redeemNowAction ?: fallback.en.redeemNowAction
            filterClearAction = data.filterClearAction ?: fallback.en.filterClearAction
            signUpTitle = data.signUpTitle ?: fallback.en.signUpTitle
            referralCode = data.referralCode ?: fallback.en.referralCode
            resetPasswordOkAction = data.resetPasswordOkAction ?: fallback.en.resetPasswordOkAction
            // Status and placeholder texts such as emptyHere or comingSoon are not special-cased.
            // A null in the server entry is treated exactly like a null anywhere else and takes
            // the local English value.
            emptyHere = data.emptyHere ?: fallback.en.emptyHere
            comingSoon = data.comingSoon ?: fallback.en.comingSoon
            checkBackSoon = data.checkBackSoon ?: fallback.en.checkBackSoon
            myGalbevexMembership = data.myGalbevexMembership ?: fallback.en.myGalbevexMembership
            myMembershipTier = data.myMembershipTier ?: fallback.en.myMembershipTier
            myProfileDetails = data.myProfileDetails ?: fallback.en.myProfileDetails
            number = data.number ?: fallback.en.number
            language = data.language ?: fallback.en.language
            titleSelectCountry = data.titleSelectCountry ?: fallback.en.titleSelectCountry
            titleSelectOutlet = data.titleSelectOutlet ?: fallback.en.titleSelectOutlet
            titleSelectSubject = data.titleSelectSubject ?: fallback.en.titleSelectSubject
            titleSelectNationality = data.titleSelectNationality ?: fallback.en.titleSelectNationality
            registrationPasswordTitle = data.registrationPasswordTitle ?: fallback.en.registrationPasswordTitle
            registrationConfirmPassword = data.registrationConfirmPassword ?: fallback.en.registrationConfirmPassword
            verifyEmailTitle = data.verifyEmailTitle ?: fallback.en.verifyEmailTitle
            verifyEmailDescription = data.verifyEmailDescription ?: fallback.en.verifyEmailDescription
            verifyEmailDescriptionNew = data.verifyEmailDescriptionNew ?: fallback.en.verifyEmailDescriptionNew
            resendEmailAction = data.resendEmailAction ?: fallback.en.resendEmailAction
            titleDelete = data.titleDelete ?: fallback.en.titleDelete
            titleDeleteCancel = data.titleDeleteCancel ?: fallback.en.titleDeleteCancel
            defaultCountryName = data.defaultCountryName ?: fallback.en.defaultCountryName
            offlineNoticeMessage = data.offlineNoticeMessage ?: fallback.en.offlineNoticeMessage
            // The reward status labels are seven separate keys. Nothing here derives one from
            // another, so a new status needs its own line matched on data, fallback.en and the
            // result.
            rewardStatusNew = data.rewardStatusNew ?: fallback.en.rewardStatusNew
            rewardStatusExchanged = data.rewardStatusExchanged ?: fallback.en.rewardStatusExchanged
            rewardStatusRedeemed = data.rewardStatusRedeemed ?: fallback.en.rewardStatusRedeemed
            rewardStatusExpiringSoon = data.rewardStatusExpiringSoon ?: fallback.en.rewardStatusExpiringSoon
            rewardStatusExpired = data.rewardStatusExpired ?: fallback.en.rewardStatusExpired
            rewardStatusFullyRedeemed = data.rewardStatusFullyRedeemed ?: fallback.en.rewardStatusFullyRedeemed
            rewardStatusFullyExchanged = data.rewardStatusFullyExchanged ?: fallback.en.rewardStatusFullyExchanged
            participatingOutlet = data.participatingOutlet ?: fallback.en.participatingOutlet
            termsAndConditions = data.termsAndConditions ?: fallback.en.termsAndConditions
            expiring = data.expiring ?: fallback.en.expiring
            expiringDate = data.expiringDate ?: fallback.en.expiringDate
            date = data.date ?: fallback.en.date
            time = data.time ?: fallback.en.time
            current = data.current ?: fallback.en.current
            member = data.member ?: fallback.en.member
            memberSince = data.memberSince ?: fallback.en.memberSince
            to = data.to ?: fallback.en.to
            memberActivityDesc = data.memberActivityDesc ?: fallback.en.memberActivityDesc
            btnFullyExchanged = data.btnFullyExchanged ?: fallback.en.btnFullyExchanged
            errorFullyRedeemed = data.errorFullyRedeemed ?: fallback.en.errorFullyRedeemed
            errorFullyExchanged = data.errorFullyExchanged ?: fallback.en.errorFullyExchanged
            errorRedemptionNotPermitted = data.errorRedemptionNotPermitted ?: fallback.en.errorRedemptionNotPermitted
            errorRedemption = data.errorRedemption ?: fallback.en.errorRedemption
            errorRedemptionPromptTitle = data.errorRedemptionPromptTitle ?: fallback.en.errorRedemptionPromptTitle
            // The ?: at the start of the next line continues this same expression. The wrapped
            // form behaves exactly like the one-line assignments around it.
            errorRedemptionPromptTryAgainAction = data.errorRedemptionPromptTryAgainAction
                ?: fallback.en.errorRedemptionPromptTryAgainAction
            errorCheckOut = data.errorCheckOut ?: fallback.en.errorCheckOut
            emptyCouponsMessage = data.emptyCouponsMessage ?: fallback.en.emptyCouponsMessage
            exploreCouponsAction = data.exploreCouponsAction ?: fallback.en.exploreCouponsAction
            hintSearchCountryPicker = data.hintSearchCountryPicker ?: fallback.en.hintSearchCountryPicker
            hintSearchNationalityPicker = data.hintSearchNationalityPicker ?: fallback.en.hintSearchNationalityPicker
            exchangeWithYourGalbeVex = data.exchangeWithYourGalbeVex ?: fallback.en.exchangeWithYourGalbeVex
            byCheckingThisBox = data.byCheckingThisBox ?: fallback.en.byCheckingThisBox
            andSign = data.andSign ?: fallback.en.andSign
            registerOrLoginToExchange = data.registerOrLoginToExchange ?: fallback.en.registerOrLoginToExchange
            pastHappeningLabelEnded = data.pastHappeningLabelEnded ?: fallback.en.pastHappeningLabelEnded
            terms = data.terms ?: fallback.en.terms
            hintDobEditProfile = data.hintDobEditProfile ?: fallback.en.hintDobEditProfile
            faqHeaderTitle = data.faqHeaderTitle ?: fallback.en.faqHeaderTitle
            firstNamePlaceholder = data.firstNamePlaceholder ?: fallback.en.firstNamePlaceholder
            lastNamePlaceholder = data.lastNamePlaceholder ?: fallback.en.lastNamePlaceholder
            setNewPasswordTitle = data.setNewPasswordTitle ?: fallback.en.setNewPasswordTitle
            setNewPasswordDescription = data.setNewPasswordDescription ?: fallback.en.setNewPasswordDescription
            setUpMembershipTitle = data.setUpMembershipTitle ?: fallback.en.setUpMembershipTitle
            setUpMembershipDescription = data.setUpMembershipDescription ?: fallback.en.setUpMembershipDescription
            setUpMembershipNotes = data.setUpMembershipNotes ?: fallback.en.setUpMembershipNotes
            setUpMembershipTerms = data.setUpMembershipTerms ?: fallback.en.setUpMembershipTerms
            setUpMembershipOkAction = data.setUpMembershipOkAction ?: fallback.en.setUpMembershipOkAction
            // Blank lines between these wrapped assignments end no statement and change nothing.
            // Each wrapped pair still yields one assignment, in the same way as the single lines.
            registrationSetUpMembershipTitle = data.registrationSetUpMembershipTitle
                ?: fallback.en.registrationSetUpMembershipTitle

            registrationChangeMembershipAction = data.registrationChangeMembershipAction
                ?: fallback.en.registrationChangeMembershipAction
            referralCodeShareDesc = data.referralCodeShareDesc ?: fallback.en.referralCodeShareDesc
            // Country and region names are resolved for each language entry. Each of the five
            // results can carry its own server spelling, while a missing one falls back to the
            // single local English name.
            singapore = data.singapore ?: fallback.en.singapore
            hongkong = data.hongkong ?: fallback.en.hongkong
            btnRegister = data.btnRegister ?: fallback.en.btnRegister
            btnLoginOnboardStart = data.btnLoginOnboardStart ?: fallback.en.btnLoginOnboardStart
            thai = data.thai ?: fallback.en.thai
            thailand = data.thailand ?: fallback.en.thailand
            warningThaiOutlet = data.warningThaiOutlet ?: fallback.en.warningThaiOutlet
            recipes = data.recipes ?: fallback.en.recipes
            recipesListDesc = data.recipesListDesc ?: fallback.en.recipesListDesc
            galbeVexEarned = data.galbeVexEarned ?: fallback.en.galbeVexEarned
            myCouponsTitle = data.myCouponsTitle ?: fallback.en.myCouponsTitle
            myStampsTitle = data.myStampsTitle ?: fallback.en.myStampsTitle
            // Product information labels are plain keys like the rest. Nothing here links them to
            // product data, so a label stays in local English until the server entry for that
            // language provides it.
            productInfoTitle = data.productInfoTitle ?: fallback.en.productInfoTitle
            scanBarcodeHere = data.scanBarcodeHere ?: fallback.en.scanBarcodeHere
            productNotFoundTitle = data.productNotFoundTitle ?: fallback.en.productNotFoundTitle
            productNotFound = data.productNotFound ?: fallback.en.productNotFound
            lblPackSize = data.lblPackSize ?: fallback.en.lblPackSize
            lblCountryOfOrigin = data.lblCountryOfOrigin ?: fallback.en.lblCountryOfOrigin
            lblHowToUse = data.lblHowToUse ?: fallback.en.lblHowToUse
            lblProductInformation = data.lblProductInformation ?: fallback.en.lblProductInformation
            lblDirectionToUse = data.lblDirectionToUse ?: fallback.en.lblDirectionToUse
            lblAllergen = data.lblAllergen ?: fallback.en.lblAllergen
            lblIngredients = data.lblIngredients ?: fallback.en.lblIngredients
            lblNutritionalInfo = data.lblNutritionalInfo ?: fallback.en.lblNutritionalInfo
            lblServingsPerPackage = data.lblServingsPerPackage ?: fallback.en.lblServingsPerPackage
            lblServingSize = data.lblServingSize ?: fallback.en.lblServingSize
            lblReviews = data.lblReviews ?: fallback.en.lblReviews
            lblSeeAll = data.lblSeeAll ?: fallback.en.lblSeeAll
            lblRelatedRecipe = data.lblRelatedRecipe ?: fallback.en.lblRelatedRecipe
            lblRateTransaction = data.lblRateTransaction ?: fallback.en.lblRateTransaction
            // The stamp texts and their Detail variants are separate keys. A server entry can fill
            // stampEarned but leave stampEarnedDetail null, and the result then mixes the server
            // text with the local English one.
            expiringOn = data.expiringOn ?: fallback.en.expiringOn
            stampsAwarded = data.stampsAwarded ?: fallback.en.stampsAwarded
            prize = data.prize ?: fallback.en.prize
            expiredOn = data.expiredOn ?: fallback.en.expiredOn
            completedOn = data.completedOn ?: fallback.en.completedOn
            moreStampsToRedeem = data.moreStampsToRedeem ?: fallback.en.moreStampsToRedeem
            stampCompleted = data.stampCompleted ?: fallback.en.stampCompleted
            stamps = data.stamps ?: fallback.en.stamps
            taiwan = data.taiwan ?: fallback.en.taiwan
            macau = data.macau ?: fallback.en.macau
            errInvalidEmailAddress = data.errInvalidEmailAddress ?: fallback.en.errInvalidEmailAddress
            stampEarned = data.stampEarned ?: fallback.en.stampEarned
            stampUsed = data.stampUsed ?: fallback.en.stampUsed
            stampExpired = data.stampExpired ?: fallback.en.stampExpired
            stampAdjustment = data.stampAdjustment ?: fallback.en.stampAdjustment
            stampRefundAdjustment = data.stampRefundAdjustment ?: fallback.en.stampRefundAdjustment
            stampRefundAdjustmentReversal = data.stampRefundAdjustmentReversal
                ?: fallback.en.stampRefundAdjustmentReversal

            stampEarnedDetail = data.stampEarnedDetail ?: fallback.en.stampEarnedDetail
            stampUsedDetail = data.stampUsedDetail ?: fallback.en.stampUsedDetail
            stampExpiredDetail = data.stampExpiredDetail ?: fallback.en.stampExpiredDetail
            stampAdjustmentDetail = data.stampAdjustmentDetail ?: fallback.en.stampAdjustmentDetail
            stampRefundAdjustmentDetail = data.stampRefundAdjustmentDetail ?: fallback.en.stampRefundAdjustmentDetail
            stampRefundAdjustmentReversalDetail = data.stampRefundAdjustmentReversalDetail ?: fallback.en.stampRefundAdjustmentReversalDetail
            titleStampExchangeSuccess = data.titleStampExchangeSuccess ?: fallback.en.titleStampExchangeSuccess
            btnGoToWallet = data.btnGoToWallet ?: fallback.en.btnGoToWallet
            btnClose = data.btnClose ?: fallback.en.btnClose
            lblStampBalance = data.lblStampBalance ?: fallback.en.lblStampBalance
            lblExchangeCouponWithStamp = data.lblExchangeCouponWithStamp ?: fallback.en.lblExchangeCouponWithStamp
            lblReadMore = data.lblReadMore ?: fallback.en.lblReadMore
            malaysia = data.malaysia ?: fallback.en.malaysia
            // The token exchange texts are resolved together with everything else in one pass. No
            // key here is optional or skipped, so every one of them is set on the result, from
            // data or from fallback.en.
            titleGetTokens = data.titleGetTokens ?: fallback.en.titleGetTokens
            lblTokenExchangeDescription = data.lblTokenExchangeDescription ?: fallback.en.lblTokenExchangeDescription
            lblTokenExchangeRule = data.lblTokenExchangeRule ?: fallback.en.lblTokenExchangeRule
            lblTokens = data.lblTokens ?: fallback.en.lblTokens
            btnExchange = data.btnExchange ?: fallback.en.btnExchange
            titleInsufficientToken = data.titleInsufficientToken ?: fallback.en.titleInsufficientToken
            btnExchangeNow = data.btnExchangeNow ?: fallback.en.btnExchangeNow
            lblNextTime = data.lblNextTime ?: fallback.en.lblNextTime
            lblTopThreeWinner = data.lblTopThreeWinner ?: fallback.en.lblTopThreeWinner
            lblContactWinner = data.lblContactWinner ?: fallback.en.lblContactWinner
            lblHome = data.lblHome ?: fallback.en.lblHome
            lblRankingScore = data.lblRankingScore ?: fallback.en.lblRankingScore
            lblPlayAgain = data.lblPlayAgain ?: fallback.en.lblPlayAgain
            lblRankingTheMonth = data.lblRankingTheMonth ?: fallback.en.lblRankingTheMonth
            lblViewPreviousMonth = data.lblViewPreviousMonth ?: fallback.en.lblViewPreviousMonth
            lblHowToPlayStepOne = data.lblHowToPlayStepOne ?: fallback.en.lblHowToPlayStepOne
            lblHowToPlayStepTwo = data.lblHowToPlayStepTwo ?: fallback.en.lblHowToPlayStepTwo
            lblHowToPlayStepThree = data.lblHowToPlayStepThree ?: fallback.en.lblHowToPlayStepThree
            lblHowToPlayStepFour = data.lblHowToPlayStepFour ?: fallback.en.lblHowToPlayStepFour
            lblHowToPlayStepFive = data.lblHowToPlayStepFive ?: fallback.en.lblHowToPlayStepFive
            lblHowToPlayStepSix = data.lblHowToPlayStepSix ?: fallback.en.lblHowToPlayStepSix
            lblPlayNow = data.lblPlayNow ?: fallback.en.lblPlayNow
            lblShakeToStart = data.lblShakeToStart ?: fallback.en.lblShakeToStart
            lblPts = data.lblPts ?: fallback.en.lblPts
            lblViewCurrentMonth = data.lblViewCurrentMonth ?: fallback.en.lblViewCurrentMonth
            exitGameConfirmTitle = data.exitGameConfirmTitle ?: fallback.en.exitGameConfirmTitle
            lblExitGameConfirmDesc = data.lblExitGameConfirmDesc ?: fallback.en.lblExitGameConfirmDesc
            // potatoState1 to potatoState7 are seven independent properties. Nothing indexes or
            // loops over them, so adding another state means adding a property on all three types
            // and a line here.
            potatoState1 = data.potatoState1 ?: fallback.en.potatoState1
            potatoState2 = data.potatoState2 ?: fallback.en.potatoState2
            potatoState3 = data.potatoState3 ?: fallback.en.potatoState3
            potatoState4 = data.potatoState4 ?: fallback.en.potatoState4
            potatoState5 = data.potatoState5 ?: fallback.en.potatoState5
            potatoState6 = data.potatoState6 ?: fallback.en.potatoState6
            potatoState7 = data.potatoState7 ?: fallback.en.potatoState7
            btnExchangePrize = data.btnExchangePrize ?: fallback.en.btnExchangePrize
            // These keys use underscores instead of camel case. The mechanism is the same, and the
            // name must still match exactly, underscores included, on data, on fallback.en and on
            // the result.
            home_rate_proucts = data.home_rate_proucts ?: fallback.en.home_rate_proucts
            purchase_detail_rate_this = data.purchase_detail_rate_this ?: fallback.en.purchase_detail_rate_this
            purchase_detail_rated = data.purchase_detail_rated ?: fallback.en.purchase_detail_rated
            submit_rating_title = data.submit_rating_title ?: fallback.en.submit_rating_title
            submit_rating_product = data.submit_rating_product ?: fallback.en.submit_rating_product
            submit_rating_tell_us = data.submit_rating_tell_us ?: fallback.en.submit_rating_tell_us
            submit_rating_price = data.submit_rating_price ?: fallback.en.submit_rating_price
            submit_rating_quality = data.submit_rating_quality ?: fallback.en.submit_rating_quality
            submit_rating_buy_again = data.submit_rating_buy_again ?: fallback.en.submit_rating_buy_again
            submit_rating_soso = data.submit_rating_soso ?: fallback.en.submit_rating_soso
            submit_rating_neutral = data.submit_rating_neutral ?: fallback.en.submit_rating_neutral
            submit_rating_great = data.submit_rating_great ?: fallback.en.submit_rating_great
            submit_rating_costly = data.submit_rating_costly ?: fallback.en.submit_rating_costly
            submit_rating_not_bad = data.submit_rating_not_bad ?: fallback.en.submit_rating_not_bad
            submit_rating_bad = data.submit_rating_bad ?: fallback.en.submit_rating_bad
            submit_rating_never = data.submit_rating_never ?: fallback.en.submit_rating_never
            submit_rating_fair = data.submit_rating_fair ?: fallback.en.submit_rating_fair
            submit_rating_unlikely = data.submit_rating_unlikely ?: fallback.en.submit_rating_unlikely
            submit_rating_likely = data.submit_rating_likely ?: fallback.en.submit_rating_likely
            submit_rating_maybe = data.submit_rating_maybe ?: fallback.en.submit_rating_maybe
            submit_rating_yes = data.submit_rating_yes ?: fallback.en.submit_rating_yes
            // From here on, long assignments are wrapped with ?: on the following line. Each one
            // still reads the same key on both sides.
            submit_rating_leave_review_title = data.submit_rating_leave_review_title
                ?: fallback.en.submit_rating_leave_review_title

            submit_rating_leave_review_placeholder = data.submit_rating_leave_review_placeholder
                ?: fallback.en.submit_rating_leave_review_placeholder

            submit_rating_make_it_count = data.submit_rating_make_it_count
                ?: fallback.en.submit_rating_make_it_count

            submit_rating_make_it_count_desc = data.submit_rating_make_it_count_desc
                ?: fallback.en.submit_rating_make_it_count_desc

            submit_rating_make_it_count_tnc = data.submit_rating_make_it_count_tnc
                ?: fallback.en.submit_rating_make_it_count_tnc

            submit_rating_submit_cta = data.submit_rating_submit_cta
                ?: fallback.en.submit_rating_submit_cta

            submit_rating_error_title = data.submit_rating_error_title
                ?: fallback.en.submit_rating_error_title

            submit_rating_error_text_limit = data.submit_rating_error_text_limit
                ?: fallback.en.submit_rating_error_text_limit

            submit_rating_error_size_limit = data.submit_rating_error_size_limit
                ?: fallback.en.submit_rating_error_size_limit

            submit_rating_error_cta = data.submit_rating_error_cta
                ?: fallback.en.submit_rating_error_cta

            rating_submitted_alert_text = data.rating_submitted_alert_text
                ?: fallback.en.rating_submitted_alert_text

            submit_rating_error_text_max_limit = data.submit_rating_error_text_max_limit
                ?: fallback.en.submit_rating_error_text_max_limit

            submit_rating_option_take_photo = data.submit_rating_option_take_photo
                ?: fallback.en.submit_rating_option_take_photo

            submit_rating_option_take_video = data.submit_rating_option_take_video
                ?: fallback.en.submit_rating_option_take_video

            submit_rating_option_choose_library = data.submit_rating_option_choose_library
                ?: fallback.en.submit_rating_option_choose_library

            submit_rating_price_too_expensive = data.submit_rating_price_too_expensive
                ?: fallback.en.submit_rating_price_too_expensive

            submit_rating_price_moderate = data.submit_rating_price_moderate
                ?: fallback.en.submit_rating_price_moderate

            submit_rating_price_reasonable = data.submit_rating_price_reasonable
                ?: fallback.en.submit_rating_price_reasonable

            submit_rating_buy_again_no = data.submit_rating_buy_again_no
                ?: fallback.en.submit_rating_buy_again_no

            submit_rating_buy_again_maybe = data.submit_rating_buy_again_maybe
                ?: fallback.en.submit_rating_buy_again_maybe

            submit_rating_buy_again_yes = data.submit_rating_buy_again_yes
                ?: fallback.en.submit_rating_buy_again_yes

            submit_rating_min_char_count = data.submit_rating_min_char_count
                ?: fallback.en.submit_rating_min_char_count

            // dMileExpire and the keys that follow are handled like the earlier ones. Nothing here
            // orders or groups them by meaning, so their place in the block has no effect on the
            // result.
            dMileExpire = data.dMileExpire ?: fallback.en.dMileExpire

            lblYourCurrentGalbevex = data.lblYourCurrentGalbevex ?: fallback.en.lblYourCurrentGalbevex
            lblRateTransaction = data.lblRateTransaction ?: fallback.en.lblRateTransaction
            lblDMileExpiryDesc = data.lblDMileExpiryDesc ?: fallback.en.lblDMileExpiryDesc
            lblUserDmileExpiry = data.lblUserDmileExpiry ?: fallback.en.lblUserDmileExpiry
            lblExchangeCouponWithDmile = data.lblExchangeCouponWithDmile ?: fallback.en.lblExchangeCouponWithDmile
            lblConvertCoupon = data.lblConvertCoupon ?: fallback.en.lblConvertCoupon
            lblBuyAgain = data.lblBuyAgain ?: fallback.en.lblBuyAgain
            lblQuality = data.lblQuality ?: fallback.en.lblQuality
            lblPricing = data.lblPricing ?: fallback.en.lblPricing
            lblRewardExpiry = data.lblRewardExpiry ?: fallback.en.lblRewardExpiry
            lblRewardInDWallet = data.lblRewardInDWallet ?: fallback.en.lblRewardInDWallet
            lblGoToWallet = data.lblGoToWallet ?: fallback.en.lblGoToWallet
            lblClose = data.lblClose ?: fallback.en.lblClose
            lblExpiresOn = data.lblExpiresOn ?: fallback.en.lblExpiresOn
            // The membership detail keys depend only on data and fallback.en. Nothing here reads a
            // tier or an amount, so these texts come out the same whatever the member's situation.
            myMembershipDetails = data.myMembershipDetails ?: fallback.en.myMembershipDetails
            spendToMaintainTierHome = data.spendToMaintainTierHome ?: fallback.en.spendToMaintainTierHome
            spendToReachTierHome = data.spendToReachTierHome ?: fallback.en.spendToReachTierHome
            spendToMaintainTierDetails = data.spendToMaintainTierDetails ?: fallback.en.spendToMaintainTierDetails
            spendToReachTierHomeDetails = data.spendToReachTierHomeDetails ?: fallback.en.spendToReachTierHomeDetails
            youHave = data.youHave ?: fallback.en.youHave
            viewBenefits = data.viewBenefits ?: fallback.en.viewBenefits
            saveMore = data.saveMore ?: fallback.en.saveMore
            saveMoreDesc = data.saveMoreDesc ?: fallback.en.saveMoreDesc
            rank = data.rank ?: fallback.en.rank
            minAnnualSpending = data.minAnnualSpending ?: fallback.en.minAnnualSpending
            toDetermineRankDesc = data.toDetermineRankDesc ?: fallback.en.toDetermineRankDesc
            galbeVexEarnedPerSpent = data.galbeVexEarnedPerSpent ?: fallback.en.galbeVexEarnedPerSpent
            rebateEarnedPerSpent = data.rebateEarnedPerSpent ?: fallback.en.rebateEarnedPerSpent
            reminder = data.reminder ?: fallback.en.reminder
            reminderNote = data.reminderNote ?: fallback.en.reminderNote
            annualSpendingAmountWithAndAbove = data.annualSpendingAmountWithAndAbove ?: fallback.en.annualSpendingAmountWithAndAbove
            // When the server sends null, this takes `fallback.en.guam`, the same as every other
            // property.
            guam = data.guam ?: fallback.en.guam
        }
    }

    /**
     * Returns a LanguageContents for the five languages, each entry merged from the matching
     * server entry and the local en entry. Only the en entry of localLanguageData is ever read
     * here, by way of mergeWithFallback. Its other language entries have no effect on the result.
     */
    fun buildLanguageContents(
        item: LanguageResponse.LanguageResponseData,
        localLanguageData: LanguageContents
    ): LanguageContents {
        // The server's en entry is also merged against the local en entry, so local English is the
        // base for all five languages, English included. A key the server left null in en gets the
        // local English value.
        val en = mergeWithFallback(item.en, localLanguageData)
        // cn, th, tw and my each use the same local object, and through it the same local en
        // entry. The five calls are independent, so their order does not affect any result.
        val cn = mergeWithFallback(item.cn, localLanguageData)
        val th = mergeWithFallback(item.th, localLanguageData)
        val tw = mergeWithFallback(item.tw, localLanguageData)
        val my = mergeWithFallback(item.my, localLanguageData)

        // Arguments are passed by position. All five have the same type, so the compiler cannot
        // catch a swapped pair. The order here must follow the parameter order of the
        // LanguageContents constructor.
        return LanguageContents(en, cn, th, tw, my)
    }
}
