/*
 * Immutable view state for a recipe list: loading, error, no-more-data and no-data flags, the
 * recipes to show and an additional batch. Equals, hashCode and toString are written out over all
 * six fields.
 */
package app.presentation.state

import com.belvitec.domain.model.discover.Recipe

/**
 * Recipe lists hold Recipe, so list equality and hashing rely on each element's own equals and
 * hashCode.
 */
class RecipesViewState(
        val showLoading: Boolean =  false,
        val showError: Throwable? = null,
        val noMoreData: Boolean= false,
        val noDataInRecipes : Boolean = false,
        val showRecipes: List<Recipe>  = emptyList(),
        val moreRecipe: List<Recipe> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipesViewState) return false

        if (showLoading != other.showLoading) return false
        if (showError != other.showError) return false
        if (noMoreData != other.noMoreData) return false
        if (noDataInRecipes != other.noDataInRecipes) return false
        if (showRecipes != other.showRecipes) return false
        if (moreRecipe != other.moreRecipe) return false

        return true
    }

    /**
     * Folds fields in the same order that equals checks them. With defaults the running values are
     * 1237, 38347, 1189994, 36891051, 1143622582, then the last step wraps past Int to 1092561675.
     */
    override fun hashCode(): Int {
        var result = showLoading.hashCode()
        result = 31 * result + (showError?.hashCode() ?: 0)
        result = 31 * result + noMoreData.hashCode()
        result = 31 * result + noDataInRecipes.hashCode()
        result = 31 * result + showRecipes.hashCode()
        result = 31 * result + moreRecipe.hashCode()
        return result
    }

    /**
     * Prints both full lists, so the string grows with the number of recipes and includes each
     * Recipe's own toString.
     */
    override fun toString(): String {
        return "RecipesViewState(" +
                "showLoading=$showLoading, " +
                "showError=$showError, " +
                "noMoreData=$noMoreData, " +
                "noDataInRecipes=$noDataInRecipes, " +
                "showRecipes=$showRecipes, " +
                "moreRecipe=$moreRecipe" +
                ")"
    }
}
