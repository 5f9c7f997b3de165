/*
 * Defines the actions that drive the home screen state, each a reducer step from an old
 * GalbevexViewState to a new one. Loading actions set a flag and clear the matching error, result
 * actions clear the flag and store data, and error actions clear the flag and store the Throwable.
 * Home member and wallet loads keep separate flags and errors, so one never resets the other.
 */
package galbevex.state

import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.galbevex.HomeData
import com.belvitec.domain.model.galbevex.HomeMember

/**
 * Each action returns a new GalbevexViewState. copy keeps every field that the action does not name.
 */
sealed class GalbevexAction {
    /**
     * Must be pure: the result depends only on oldState and the action's own fields.
     */
    abstract fun reduce(oldState: GalbevexViewState): GalbevexViewState

    object LoadingHomeMemberAction : GalbevexAction() {
        override fun reduce(oldState: GalbevexViewState): GalbevexViewState {
            // Keeps the current member on screen while reloading but turns its animation flag off.
            return oldState.copy(
                loadingHomeMember = true,
                loadHomeMemberError = null,
                homeMember = oldState.homeMember?.copy(shouldStartSushiAnim = false)
            )
        }
    }

    data class HomeDataResult(
        val shouldStartSushiAnim: Boolean,
        val homeData: HomeData?
    ) :
        GalbevexAction() {
        override fun reduce(oldState: GalbevexViewState): GalbevexViewState {
            // A null homeData sets both homeMember and bannerList to null rather than keeping the
            // old values.
            return oldState.copy(
                loadingHomeMember = false,
                loadHomeMemberError = null,
                homeMember = homeData?.homeData?.copy(shouldStartSushiAnim = shouldStartSushiAnim),
                bannerList = homeData?.banners
            )
        }
    }

    data class HomeDataRefreshResult(
        val shouldStartSushiAnim: Boolean,
        val homeData: HomeData?
    ) :
        GalbevexAction() {
        /**
         * Reduces exactly as HomeDataResult does.
         */
        override fun reduce(oldState: GalbevexViewState): GalbevexViewState {
            return oldState.copy(
                loadingHomeMember = false,
                loadHomeMemberError = null,
                homeMember = homeData?.homeData?.copy(shouldStartSushiAnim = shouldStartSushiAnim),
                bannerList = homeData?.banners
            )
        }
    }

    data class LoadHomeDataError(
        val error: Throwable?
    ) : GalbevexAction() {
        override fun reduce(oldState: GalbevexViewState): GalbevexViewState {
            // The old member and bannerList stay, with the member's animation flag forced off.
            return oldState.copy(
                loadingHomeMember = false,
                loadHomeMemberError = error,
                homeMember = oldState.homeMember?.copy(shouldStartSushiAnim = false)
            )
        }
    }


    object LoadingWalletsAction : GalbevexAction() {
        override fun reduce(oldState: GalbevexViewState): GalbevexViewState {
            return oldState.copy(loadingWallets = true, loadWalletsError = null)
        }
    }

    data class WalletsResult(
        val wallets: List<Any?>
    ) :
        GalbevexAction() {
        override fun reduce(oldState: GalbevexViewState): GalbevexViewState {
            return oldState.copy(loadingWallets = false, loadWalletsError = null, wallets = wallets)
        }
    }

    data class LoadWalletsError(
        val error: Throwable?
    ) :
        GalbevexAction() {
        override fun reduce(oldState: GalbevexViewState): GalbevexViewState {
            // Old wallets stay in place, so the last good list still shows beside the error.
            return oldState.copy(loadingWallets = false, loadWalletsError = error)
        }
    }

    data class UserResult(
        val user: User?, val homeMember: HomeMember?
    ) : GalbevexAction() {
        override fun reduce(oldState: GalbevexViewState): GalbevexViewState {
            // Stores the whole action as userResult and replaces homeMember, leaving loading flags
            // and errors untouched.
            return oldState.copy(userResult = this, homeMember = homeMember)
        }
    }

}
