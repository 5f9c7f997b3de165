/*
 * Shows a paged list of wallet entries. onCreate builds the list and click handlers, then each
 * onStart requests the first page of ten when online or shows a network error toast otherwise.
 * Scrolling near the end asks the view model for later pages. renderState applies each view state
 * to the progress dialog, the empty-state group and the adapter. Views are looked up once through
 * findCachedViewById and then kept by id.
 */
package com.belvitec.donki.features.screen.galbevex.wallet;

import a.e_2;
import a.f_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitec.domain.model.wallet.GetWalletIntent;
import com.belvitec.domain.viewstate.wallet.WalletViewState;
import com.belvitec.donki.R;
import com.belvitec.donki.base.BaseActivity;
import com.belvitec.donki.base.BaseViewModel;
import com.belvitec.donki.features.screen.galbevex.wallet.history.WalletHistoryActivity;
import com.belvitec.donki.features.screen.main.MainActivity;
import com.belvitec.donki.util.DimensionUtils;
import com.belvitec.donki.util.DividerItemDecoration;
import com.belvitec.donki.util.EndlessRecyclerViewScrollListener;
import com.belvitec.donki.util.analytics.Analytics;
import com.belvitec.donki.util.network.NetworkUtils;
import com.belvitec.donki.util.view.CustomErrorToast;
import com.belvitec.donki.util.view.ProgressDialog;

import java.util.HashMap;

