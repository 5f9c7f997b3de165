package com.belvitec.domain.model.profile.editprofile

/**
 * Holds the display strings for one language. Every property is a var with a default, so on the
 * JVM the class also gets a no-argument constructor and can be built empty and filled field by
 * field; equals, hashCode and copy cover all of them. Most fields default to an empty string and
 * show nothing until set, while the rating-screen, token, benefits and rank texts default to
 * English and show that text unless overwritten. The insufficient-token title holds a newline, so
 * it renders on two lines. The "%@" markers in the review-reward and minimum-count texts are not
 * java.util.Formatter conversions: String.format throws on them, so the value must be put in by
 * plain text replacement.
 */
data class LanguageContent (
    //Tutorial
    var tutorialOneTitle: String = "", var tutorialOneDesc: String = "",
    var tutorialTwoTitle: String = "", var tutorialTwoDesc: String = "",
    var tutorialThreeTitle: String = "", var tutorialThreeDesc: String = "",
    var tutorialFourTitle: String = "", var tutorialFourDesc: String = "",
    var tutorialFiveTitle: String = "", var tutorialFiveDesc: String = "",

    var welcomebackTitle: String = "",
    var termsInfoTitle: String = "",

    //membership
    var subscriptionsDesc: String = "",
    var whyBeMember: String = "",
    var viewMembershipTierAction: String = "",
    var tierDesc: String = "",

    //mytransaction
    var transactionsTitle: String = "",
    var treatsTitle: String = "", var transactionsNo: String = "", var youNeedMoreGalbevex: String = "",
    var storesTitle: String = "",
    var termsMenuTitle: String = "",

    //account summary
    var suspendedTitle: String = "",
    var suspendedDesc: String = "",
    var suspendedContactAction: String = "",

    //common
    var updatePromptTitle: String = "",
    var updatePromptDesc: String = "",
    var updatePromptAction: String = "",
    var viewAll: String = "",

    var titleSelectCountry: String = "",
    var titleSelectOutlet: String = "",
    var titleSelectSubject: String = "",
    var titleSelectNationality: String = "",

    var verifyEmailTitle: String = "",
    var verifyEmailDescription: String = "",
    var verifyEmailDescriptionNew: String = "",

    var titleDelete: String = "",
    var titleDeleteCancel: String = "",

    var termsAndConditions: String = "",
    var time: String = "",

    var to: String = "",
    var terms: String = "",
    var thai: String = "",
    var thailand: String = "",
    var warningThaiOutlet: String = "",
    var toStay: String = "",
    var toGo: String = "",
    var taiwan: String = "",
    
    var titleStampExchangeSuccess: String = "",
    var titleGetTokens: String = "",
    var titleInsufficientToken: String = "Insufficient" + "\n" + "Token!",

    var submit_rating_title: String = "Rate this product",
    var submit_rating_product: String = "Product",
    var submit_rating_tell_us: String = "Tell us how you feel about ",
    var submit_rating_price: String = "Price",
    var submit_rating_quality: String = "Quality",
    var submit_rating_buy_again: String = "Will you buy again?",
    var submit_rating_soso: String = "So-so",
    var submit_rating_neutral: String = "Neutral",
    var submit_rating_great: String = "Great",
    var submit_rating_costly: String = "Costly",
    var submit_rating_not_bad: String = "Not bad",
    var submit_rating_bad: String = "Bad",
    var submit_rating_never: String = "Never",
    var submit_rating_fair: String = "Fair",
    var submit_rating_unlikely: String = "Unlikely",
    var submit_rating_maybe: String = "Maybe",
    var submit_rating_likely: String = "Likely",
    var submit_rating_yes: String = "Yes",
    var submit_rating_leave_review_title: String = "Leave a review",
    var submit_rating_leave_review_placeholder: String = "Your review",
    var submit_rating_make_it_count: String = "Make it count!",
    var submit_rating_make_it_count_desc: String = "Add a short and meaningful comment about the product to earn up to %@ galbeVex. Terms & Conditions apply.",
    var submit_rating_make_it_count_tnc: String = "Terms & Conditions",
    var submit_rating_submit_cta: String = "Submit",
    var submit_rating_error_title: String = "Oops!",
    var submit_rating_error_text_limit: String = "Please say a few more words about this product to submit the review. ",
    var submit_rating_error_size_limit: String = "Sorry, cannot add this video. The selected video file is too large.",
    var submit_rating_error_cta: String = "Got it!",
    var submit_rating_error_text_max_limit: String = "Word limit exceeds",
    var submit_rating_option_take_photo: String = "Take a photo",
    var submit_rating_option_take_video: String = "Take a video",
    var submit_rating_option_choose_library: String = "Choose from library",


    var submit_rating_price_too_expensive: String = "Expensive",
    var submit_rating_price_moderate: String = "Neutral",
    var submit_rating_price_reasonable: String = "Reasonable",
    var submit_rating_buy_again_no: String = "No",
    var submit_rating_buy_again_maybe: String = "Neutral",
    var submit_rating_buy_again_yes: String = "Yes",
    var submit_rating_min_char_count: String = "(min %@)",

    var youHave: String = "You have",
    var viewBenefits: String = "View benefits",

    var toDetermineRankDesc: String = "To determine rank on next member cycle"
)
