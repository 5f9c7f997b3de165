/*
 * Shows a paged wallet history list and turns each WalletHistoryState from the view model into
 * screen changes. onCreate builds the RecyclerView, its adapter, the scroll listener and the back
 * button. onStart asks for the first page, and scrolling near the end asks for later pages.
 * renderState then toggles the progress dialog, switches between the list and the empty group, and
 * replaces or appends adapter items. Views are looked up through findCachedViewById, which keeps
 * one entry per id.
 */
package com.belvitec.donki.features.screen.galbevex.wallet.history;

import a.e.b.j;
import a.e.b.n;
import a.e.b.p;
import a.e_2;
import a.f_2;
import a.g.f;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.u;
import androidx.lifecycle.w;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitec.domain.model.wallet.GetWalletIntent;
import com.belvitec.domain.state.wallet.WalletHistoryState;
import com.belvitec.donki.AppIds;
import com.belvitec.donki.R;
import com.belvitec.donki.base.BaseActivity;
import com.belvitec.donki.base.BaseViewModel;
import com.belvitec.donki.util.DimensionUtils;
import com.belvitec.donki.util.EndlessRecyclerViewScrollListener;
import com.belvitec.donki.util.SpacingItemDecoration;
import com.belvitec.donki.util.analytics.Analytics;
import com.belvitec.donki.util.view.ProgressDialog;

import java.util.HashMap;

public final class WalletHistoryActivity extends BaseActivity {
    /**
     * Index 0 describes progressDialog and index 1 describes analytics. The getters read these
     * entries, but only the value from the matching delegate is returned.
     */
    static final f[] delegatedProperties = {
            (f) p.a(new n(p.a(WalletHistoryActivity.class), "progressDialog",
                    "getProgressDialog()Lcom/belvitec/donki/util/view/ProgressDialog;")),
            (f) p.a(new n(p.a(WalletHistoryActivity.class), "analytics",
                    "getAnalytics()Lcom/belvitec/donki/util/analytics/Analytics;"))};
    public static final Companion companion = new Companion(null);
    /**
     * Assigned only in setupRecyclerView, which runs from onCreate. If renderState reaches the
     * adapter while it is still null, j.b is called and then throw null raises a
     * NullPointerException.
     */
    private WalletRecyclerAdapter walletAdapter;
    private HashMap viewCache;
    /**
     * The dialog is obtained through ProgressDialogProvider and read in getProgressDialog.
     */
    private final e_2 progressDialog$delegate = f_2.a(new ProgressDialogProvider(this, "", null, org.a.b.c.b_2.a()));
    private final e_2 analytics$delegate;

    public WalletHistoryActivity() {
        this.analytics$delegate = f_2.a(new AnalyticsProvider(this, "", null, org.a.b.c.b_2.a()));
    }

    /**
     * Static accessor so the anonymous scroll listener can reach the view model through
     * getViewModelInstance.
     */
    public static final WalletHistoryViewModel viewModelOf(WalletHistoryActivity walletHistoryActivity) {
        return (WalletHistoryViewModel) walletHistoryActivity.getViewModelInstance();
    }

    @Override
    public void renderState(Object viewState) {
        // The cast means any state that is not a WalletHistoryState raises ClassCastException.
        renderState((WalletHistoryState) viewState);
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return getViewModel();
    }

    public WalletHistoryViewModel getViewModel() {
        // Asks w.a(this) for a WalletHistoryViewModel. The result is passed to j.a with a label,
        // then cast from u.
        u viewModel = w.a(this).a(WalletHistoryViewModel.class);
        j.a((Object) viewModel, "ViewModelProviders.of(th…oryViewModel::class.java)");
        return (WalletHistoryViewModel) viewModel;
    }

