/*
 * Plain question-and-answer pair of non-null strings, with data-class equality and copy.
 */
package com.belvitec.data.delegate.model.sample

data class Faq(val question: String, val answer: String)
