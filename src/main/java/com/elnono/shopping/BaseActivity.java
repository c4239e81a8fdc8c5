/*
 * A base class for the app's screens that keeps their toolbar, the cart and notification menu
 * items and an online flag, and handles the options menu the same way everywhere. setToolbar
 * installs the bar through setSupportActionBar, which hides the built-in title.
 * onCreateOptionsMenu inflates base_menu and keeps two of its items for subclasses to update.
 * onOptionsItemSelected opens the cart, search or wishlist screen. The hooks updateOnlineStatus
 * and onBottomSheetShown do nothing unless a subclass overrides them.
 */
package com.elnono.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.elnono.shopping.activity.SearchDialogActivity;
import com.elnono.shopping.analytics.MobikulApplication;
import com.elnono.shopping.dialog.AlertDialogHelper;
import com.elnono.shopping.service.GetHomepageDataService;
import com.elnono.shopping.session.LoginState;

/**
 * What every screen shares: the toolbar, the options menu with its cart and notification items,
 * the online state and the no-network message.
 */
public class BaseActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private MenuItem cartMenuItem;
    private MenuItem notificationMenuItem;
    /**
     * Starts as true and changes only through setOnline; isNetworkAvailable checks the device
     * itself and never touches this flag.
     */
    private boolean online = true;
    private MobikulApplication mobikulApplication;

    /** Starts loading the home page in the background. */
    public void setupBaseActivity() {
        // Each call sends another start request to GetHomepageDataService.
        startService(new Intent(this, GetHomepageDataService.class));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        // This goes through the override below, so a toolbar set here never shows the built-in
        // title.
        setSupportActionBar(toolbar);
    }

    /** The toolbar's layout shows the screen's title in its own view, so the bar shows no title of its own. */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public MenuItem getCartMenuItem() {
        return cartMenuItem;
    }

    public MenuItem getNotificationMenuItem() {
        return notificationMenuItem;
    }

    public void setMobikulApplication(MobikulApplication application) {
        mobikulApplication = application;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /** Screens that keep an online state refresh it here. */
    public void updateOnlineStatus() {
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null and counts as unavailable, and so does a network that
        // exists but isn't connected.
        return network != null && network.isConnected();
    }

    public void showNoNetwork(Activity activity) {
        new AlertDialogHelper().showRetryNetWorkPopUp(activity);
    }

    /** Called by a bottom sheet (the product's description) once it shows over this screen. */
    public void onBottomSheetShown() {
    }

    public void handleException(Exception e, Context context) {
        Log.e(context.getClass().getSimpleName(), "Failed to set up the screen", e);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_menu, menu);
        // Both items exist only once the menu has been created; until then their getters return
        // null.
        cartMenuItem = menu.findItem(R.id.action_cart);
        notificationMenuItem = menu.findItem(R.id.action_bell);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_cart) {
            startActivity(new Intent(this, Cart.class));
        } else if (id == R.id.search) {
            startActivity(new Intent(this, SearchDialogActivity.class));
        } else if (id == R.id.action_wishlist) {
            // Guests can't open the wishlist; they get a warning dialog instead.
            if (new LoginState(this).isLogin()) {
                startActivity(new Intent(this, MyWishlistActivity.class));
            } else {
                new AlertDialogHelper().showWarningWishlistPopUp(this, "", getString(R.string.guest_wishlist_msg));
            }
        } else {
            // Ids not handled here go to the superclass, and its answer is returned; handled ids
            // fall through to true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
