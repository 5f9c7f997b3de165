/*
 * Holds exactly one LanguageContent for each of five fixed keys, all required.
 */
package com.belvitec.domain.model.profile.editprofile

class LanguageContents(
    val en: LanguageContent,
    val cn: LanguageContent,
    val th: LanguageContent,
    val tw: LanguageContent,
    val my: LanguageContent,
)
