/*
 * Gson envelope for the recipes list: the BaseResponse fields plus a Responsedata list of
 * RecipeData, which is null when absent.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetRecipeResponse(
    @SerializedName("Responsedata") val responsedata: List<RecipeData>? = null
) : BaseResponse()
