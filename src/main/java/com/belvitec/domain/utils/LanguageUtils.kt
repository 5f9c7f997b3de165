/*
 * Tracks the user's chosen language and its text bundle, reading the saved language id and the
 * language contents from PreferenceManager. Both construction and update() map the id to a
 * LanguageType and pick the current content. update() first writes the id back to preferences. One
 * field per language caches that language's bundle, so getLanguage can return any of them without
 * changing the current choice. Macau has no bundle of its own and reuses the tw content.
 */
package com.belvitec.domain.utils

import com.belvitec.domain.model.profile.editprofile.LanguageContent
import com.belvitec.domain.model.profile.editprofile.LanguageType

import app.datasource.PreferenceManager

/**
 * All fields are assigned only in init and update. Contents saved to preferences later are not
 * seen here until update runs.
 */
class LanguageUtils constructor(private val preferenceManager: PreferenceManager) {

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getCurrentLanguage() below.
     */
    @get:JvmName("currentLanguageValue")
    var currentLanguage: LanguageType
    @get:JvmName("currentLanguageContentValue")
    var currentLanguageContent: LanguageContent
    var englishLanguageContent: LanguageContent
    var chineseLanguageContent: LanguageContent
    var thailandLanguageContent: LanguageContent
    var taiwanLanguageContent: LanguageContent
    var malaysiaLanguageContent: LanguageContent
    var macauLanguageContent: LanguageContent

    init {
        // An id that matches no LanguageType value ends in the else branch: the language becomes
        // UNSELECTED but the text is English.
        when (preferenceManager.languageId) {
            LanguageType.CHINESE.value -> {
                currentLanguage = LanguageType.CHINESE
                currentLanguageContent = preferenceManager.languageContents.cn
            }

            LanguageType.THAILAND.value -> {
                currentLanguage = LanguageType.THAILAND
                currentLanguageContent = preferenceManager.languageContents.th
            }

            LanguageType.ENGLISH.value -> {
                currentLanguage = LanguageType.ENGLISH
                currentLanguageContent = preferenceManager.languageContents.en
            }

            LanguageType.TAIWAN.value -> {
                currentLanguage = LanguageType.TAIWAN
                currentLanguageContent = preferenceManager.languageContents.tw
            }

            LanguageType.MALAYSIA.value -> {
                currentLanguage = LanguageType.MALAYSIA
                currentLanguageContent = preferenceManager.languageContents.my
            }

            // Macau has no content of its own and shows the Taiwan bundle.
            LanguageType.MACAU.value -> {
                currentLanguage = LanguageType.MACAU
                currentLanguageContent = preferenceManager.languageContents.tw
            }

            else -> {
                currentLanguage = LanguageType.UNSELECTED
                currentLanguageContent = preferenceManager.languageContents.en
            }
        }
        // These run after the when, whatever branch was taken, so every cached bundle is filled
        // before construction ends.
        englishLanguageContent = preferenceManager.languageContents.en
        chineseLanguageContent = preferenceManager.languageContents.cn
        thailandLanguageContent = preferenceManager.languageContents.th
        taiwanLanguageContent = preferenceManager.languageContents.tw
        malaysiaLanguageContent = preferenceManager.languageContents.my
        macauLanguageContent = preferenceManager.languageContents.tw // based on taiwan
    }

    /**
     * ENGLISH, UNSELECTED and any unknown id all fall to englishLanguageContent through else. This
     * only reads the cache and leaves currentLanguage unchanged.
     */
    fun getLanguage(languageValue: Int) = when (languageValue) {
        LanguageType.CHINESE.value -> chineseLanguageContent
        LanguageType.THAILAND.value -> thailandLanguageContent
        LanguageType.TAIWAN.value -> taiwanLanguageContent
        LanguageType.MALAYSIA.value -> malaysiaLanguageContent
        LanguageType.MACAU.value -> macauLanguageContent
        else -> englishLanguageContent
    }

    /**
     * The id is stored first, then read back through preferenceManager.languageId. The branch
     * therefore depends on what the preference returns, not directly on the argument.
     */
    fun update(languageId: Int) {
        preferenceManager.languageId = languageId
        when (preferenceManager.languageId) {
            LanguageType.ENGLISH.value -> {
                currentLanguage = LanguageType.ENGLISH
                currentLanguageContent = preferenceManager.languageContents.en
            }

            LanguageType.THAILAND.value -> {
                currentLanguage = LanguageType.THAILAND
                currentLanguageContent = preferenceManager.languageContents.th
            }

            LanguageType.CHINESE.value -> {
                currentLanguage = LanguageType.CHINESE
                currentLanguageContent = preferenceManager.languageContents.cn
            }

            LanguageType.TAIWAN.value -> {
                currentLanguage = LanguageType.TAIWAN
                currentLanguageContent = preferenceManager.languageContents.tw
            }

            LanguageType.MALAYSIA.value -> {
                currentLanguage = LanguageType.MALAYSIA
                currentLanguageContent = preferenceManager.languageContents.my
            }

            LanguageType.MACAU.value -> {
                currentLanguage = LanguageType.MACAU
                currentLanguageContent = preferenceManager.languageContents.tw
            }

            else -> {
                currentLanguage = LanguageType.UNSELECTED
                currentLanguageContent = preferenceManager.languageContents.en
            }
        }
        // Reloads all cached bundles, so language contents saved after construction are picked up
        // here.
        englishLanguageContent = preferenceManager.languageContents.en
        chineseLanguageContent = preferenceManager.languageContents.cn
        thailandLanguageContent = preferenceManager.languageContents.th
        taiwanLanguageContent = preferenceManager.languageContents.tw
        malaysiaLanguageContent = preferenceManager.languageContents.my
        macauLanguageContent = preferenceManager.languageContents.tw // based on taiwan
    }

    /**
     * Gives the same value as the property, reached through the renamed getter.
     */
    fun getCurrentLanguage() = currentLanguage

    fun getCurrentLanguageContent() = currentLanguageContent
}
