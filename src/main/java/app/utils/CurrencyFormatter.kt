/*
 * Formats money amounts and plain counts as display strings for one membership country chosen at
 * construction. Each formatting call compares countryType against MembershipCountryType values to
 * pick a currency label, with SGD as the fallback. It then builds DecimalFormat instances for that
 * label on every call. getCurrencyCode repeats the same country-to-label mapping, so a label added
 * or changed in one method has to be changed in the others to stay consistent.
 */
package app.utils

import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import java.text.DecimalFormat

/**
 * countryType is compared against MembershipCountryType.value, not the enum itself. Any int that
 * matches no branch, including unknown or future values, is treated as SGD.
 */
class CurrencyFormatter(private val countryType: Int) {
    /**
     * Returns the amount with the country's currency label and two fraction digits. Grouping and
     * decimal symbols come from the default locale, because the DecimalFormat(String) constructor
     * uses them. Rounding is DecimalFormat's default half-even.
     */
    fun formatAmount(amount: Double?): String {
        return when {
            countryType == MembershipCountryType.HONGKONG.value -> {
                val currency = "HKD"
                // For example, 1234567.891 becomes "HKD 1,234,567.89" in a locale that uses comma
                // grouping. The grouping size is 3, taken from the last separator in the pattern.
                val formatter = DecimalFormat("$currency #,###,##0.00")
                val formatterNeg = DecimalFormat("-$currency #,###,##0.00")
                // A null amount is shown as zero, for example "HKD 0.00", rather than as an empty
                // string.
                if (amount == null) {
                    formatter.format(0.0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        // A negative amount is formatted as its absolute value through the pattern
                        // with a leading minus, so -5.5 becomes "-HKD 5.50" with the sign in front
                        // of the label.
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.THAILAND.value -> {
                val currency = "THB"
                val formatter = DecimalFormat("$currency #,###,##0.00")
                val formatterNeg = DecimalFormat("-$currency #,###,##0.00")
                if (amount == null) {
                    formatter.format(0.0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.GUAM.value -> {
                val currency = "USD"
                val formatter = DecimalFormat("$currency #,###,##0.00")
                val formatterNeg = DecimalFormat("-$currency #,###,##0.00")
                if (amount == null) {
                    formatter.format(0.0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.TAIWAN.value -> {
                val currency = "NTD"
                val formatter = DecimalFormat("$currency #,###,##0.00")
                val formatterNeg = DecimalFormat("-$currency #,###,##0.00")
                if (amount == null) {
                    formatter.format(0.0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.MALAYSIA.value -> {
                val currency = "RM"
                val formatter = DecimalFormat("$currency #,###,##0.00")
                val formatterNeg = DecimalFormat("-$currency #,###,##0.00")
                if (amount == null) {
                    formatter.format(0.0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.MACAU.value -> {
                val currency = "MOP"
                val formatter = DecimalFormat("$currency #,###,##0.00")
                val formatterNeg = DecimalFormat("-$currency #,###,##0.00")
                if (amount == null) {
                    formatter.format(0.0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            else -> {
                // The default branch catches every countryType not listed above.
                val currency = "SGD"
                val formatter = DecimalFormat("$currency #,###,##0.00")
                val formatterNeg = DecimalFormat("-$currency #,###,##0.00")
                if (amount == null) {
                    formatter.format(0.0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
        }
    }

    /**
     * Works the same way as formatAmount but without fraction digits. For example, -1500 under
     * MALAYSIA becomes "-RM 1,500", and null becomes "RM 0".
     */
    fun formatInteger(amount: Int?): String {
        return when {
            countryType == MembershipCountryType.HONGKONG.value -> {
                val currency = "HKD"
                val formatter = DecimalFormat("$currency #,###,##0")
                val formatterNeg = DecimalFormat("-$currency #,###,##0")
                if (amount == null) {
                    formatter.format(0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.THAILAND.value -> {
                val currency = "THB"
                val formatter = DecimalFormat("$currency #,###,##0")
                val formatterNeg = DecimalFormat("-$currency #,###,##0")
                if (amount == null) {
                    formatter.format(0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.TAIWAN.value -> {
                val currency = "NTD"
                val formatter = DecimalFormat("$currency #,###,##0")
                val formatterNeg = DecimalFormat("-$currency #,###,##0")
                if (amount == null) {
                    formatter.format(0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.MALAYSIA.value -> {
                val currency = "RM"
                val formatter = DecimalFormat("$currency #,###,##0")
                val formatterNeg = DecimalFormat("-$currency #,###,##0")
                if (amount == null) {
                    formatter.format(0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            countryType == MembershipCountryType.MACAU.value -> {
                val currency = "MOP"
                val formatter = DecimalFormat("$currency #,###,##0")
                val formatterNeg = DecimalFormat("-$currency #,###,##0")
                if (amount == null) {
                    formatter.format(0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            // GUAM is checked last here and third in formatAmount. The order does not change the
            // result, because each branch tests a different value.
            countryType == MembershipCountryType.GUAM.value -> {
                val currency = "USD"
                val formatter = DecimalFormat("$currency #,###,##0")
                val formatterNeg = DecimalFormat("-$currency #,###,##0")
                if (amount == null) {
                    formatter.format(0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
            else -> {
                val currency = "SGD"
                val formatter = DecimalFormat("$currency #,###,##0")
                val formatterNeg = DecimalFormat("-$currency #,###,##0")
                if (amount == null) {
                    formatter.format(0)
                } else {
                    if (amount >= 0) {
                        formatter.format(amount)
                    } else {
                        formatterNeg.format(Math.abs(amount))
                    }
                }
            }
        }
    }

    /**
     * Unlike the other formatters, it adds no currency label and does not depend on countryType.
     * For example, 1234567 becomes "1,234,567", and null becomes the literal "0".
     */
    fun formatCount(amount: Int?): String {
        val formatter = DecimalFormat("#,###,###")
        return if (amount == null) {
            "0"
        } else {
            formatter.format(amount)
        }
    }

    /**
     * Returns only the label used as the prefix in formatAmount and formatInteger. NTD and RM are
     * returned as they stand.
     */
    fun getCurrencyCode(): String {
        return when {
            countryType == MembershipCountryType.HONGKONG.value -> {
                "HKD"
            }
            countryType == MembershipCountryType.THAILAND.value -> {
                "THB"
            }
            countryType == MembershipCountryType.TAIWAN.value -> {
                "NTD"
            }
            countryType == MembershipCountryType.MALAYSIA.value -> {
                "RM"
            }
            countryType == MembershipCountryType.MACAU.value -> {
                "MOP"
            }
            countryType == MembershipCountryType.GUAM.value -> {
                "USD"
            }
            else -> {
                "SGD"
            }
        }
    }
}