    public void renderState(WalletHistoryState walletHistoryState) {
        j.b(walletHistoryState, "viewState");
        // The dialog is shown for every loading state and dismissed for every other state.
        if (walletHistoryState.isLoading()) {
            getProgressDialog().show(this);
        } else {
            getProgressDialog().dismiss();
        }
        // Errors are only printed; the screen shows nothing for them.
        if (walletHistoryState.getError() != null) {
            Throwable error = walletHistoryState.getError();
            if (error != null) {
                error.printStackTrace();
            }
        }
        // The empty view is only shown when neither the new state nor the adapter hold any entries
        boolean showEmpty = false;
        // The empty group appears only when both lists are empty. For example, an empty state with
        // an adapter holding 12 rows leaves showEmpty false.
        if (walletHistoryState.getWalletItems().isEmpty()) {
            WalletRecyclerAdapter walletRecyclerAdapter = this.walletAdapter;
            if (walletRecyclerAdapter == null) {
                j.b("walletRecyclerAdapter");
                throw null;
            }
            showEmpty = walletRecyclerAdapter.getItems().size() == 0;
        }
        if (showEmpty) {
            RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(AppIds.ViewIds.rvRewardsDWallet);
            j.a((Object) recyclerView2, "rvRewardsDWallet");
            recyclerView2.setVisibility(8);
            Group group2 = (Group) findCachedViewById(AppIds.ViewIds.gpEmpty);
            j.a((Object) group2, "gpEmpty");
            group2.setVisibility(0);
        } else if (!walletHistoryState.getWalletItems().isEmpty()) {
            // Passes the string form of the first-page list to d.a.a_2.a before the items are
            // shown.
            d.a.a_2.a(walletHistoryState.getWalletItems().toString());
            Group group = (Group) findCachedViewById(AppIds.ViewIds.gpEmpty);
            j.a((Object) group, "gpEmpty");
            group.setVisibility(8);
            WalletRecyclerAdapter walletRecyclerAdapter2 = this.walletAdapter;
            if (walletRecyclerAdapter2 == null) {
                j.b("walletRecyclerAdapter");
                throw null;
            } else {
                // Hands the first-page list to setItems, then makes the list visible.
                walletRecyclerAdapter2.setItems(walletHistoryState.getWalletItems());
                RecyclerView recyclerView = (RecyclerView) findCachedViewById(AppIds.ViewIds.rvRewardsDWallet);
                j.a((Object) recyclerView, "rvRewardsDWallet");
                recyclerView.setVisibility(0);
            }
        }
        // Checked separately from the first-page list, so a single state can both set items and
        // append a next page.
        if (!walletHistoryState.getNextPageItems().isEmpty()) {
            WalletRecyclerAdapter walletRecyclerAdapter3 = this.walletAdapter;
            if (walletRecyclerAdapter3 != null) {
                walletRecyclerAdapter3.addItems(walletHistoryState.getNextPageItems());
            } else {
                j.b("walletRecyclerAdapter");
                throw null;
            }
        }
        // Tells the adapter that no further pages will be loaded.
        if (walletHistoryState.isLoadMoreComplete()) {
            WalletRecyclerAdapter walletRecyclerAdapter4 = this.walletAdapter;
            if (walletRecyclerAdapter4 != null) {
                walletRecyclerAdapter4.stopLoadMore();
            } else {
                j.b("walletRecyclerAdapter");
                throw null;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((WalletHistoryViewModel) getViewModelInstance()).loadWallet(new GetWalletIntent(1, 10));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen logs another view.
        getAnalytics().logScreenView(this, "rewardsDwalletHistory", WalletHistoryActivity.class.getSimpleName());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both setup steps look views up by id, so they run after super.onCreate.
        setupRecyclerView();
        setupBackButton();
    }

    private final void setupRecyclerView() {
        Context context = this;
        ((RecyclerView) findCachedViewById(AppIds.ViewIds.rvRewardsDWallet)).a(new SpacingItemDecoration(1, DimensionUtils.dpToPx(8, context), false));
        ((RecyclerView) findCachedViewById(AppIds.ViewIds.rvRewardsDWallet)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(AppIds.ViewIds.rvRewardsDWallet);
        j.a((Object) recyclerView, "rvRewardsDWallet");
        recyclerView.setNestedScrollingEnabled(false);
        // Vertical layout, not reversed. The scroll listener is built on this same manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1, false);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(AppIds.ViewIds.rvRewardsDWallet);
        j.a((Object) recyclerView2, "rvRewardsDWallet");
        recyclerView2.setLayoutManager(linearLayoutManager);
        this.walletAdapter = new WalletRecyclerAdapter();
        this.walletAdapter = new WalletRecyclerAdapter();
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(AppIds.ViewIds.rvRewardsDWallet);
        j.a((Object) recyclerView3, "rvRewardsDWallet");
        WalletRecyclerAdapter walletRecyclerAdapter = this.walletAdapter;
        if (walletRecyclerAdapter != null) {
            recyclerView3.setAdapter(walletRecyclerAdapter);
            // Requests the next page of 10 entries when the list nears its end
            EndlessRecyclerViewScrollListener recyclerViewScroll = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // The start index is page * 10 - 9, so page 2 asks from 11 and page 3 asks
                    // from 21, each with 10 entries.
                    WalletHistoryActivity.viewModelOf(WalletHistoryActivity.this).loadMoreWallet(new GetWalletIntent(page * 10 - 9, 10));
                }
            };
            ((RecyclerView) findCachedViewById(AppIds.ViewIds.rvRewardsDWallet)).a(recyclerViewScroll);
        } else {
            j.b("walletRecyclerAdapter");
            throw null;
        }
    }

    private final void setupBackButton() {
        ((ImageView) findCachedViewById(AppIds.ViewIds.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Closes this screen and returns to the one below it.
                WalletHistoryActivity.this.finish();
            }
        });
    }

    private final ProgressDialog getProgressDialog() {
        e_2 lazy = this.progressDialog$delegate;
        f property = delegatedProperties[0];
        // Returns the ProgressDialog that ProgressDialogProvider.invoke() resolved.
        return (ProgressDialog) lazy.getValue();
    }

    private final Analytics getAnalytics() {
        e_2 lazy = this.analytics$delegate;
        f property = delegatedProperties[1];
        // Returns the Analytics that AnalyticsProvider.invoke() resolved.
        return (Analytics) lazy.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet_history;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored; the static field is created with null.
         */
        public Companion(a.e.b.g marker) {
            this();
        }

        public final void start(Context context) {
            j.b(context, "context");
            // Launches this screen with a plain Intent that carries no extras.
            context.startActivity(new Intent(context, WalletHistoryActivity.class));
        }
    }

    @Override
    public View findCachedViewById(int i2) {
        // The map is created on first use, so views are cached from the first lookup onward.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        // findViewById results are stored even when null. Because get then returns null again, an
        // id that is not in the layout is looked up on every call.
        if (view == null) {
            view = findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }
}
