package com.belvitec.data.delegate.model.response.profile.changelanguage

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * ResponseToken defaults to null, so callers must handle a missing token.
 */
data class ChangeLanguageResponse(

        val ResponseToken: String? = null

) : BaseResponse()
