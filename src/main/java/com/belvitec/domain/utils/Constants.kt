/*
 * Process-wide holder for fixed values: display labels, status and error codes, default dates,
 * paging settings, dial codes, currency labels and message codes. It also holds a few mutable
 * flags and a FirebaseMasterData instance that every reader of the object shares.
 */
package com.belvitec.domain.utils

object Constants {

    // empty
    const val NO_DATA_BUT_SUCCESS = 0

    // Other
    const val ABOUT_US = "About"
    const val TERMS = "Terms"
    const val DELETE_USER_TERMS = "DeleteUserTerms"
    const val PRIVACY = "Privacy"
    const val SUCCESS = "success"
    const val TREAT = "Treat"
    const val TREATS = "Treats"
    const val SPECIAL = "Specail Deal"
    const val COUPONS = "Coupons"
    const val BIRTHDAY = "Birthday"
    const val EXCHANGE = "Exchange"
    const val IN_STORE_PURCHASES = "In-Store Purchases"
    const val HISTORY = "History"
    const val REWARD_WON = "Reward Won"

    // Treatment Filter Status type
    const val NEW = 1
    /**
     * Status numbers are not in order (NEW 1, EXCHANGED 3, REDEEMED 4), so always compare against
     * the named constant, never against a position.
     */
    const val REDEEMED = 4
    const val EXCHANGED = 3

    // Mall Outlet Error
    const val ERROR_REDEEMING = 428
    const val NO_MORE_DATA = 418

    const val ERROR_OUTLET = 429

    const val ERROR_FULLY_REDEEMED = 437

    const val ERROR_FULLY_EXCHANGED = 438

    // Birthday Page
    const val TRANSACTIONS = "Transactions"
    const val REDEEM = "Redeemed"

    //Default value
    const val DEFAULT_DATE = "01 Jan 0001"
    const val DEFAULT_BIRTHDAY_EN = "01/01/0001"
    const val DEFAULT_BIRTHDAY_CH = "0001年 01月 01日"

    // PageSize
    const val PAGE_SIZE = 10

    // Pagination start page index
    const val START_PAGE_INDEX = 1

    // Setting Value
    const val SINGAPORE_CODE = "+65"
    const val MALAYSIA_CODE = "+60"
    /**
     * The dial codes differ in length, from "+60" up to "+1671", so code that parses a number must
     * not assume a fixed prefix size.
     */
    const val GUAM_CODE = "+1671"
    const val HONGKONG_CODE = "+852"
    const val THAILAND_CODE = "+66"
    const val TAIWAN_CODE = "+886"
    const val MACAU_CODE = "+853"

    // Firebase Cloud Message
    const val CHANNEL_NAME = "Shop Channel"
    const val HAPPENING_EVENT_TYPE = 2
    const val PAST_HAPPENING_EVENT_TYPE = 3
    /**
     * These vars are shared mutable state in a singleton object. They are not saved, so they
     * return to their initial values when the process restarts.
     */
    var SHOW_GALBEVEX_ANIMATION: Boolean = false

    var IS_NOT_SHOW_BIRTHDAY_DIALOG: Boolean = true
    var IS_NOT_SHOW_BANNER_POPUP: Boolean = true
    /**
     * Created once when the object first loads. Assigning a new instance replaces it for every
     * reader.
     */
    var FIREBASE_DATABASE = FirebaseMasterData()

    const val NOTIFICATION_GROUP = "com.belvitec.donki.NOTIFICATIONS"

    // Membership
    const val BRONZE = "BRONZE"

    // Currency code
    const val SGD = "SGD"
    /**
     * Each zero label is the code, one space, then "0.00". USD has no zero label here.
     */
    const val SGD_ZERO = "SGD 0.00"
    const val MOP = "MOP"
    const val MOP_ZERO = "MOP 0.00"
    const val THB = "THB"
    const val THB_ZERO = "THB 0.00"
    const val NTD = "NTD"
    const val NTD_ZERO = "NTD 0.00"
    const val USD = "USD"
    const val RM = "RM"
    const val RM_ZERO = "RM 0.00"
    const val HKD = "HKD"
    const val HKD_ZERO = "HKD 0.00"
    const val VERIFY_EMAIL_CODE = 4002
    const val VERIFY_SET_PASSWORD =4003

    // Zero Eligible Birthdays Count
    const val EXPIRING_SOON_DELIGHT = 5
    const val EXPIRING_SOON_WALLET = 6
    const val EXPIRING_SOON_WALLET_HISTORY = 7
    const val EXPIRED_DELIGHT = 8
    const val EXPIRED_WALLET = 9
    const val EXPIRED_REWARDS = 10
    const val EXPIRED_BIRTHDAY = 11
    const val FULLY_REDEEMED_WALLET = 12
    const val FULLY_EXCHANGED_COUPONS = 13

    // Active reward
    const val ACTIVE_REWARD = 3


    const val BIRTHDAY_ID = 4
    const val SPECIAL_ID = 3

}