public final class WalletActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Created in setupRecyclerView during onCreate; onStart and renderState call it without a null
     * check, so they rely on onCreate having run first.
     */
    private WalletRecyclerAdapter walletRecyclerAdapter;
    /**
     * Created on the first findCachedViewById call and keyed by the boxed view id.
     */
    private HashMap viewCache;

    // Lazily resolved dependencies from the DI container
    private final e_2 progressDialogLazy;
    private final e_2 analyticsLazy;
    private final e_2 customErrorToastLazy;

    public WalletActivity() {
        // All three providers get the same null scope and the same name argument, but each gets
        // its own parameter source from org.a.b.c.b_2.a().
        org.a.b.f.b_2 scope = null;
        a.e.a.a_2<org.a.b.c.a_2> progressDialogParameters = org.a.b.c.b_2.a();
        progressDialogLazy = f_2.a(new WalletActivity$ProgressDialogProvider(this, "", scope, progressDialogParameters));
        a.e.a.a_2<org.a.b.c.a_2> analyticsParameters = org.a.b.c.b_2.a();
        analyticsLazy = f_2.a(new WalletActivity$AnalyticsProvider(this, "", scope, analyticsParameters));
        a.e.a.a_2<org.a.b.c.a_2> customErrorToastParameters = org.a.b.c.b_2.a();
        customErrorToastLazy = f_2.a(new WalletActivity$CustomErrorToastProvider(this, "", scope, customErrorToastParameters));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return viewModelOf();
    }

    /**
     * ViewModelProviders returns the same WalletViewModel for this activity on every call, so
     * getBaseViewModel and the casts of getViewModel share one instance.
     */
    public WalletViewModel viewModelOf() {
        return ViewModelProviders.of(this).get(WalletViewModel.class);
    }

    @Override
    public void renderState(Object viewState) {
        // Casts the generic state; any state that is not a WalletViewState throws
        // ClassCastException here.
        renderState((WalletViewState) viewState);
    }

    public void renderState(WalletViewState viewState) {
        // While loading, only the dialog is shown; the error, lists and clear flag of that state
        // are not applied.
        if (viewState.isLoading()) {
            getProgressDialog().show(this);
        } else {
            getProgressDialog().hide();

            Throwable error = viewState.getError();
            if (error != null) {
                // Errors are only printed to the stack trace and never shown on screen.
                error.printStackTrace();
            }

            // The empty group appears only when the state has no wallets and the adapter is empty
            // too. For example, if a later page comes back empty while ten rows are shown, neither
            // branch runs and the rows stay visible.
            if (viewState.getWallets().isEmpty() && walletRecyclerAdapter.getItems().size() == 0) {
                findCachedViewById(R.id.rvRewardsDWallet).setVisibility(View.GONE);
                findCachedViewById(R.id.gpEmpty).setVisibility(View.VISIBLE);
            } else if (!viewState.getWallets().isEmpty()) {
                d.a.a_2.a(viewState.getWallets().toString());
                findCachedViewById(R.id.gpEmpty).setVisibility(View.GONE);
                walletRecyclerAdapter.submitItems(viewState.getWallets());
                findCachedViewById(R.id.rvRewardsDWallet).setVisibility(View.VISIBLE);
            }

            if (!viewState.getWalletRanges().isEmpty()) {
                // Ranges are submitted after the items of the same state.
                walletRecyclerAdapter.submitItemRanges(viewState.getWalletRanges());
            }

            // Runs last, so when clearHistory is set, items submitted by this same state are
            // cleared right after being added.
            if (viewState.getClearHistory()) {
                walletRecyclerAdapter.clearItems();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including when returning from the history or main screens, and each
        // time asks for items 1 to 10 again through process rather than loadMore.
        if (NetworkUtils.isNetworkConnected(this)) {
            walletRecyclerAdapter.itemRanges();
            ((WalletViewModel) getViewModel()).process(new GetWalletIntent(1, 10));
        } else {
            getCustomErrorToast().showError(
                    this,
                    getResources().getString(R.string.message_network_error)
            );

            // Offline only hides the empty group; the list keeps whatever visibility it had.
            findCachedViewById(R.id.gpEmpty).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAnalytics().trackScreen(this, "rewardsDwallet", WalletActivity.class.getSimpleName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupRecyclerView();
        setupClickListeners();
    }

    private void setupRecyclerView() {
        Context context = this;
        RecyclerView rvRewardsDWallet = (RecyclerView) findCachedViewById(R.id.rvRewardsDWallet);
        // Rows are separated by 8 dp, converted to pixels for this context's display.
        rvRewardsDWallet.addItemDecoration(new DividerItemDecoration(RecyclerView.VERTICAL, DimensionUtils.dp(8, context), false));
        rvRewardsDWallet.setHasFixedSize(true);
        rvRewardsDWallet.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvRewardsDWallet.setLayoutManager(layoutManager);
        walletRecyclerAdapter = new WalletRecyclerAdapter();
        rvRewardsDWallet.setAdapter(walletRecyclerAdapter);

        // Later pages go through loadMore. With ten items per page, page 2 starts at item 11 and
        // page 3 at item 21; page 1 would give 1, matching the request in onStart.
        EndlessRecyclerViewScrollListener endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Pages hold 10 items; request starting at the first item of the page
                ((WalletViewModel) getViewModel()).loadMore(new GetWalletIntent(page * 10 - 9, 10));
            }
        };
        rvRewardsDWallet.addOnScrollListener(endlessScrollListener);
    }

    private void setupClickListeners() {
        findCachedViewById(R.id.ivBack).setOnClickListener(view -> finish());
        // The history and checkout buttons start other screens without finishing this one.
        findCachedViewById(R.id.ivHistory).setOnClickListener(view -> WalletHistoryActivity.Companion.start(WalletActivity.this));
        findCachedViewById(R.id.tvCheckout).setOnClickListener(view ->
                MainActivity.Companion.start(WalletActivity.this, false, 1)
        );
    }

    private ProgressDialog getProgressDialog() {
        // Each getter casts the held object to its type on every call.
        return (ProgressDialog) progressDialogLazy.getValue();
    }

    private Analytics getAnalytics() {
        return (Analytics) analyticsLazy.getValue();
    }

    private CustomErrorToast getCustomErrorToast() {
        return (CustomErrorToast) customErrorToastLazy.getValue();
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null lookup result is stored but treated as a miss, so a missing view is searched for
        // again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The argument is ignored; the static Companion field is created through this constructor
         * with null.
         */
        public Companion(a.e.b.g marker) {
            this();
        }

        /**
         * Starts WalletActivity with an explicit intent that carries no extras.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, WalletActivity.class));
        }
    }
}
