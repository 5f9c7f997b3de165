/*
 * Holds fixed strings for analytics. USER, MODE and GUEST are single lower-case words, and the
 * rest are camel-case page names such as loginPage or profileHelpFAQ. Every field is a
 * compile-time constant, so code that reads one has the literal copied in when it is compiled and
 * must be rebuilt if a value here changes. The private constructor leaves INSTANCE as the only
 * object, giving singleton access with no state of its own.
 */
package com.belvitec.domain.utils;

public final class AnalyticsConstants {
    public final static String USER = "user";
    public final static String MODE = "mode";
    public final static String GUEST = "guest";
    public final static String LOGIN = "loginPage";
    public final static String REGISTRATION = "registrationPage";
    public final static String FORGET_PWD = "forgetPassword";
    public final static String ONBOARD = "onboardStart";
    /**
     * The rewards and stamps names come in pairs, where each history name is the wallet name with
     * History appended, for example rewardsDwallet and rewardsDwalletHistory.
     */
    public final static String REWARD = "rewardsDwallet";
    public final static String REWARD_HISTORY = "rewardsDwalletHistory";
    public final static String REWARD_DETAILS = "rewardsDetail";
    public final static String STAMP = "stampsDwallet";
    public final static String STAMP_HISTORY = "stampsDwalletHistory";
    public final static String STAMP_DETAILS = "stampDetail";
    public final static String STAMP_REWARD_DETAILS = "stampRewardDetail";
    public final static String COUPONS = "couponsDwallet";
    /**
     * All three GALBEVEX names start with galbeVex, and the purchase name is the activity name
     * with PurchaseDetails appended.
     */
    public final static String GALBEVEX = "galbeVexLandingPage";
    public final static String GALBEVEX_MEMBERSHIP = "galbeVexActivity";
    public final static String GALBEVEX_MEMBERSHIP_PURCHASE = "galbeVexActivityPurchaseDetails";
    public final static String MEMBERSHIP_TIER = "membershipTier";
    public final static String DELIGHT_LISTING = "delightsRewardsListing";
    public final static String DELIGHT_REWARD_DETAILS = "delightsRewardDetails";
    public final static String RECIPES_LISTING = "recipesListing";
    public final static String DISCOVER_LISTING = "discoverListing";
    public final static String EVENTS_LISTING = "discoverEventsListing";
    public final static String PAST_EVENTS_LISTING = "discoverPastEventsListing";
    public final static String PROMOTIONS_LISTING = "promotionsListing";
    public final static String DISCOVER_EVENTS_DETAILS = "discoverEventsDetails";
    public final static String STORES_LISTING = "storesListing";
    public final static String STORES_DETAILS = "storesDetails";
    public final static String ALERTS_LANDING = "alertLanding";
    public final static String ALERTS_DETAILS = "alertDetails";
    public final static String PROFILE_LANDING = "profileLanding";
    public final static String PROFILE_EDIT = "profileEdit";
    public final static String PROFILE_CHANGE_PWD = "profileChangePassword";
    public final static String PROFILE_REFERRAL = "profileReferral";
    public final static String PROFILE_HELP = "profileHelp";
    public final static String FEEBACK = "profileFeedback";
    /**
     * FAQ, TNC, PRIVACY and ABOUT all begin with the PROFILE_HELP string profileHelp, so renaming
     * that prefix means editing all five values.
     */
    public final static String FAQ = "profileHelpFAQ";
    public final static String TNC = "profileHelpTNC";
    public final static String PRIVACY = "profileHelpPP";
    public final static String ABOUT = "profileHelpAbout";
    public final static String SETTINGS = "profileAppSettings";
    public final static String BARCODE_SCANNER = "barcodeScanner";
    public final static String PRODUCT_INFO_DETAILS = "productInfoDetails";


    /**
     * Built when the class is initialised, and it carries no state because every other field is
     * static.
     */
    public static final AnalyticsConstants INSTANCE = new AnalyticsConstants();

    /**
     * Private, so no code outside this class can create a second instance except through
     * reflection.
     */
    private AnalyticsConstants() {
    }
}
