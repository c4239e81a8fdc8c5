/*
 * Runs the shop's home screen. Home-page JSON can arrive from launch extras, a local cache, a
 * local broadcast or a network call, and each path turns it into one shared HomeDataModel. That
 * model feeds the data binding, a timed banner pager, a brands row, a cart badge and a side
 * drawer. onCreate parses extras first and then builds the layout, and initializeConfiguration
 * wires the toolbar, home views, callback, refresh listener and drawer in an order where each step
 * uses fields the earlier ones set. onStart and onStop pair up to register the receiver and to
 * restart or cancel the banner timer.
 */
package com.elnono.shopping

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.GravityCompat
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatDelegate
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.elnono.shopping.activity.SearchDialogActivity
import com.elnono.shopping.activity.SubCategoryV3Theme
import com.elnono.shopping.analytics.MobikulApplication
import com.elnono.shopping.model.Brand
import com.elnono.shopping.storage.cache.HomepageCache
import com.elnono.shopping.databinding.HomeBinding
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.AppPreferences
import com.elnono.shopping.handlers.BottomNavigationHandler
import com.elnono.shopping.handlers.MainActivityHandler
import com.elnono.shopping.helper.Constants
import com.elnono.shopping.helper.DisplayUtils
import com.elnono.shopping.helper.DotIndicatorListener
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.lifecylclerObserver.MainActivityObserver
import com.elnono.shopping.model.home.HomeDataModel
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import com.elnono.shopping.session.LoginState
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask

class MainActivity : BaseActivity(), View.OnClickListener {

    private var bottomHome: ImageView? = null
    private var bottomCategory: ImageView? = null
    private var bottomNotification: ImageView? = null
    private var bottomAccount: ImageView? = null
    /**
     * Non-null only while a banner timer runs; onStop cancels it and sets it back to null so
     * onStart can tell whether to start a new one.
     */
    private var mTimer: Timer? = null
    /**
     * Index of the banner on screen. It is shared by every RemindTask run and not reset when the
     * timer restarts, so rotation resumes where it stopped.
     */
    private var mPage: Int = 0
    private var mPager: ViewPager? = null
    private var mToolbar: Toolbar? = null
    var mBinding: HomeBinding? = null
    private var mDrawerLayout: DrawerLayout? = null
    protected var mDrawerToggle: ActionBarDrawerToggle? = null
    var mCartIcon: MenuItem? = null
    private var mHandler: MainActivityHandler? = null
    private var mBottomNavigationHandler: BottomNavigationHandler? = null

    private var mRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Built by callBackInitialization and reused by every home-page request, from pull-to-refresh
     * and from updateHomeData, so it must exist before either can fire.
     */
    private var mCallback: Callback<HomeDataModel>? = null
    /**
     * Time of the last back press that showed the exit toast; zero at first, so the first press
     * always counts as more than 2000 ms after it.
     */
    private var mBackPressedTime: Long = 0

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts only reach a started
     * activity. Each broadcast first stops the spinner. A "data" extra replaces the shared model
     * and rebinds it, and an "update" extra set to true shows the spinner again.
     */
    private val mHomeDataReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mRefreshLayout?.setRefreshing(false)
            if (!isFinishing && intent != null && intent.hasExtra("data")) {
                mRefreshLayout?.setRefreshing(false)
                val obj = JSONObject(intent.getStringExtra("data"))
                val gson = Gson()
                mHomeDataModel = gson.fromJson(obj.toString(), HomeDataModel::class.java)
                mBinding?.setModel(mHomeDataModel)
                AppPreferences.setHomeUpdateFlag(this@MainActivity, false)
                // The same intent also goes through setDataFromExtras, which parses the JSON a
                // second time to post it on the EventBus, store the login and GDPR flags and
                // refresh the cart badge.
                setDataFromExtras(intent)
            } else if (!isFinishing && intent != null && intent.hasExtra("update") && (intent.getBooleanExtra("update", false))) {
                mRefreshLayout?.setRefreshing(true)
            }

        }
    }


    /**
     * Needs mToolbar from setToolbar and mHandler, because the toggle is built on the toolbar and
     * the handler receives the drawer once it is set up.
     */
    private fun setupDrawerLayout() {
        mDrawerLayout = mBinding?.drawer
        mDrawerLayout?.setDrawerShadow(R.drawable.toolbar_overflow, Gravity.LEFT)
        mDrawerLayout?.setScrimColor(Color.parseColor("#80000000"))
        mDrawerToggle = setupDrawerToggle()
        mDrawerLayout?.addDrawerListener(mDrawerToggle!!)
        mDrawerToggle?.setHomeAsUpIndicator(R.drawable.toolbar_overflow)
        // With the drawer indicator off, the toggle shows the home-as-up icon and forwards its
        // clicks to the listener below instead of toggling by itself.
        mDrawerToggle?.setDrawerIndicatorEnabled(false)
        mDrawerToggle?.setToolbarNavigationClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mDrawerLayout?.isDrawerOpen(GravityCompat.END)!!) {
                    mDrawerLayout?.closeDrawer(GravityCompat.START)
                } else if (mDrawerLayout?.isDrawerOpen(GravityCompat.START)!!) {
                    mDrawerLayout?.closeDrawer(GravityCompat.END)
                }
                // Whatever the checks above did, each click on the toolbar icon ends by opening
                // the start drawer.
                mDrawerLayout?.openDrawer(GravityCompat.START);
            }

        })
        mHandler?.setDrawerLayout(mDrawerLayout!!)


    }

    /**
     * Throws if the binding or any of the four icons is null; initializeConfiguration catches that
     * exception.
     */
    private fun bottomNavigation() {

        bottomHome = mBinding?.bottomNavigation!!.homeIcon
        bottomCategory = mBinding?.bottomNavigation!!.categoryIcon
        bottomNotification = mBinding?.bottomNavigation!!.notificationIcon
        bottomAccount = mBinding?.bottomNavigation!!.accountIcon
        mBottomNavigationHandler = BottomNavigationHandler(this, bottomHome!!, bottomCategory!!, bottomNotification!!, bottomAccount!!)
        mBinding?.bottomNavigation?.handler = mBottomNavigationHandler

    }

    /**
     * Resets every tab to its plain icon and grey label, so no tab looks selected.
     */
    private fun setBottomHomeDefaultView() {
        bottomCategory?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_category))
        bottomHome?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_home))
        bottomNotification?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_notification))
        bottomAccount?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.bottom_user))

        mBinding?.bottomNavigation?.let {
            with(it) {

                homeLabel?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.gray))

                categoryLabel?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.gray))


                profileLabel?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.gray))

                notificationLabel?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.gray))
            }
        }
    }


    /** The home's "All shops" heading shows the sellers list. */
    override fun onClick(v: View) {
        if (v.id == R.id.all_shops) showInContainer(SubCategoryV3Theme())
    }

    /** Shows the fragment in the container frame in place of the home content, as one back step. */
    fun showInContainer(fragment: Fragment) {
        // addToBackStack lets a back press pop this fragment, which onBackPressed spots by a back
        // stack count of 1. executePendingTransactions applies the replacement at once, before the
        // frames change visibility.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
        supportFragmentManager.executePendingTransactions()
        mBinding?.containerFrame?.visibility = View.VISIBLE
        mBinding?.refreshLayout?.visibility = View.GONE
    }


    /**
     * Marks Home as the selected tab: accent label and the selected icon, with the other three
     * tabs in grey.
     */
    private fun setHomeBottomView() {

        mBinding?.bottomNavigation?.let {
            with(it) {
                homeLabel?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.accent_color))

                categoryLabel?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.gray))
                notificationLabel?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.gray))
                profileLabel?.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.gray))

            }
        }

        bottomCategory?.setImageResource(R.drawable.bottom_category)
        bottomHome?.setImageResource(R.drawable.bottom_home_select)
        bottomNotification?.setImageResource(R.drawable.bottom_notification)
        bottomAccount?.setImageResource(R.drawable.bottom_user)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pass any configuration change to the drawer toggle
        mDrawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * setDataFromExtras must run before initializeActivityLayout, because the layout, banners and
     * brands read the shared model. mCartIcon is still null here, so its badge step is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setupBaseActivity()
        setDataFromExtras(intent)
        initializeActivityLayout()
    }

    /**
     * Returns true without inflating anything; onPrepareOptionsMenu clears and inflates home_menu
     * each time the menu is prepared.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        val sharedPreferences = getSharedPreferences(Constants.PreferenceKeys.prefsName(), Context.MODE_PRIVATE)
        val isLoggedIn = sharedPreferences.getBoolean("isLoggedIn", false)
        // The wishlist opens only when the "isLoggedIn" preference is true; guests get a warning
        // popup instead.
        if (itemId == R.id.wishlist) {
            if (isLoggedIn) {
                Navigator.navigateTo(this, MyWishlistActivity::class.java)
            } else {
                val alertDialogHelper = AlertDialogHelper()
                val warningMsg = getResources().getString(R.string.guest_wishlist_msg)
                alertDialogHelper.showWarningWishlistPopUp(this, "", warningMsg)
            }
            return true
        } else if (itemId == R.id.action_cart) {
            Navigator.navigateTo(this@MainActivity, Cart::class.java)
            return true
        } else if (itemId == R.id.search) {
            // CLEAR_TOP with SINGLE_TOP brings an existing search activity to the front instead of
            // stacking a new one.
            Navigator.navigateTo(this, SearchDialogActivity::class.java) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        }
        // Every item, handled or not, reports the selection as consumed.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Synchronize the state of the drawer indicator/affordance with the linked DrawerLayout
        mDrawerToggle?.syncState()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.home_menu, menu)
        // The cart item is looked up again after each inflate, so mCartIcon always points at the
        // current menu's item. Its icon must be a LayerDrawable for the badge cast.
        mCartIcon = menu.findItem(R.id.action_cart)
        if (null != mCartIcon) {
            AppPreferences.setStringPref(this@MainActivity, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.cartCountKey(), mHomeDataModel?.cartCount.toString())
            val icon = mCartIcon?.icon as LayerDrawable
            CartBadge.update(this@MainActivity, icon, AppPreferences.getCartCount(this@MainActivity, Constants.PreferenceKeys.cartCountKey()))

        }
        return true
    }

    public override fun onResume() {
        // When the reload flag is set, the cached home page is applied and the flag is cleared, so
        // later resumes skip the cache until the flag is set again.
        if (AppPreferences.shouldReloadHome(this@MainActivity)) {
            updateFromDataBase()
            AppPreferences.setHomeUpdateFlag(this@MainActivity, false)
        }

        // An intent carrying the navigate key brings back the home content and the Home tab
        // selection, hiding any fragment shown in the container.
        if (intent.hasExtra(Constants.PreferenceKeys.navigateKey())) {
            mBinding?.containerFrame?.visibility = View.GONE
            mBinding?.refreshLayout?.visibility = View.VISIBLE
            setBottomHomeDefaultView()
            setHomeBottomView()

        }

        if (mCartIcon != null) {
            val icon = mCartIcon?.icon as LayerDrawable
            CartBadge.update(this@MainActivity, icon, AppPreferences.getCartCount(this@MainActivity, Constants.PreferenceKeys.cartCountKey()))
        }
        super.onResume()
    }

    public override fun onStart() {
        // The banner timer that onStop cancelled starts again.
        val banners = mHomeDataModel?.banners
        // Restarts rotation only when no timer is live and the shared model has banners, so the
        // first start after setBannerImages does not create a second timer.
        if (mTimer == null && !banners.isNullOrEmpty()) pageSwitcher(6, banners.size)
        LocalBroadcastManager.getInstance(this).registerReceiver(mHomeDataReceiver, IntentFilter(Constants.PreferenceKeys.broadcastAction()));
        super.onStart()
    }

    public override fun onStop() {
        if (mRefreshLayout != null && mRefreshLayout!!.isRefreshing) {
            mRefreshLayout?.setRefreshing(false);
        }
        if (mTimer != null) {
            mTimer?.cancel();
            mTimer = null
        }

        // Leaves the home content visible and every tab in its plain state, so the next start
        // begins on the home view.
        mBinding?.refreshLayout?.visibility = View.VISIBLE
        mBinding?.containerFrame?.visibility = View.GONE
        setBottomHomeDefaultView()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHomeDataReceiver);

        super.onStop()
    }


    /**
     * Runs on every touch or key event. When the notification menu item exists, its badge shows
     * the size of the "unreadNotifications" set, 0 when the set is missing.
     */
    override fun onUserInteraction() {
        if (this.getNotificationMenuItem() != null) {
            val sharedPreference: SharedPreferences = getSharedPreferences("com.webkul.mobikul.notification", Context.MODE_MULTI_PROCESS);
            val icon = getNotificationMenuItem()!!.icon as LayerDrawable
            CartBadge.update(this, icon, "" + sharedPreference.getStringSet("unreadNotifications", HashSet<String>())!!.size)
        }
    }


    /**
     * Fetches the home page only when the launch intent carries "updateHome" as true. The spinner
     * is shown first, and mCallback stops it when the answer comes.
     */
    fun updateHomeData() {
        val intent = intent;
        if (intent?.hasExtra("updateHome")!! && intent.getBooleanExtra("updateHome", false)) {
            mRefreshLayout?.setRefreshing(true);
            NetworkManager.getHomepage(this, CallbackWrapper(mCallback, this));
        }
    }

    /**
     * Sets the content view and handler before initializeConfiguration, which reads both.
     */
    private fun initializeActivityLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        lifecycle.addObserver(MainActivityObserver(this, mBinding!!))
        mHandler = MainActivityHandler(this)
        setMobikulApplication(application as MobikulApplication)
        initializeConfiguration()

        mBinding?.setModel(mHomeDataModel)

        // A "service" extra of "r" shows the spinner once. Removing it keeps a later pass over the
        // same intent from showing it again. mRefreshLayout is already set by initializeHome at
        // this point.
        if (intent.hasExtra("service") && intent.getStringExtra("service") == "r") {
            mRefreshLayout?.setRefreshing(true)
            intent.removeExtra("service")
        }
    }

    /**
     * Order matters: setToolbar before setupDrawerLayout (the toggle uses mToolbar),
     * initializeHome before the refresh listener and banners (it sets mRefreshLayout and mPager),
     * and callBackInitialization before any request. An exception at any step skips all later
     * steps and goes to handleException.
     */
    private fun initializeConfiguration() {
        try {
            mBinding?.viewModel = LoginState(this)
            mBinding?.handlers = mHandler

            setToolbar()
            initializeHome()
            callBackInitialization()
            mRefreshLayout?.setColorSchemeColors(Color.MAGENTA, Color.CYAN, Color.BLUE, Color.YELLOW, Color.GRAY)

            mRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Without a network the spinner is stopped at once, because no callback will
                    // come to stop it.
                    if (isNetworkAvailable()) {
                        NetworkManager.getHomepage(this@MainActivity, CallbackWrapper(mCallback, this@MainActivity))
                    } else {
                        if (mRefreshLayout != null) {
                            mRefreshLayout!!.setRefreshing(false)
                        }
                        showNoNetwork(this@MainActivity)
                    }

                }
            });
            setupDrawerLayout()
            // With no model, banners!! inside setBannerImages throws, so updateHomeData and
            // setBrandsLayout do not run.
            setBannerImages()
            updateHomeData()
            setBrandsLayout()

        } catch (e: Exception) {
            handleException(e, this)
            e.printStackTrace()
        }

    }

    /**
     * Each tick is posted to the main thread, since the Timer runs it on its own thread and the
     * ViewPager must be changed on the main thread. With 3 banners, mPage goes 0 to 1, then 1 to
     * 2, and at 2, which equals 3 - 1, the pager shows item 0 and mPage becomes 0.
     */
    inner class RemindTask(var noOfBanners: Int) : TimerTask() {
        override fun run() {

            this@MainActivity?.runOnUiThread(object : Runnable {
                override fun run() {
                    if (mPage > noOfBanners) {
                        mTimer?.cancel()
                    } else if (mPage == noOfBanners - 1) {

                        mPager?.setCurrentItem(0)
                        mPage = 0;
                    } else {
                        mPager?.setCurrentItem(++mPage)
                    }
                }
            });

        }
    }


    /**
     * The period is seconds * 1500 ms, so the value 6 used here gives 9000 ms. The first tick has
     * no delay, so the pager moves on right away.
     */
    fun pageSwitcher(seconds: Int, length: Int) {
        val task = RemindTask(length)
        mTimer = Timer()
        mTimer?.scheduleAtFixedRate(task, 0, (seconds * 1500).toLong())
    }


    private fun setBannerImages() {

        // Banners must not be null here, because banner!! throws before the size check.
        val banner = mHomeDataModel?.banners;
        if (banner!!.size != 0) {
            val images = banner.map { it.image }.toTypedArray()
            // One dot per banner. Dot 0 starts selected, and DotIndicatorListener updates the dots
            // as pages change.
            val dots = arrayOfNulls<ImageView>(images.size)
            val mDotGroup = mBinding?.dotGroup
            // The first timer starts here. onStop cancels it and onStart starts it again.
            pageSwitcher(6, images.size)
            for (i in images.indices) {
                dots[i] = ImageView(this)
                if (i == 0) {
                    dots[i]?.setBackgroundResource(R.drawable.selected_dot_icon)
                } else {
                    dots[i]?.setBackgroundResource(R.drawable.unselected_dot_icon)
                }

                // Each dot is a square 1/45 of the screen width, for example 24 px on a 1080 px
                // screen, with 10 px on each side.
                val layoutParams = LinearLayout.LayoutParams(DisplayUtils.getScreenWidth() / 45, DisplayUtils.getScreenWidth() / 45)
                layoutParams.setMargins(10, 0, 10, 0)
                mDotGroup?.addView(dots[i], layoutParams)
            }
            mPager?.addOnPageChangeListener(DotIndicatorListener(images, dots))
        } else {
            mBinding?.pagerLayout?.visibility = View.GONE;
        }
    }

    /**
     * Reads the first column of the first row returned for "getHomepage". The data goes through
     * setDataFromExtras for flags and the badge, and is then parsed again to rebind the model. An
     * empty or null cursor leaves the model unchanged.
     */
    private fun updateFromDataBase() {
        val homepageCache = HomepageCache(this)
        val cursor = homepageCache.query("getHomepage", null)
        if (cursor != null && cursor.count != 0) {
            cursor.moveToFirst()
            val data = cursor.getString(0)
            val intent = Intent()
            intent.putExtra("data", data)
            setDataFromExtras(intent)
            val gson = Gson()
            mHomeDataModel = gson.fromJson(data.toString(), HomeDataModel::class.java)
            mBinding?.setModel(mHomeDataModel)
        }
        homepageCache.close()
    }


    /**
     * Any parse failure is caught and printed, and the model keeps its previous value. userState 0
     * leaves the login flag alone, 1 sets it and any other value clears it.
     */
    private fun setDataFromExtras(intent: Intent) {
        val extras: Bundle? = intent.extras
        if (extras != null && extras.containsKey("data")) {
            try {
                val obj = JSONObject(extras.getString("data"))
                val gson = Gson()
                mHomeDataModel = gson.fromJson(obj.toString(), HomeDataModel::class.java)
                EventBus.getDefault().post(mHomeDataModel)
                if (mHomeDataModel != null) {
                    AppPreferences.setBooleanPref(this, mHomeDataModel?.gdprStatus)
                }
                if (mHomeDataModel != null) {
                    if (mHomeDataModel?.userState != 0) {
                        AppPreferences.setLoginFlag(this, mHomeDataModel?.userState == 1)
                    }

                }
                AppPreferences.setWishlistCount(this, mHomeDataModel?.userState.toString())

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The badge part runs only once the menu exists; at onCreate time mCartIcon is still null.
        if (mCartIcon != null) {
            val sharedPreference = getSharedPreferences(Constants.PreferenceKeys.prefsName(), Context.MODE_PRIVATE)
            AppPreferences.setStringPref(this, Constants.PreferenceKeys.prefsName(), Constants.PreferenceKeys.cartCountKey(), mHomeDataModel?.cartCount.toString())
            val icon = mCartIcon?.icon as LayerDrawable
            CartBadge.update(this, icon, sharedPreference.getString("cartItems", "0"))
        }
    }


    /**
     * Exiting takes two presses within 2000 ms. The first press shows a toast and only closes an
     * open start drawer, and the second goes to super, which pops the back stack or finishes. The
     * home views come back whenever exactly one fragment is on the back stack, before the timing
     * check.
     */
    override fun onBackPressed() {
        val backPressedTime = System.currentTimeMillis();
        val fragmentManager = supportFragmentManager;
        if (fragmentManager.backStackEntryCount == 1) {
            mBinding?.containerFrame?.visibility = View.GONE
            mBinding?.refreshLayout?.visibility = View.VISIBLE
            setBottomHomeDefaultView()
            setHomeBottomView()

        }
        if (backPressedTime - mBackPressedTime > 2000.toLong()) {
            mBackPressedTime = backPressedTime;
            Toast.makeText(this, getResources().getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show();
            if (mDrawerLayout != null) {
                if (mDrawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout!!.closeDrawer(GravityCompat.START);
                    return
                }
            }

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets home data from CallBack
     */
    private fun callBackInitialization() {

        mCallback = object : Callback<HomeDataModel> {
            override fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
                t.printStackTrace()
                mRefreshLayout?.setRefreshing(false)
                showNoNetwork(this@MainActivity)
            }

            // isSameHomeData decides whether the answer differs from the current model. Only a
            // differing body replaces the model, rebinds and updates the cart badge and count.
            override fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>) {
                // An answer with no body counts as the same data: the home page stays as it is.
                val isSame = response.body() == null || Navigator.isSameHomeData(response.body()!!, mHomeDataModel);

                if (!isSame) {
                    mHomeDataModel = response.body()
                    mBinding?.setModel(response.body())
                    // Only layoutType 1 is written to preferences, under homeCountKey; other
                    // values leave the stored one alone.
                    if (response.body() != null && response.body()?.layoutType == 1) {
                        Navigator.editPreferences(this@MainActivity, Constants.PreferenceKeys.prefsName()) { putString(Constants.PreferenceKeys.homeCountKey(), response.body()?.layoutType.toString()) }

                    }
                    // The Thread object is used only as a Runnable. The Handler calls run on the
                    // main thread after 500 ms and never starts it as a thread, so the spinner
                    // stops there.
                    Handler().postDelayed(object : Thread() {
                        override fun run() {
                            if (mRefreshLayout != null) {
                                mRefreshLayout?.setRefreshing(false)
                            }
                            super.run()
                        }
                    }, 500)

                    if (mCartIcon != null) {
                        val icon = mCartIcon?.icon as LayerDrawable
                        if (mHomeDataModel?.cartCount != null) {
                            CartBadge.update(this@MainActivity, icon, mHomeDataModel?.cartCount?.toString())
                        }
                        AppPreferences.setCount(this@MainActivity, mHomeDataModel?.cartCount?.toString())
                    }
                } else {
                    // Stops the spinner right away, because nothing else will.
                    mRefreshLayout?.setRefreshing(false)
                }

            }
        }
    }

    /**
     * Hides the brands layout when the model has no brands. Otherwise the label is shown and
     * copied Brand objects go to the handler.
     */
    private fun setBrandsLayout() {
        val brands = mHomeDataModel?.brands
        if (brands != null && brands.isNotEmpty()) {
            mBinding?.browseByBrandsLabel?.visibility = View.VISIBLE
            val brandList = ArrayList<Brand>()
            brands.forEach {
                // A null id, name or image throws here. initializeConfiguration catches the exception.
                brandList.add(Brand(it.id!!, it.name!!, it.image!!, it.dominantColor))
            }
            mHandler?.setBrands(brandList)
        } else {
            mBinding?.brandsLayout?.visibility = View.GONE
        }
    }

    /**
     * Sets mRefreshLayout and mPager, which later steps in initializeConfiguration use, and passes
     * the model to the handler only when one exists.
     */
    private fun initializeHome() {

        val scrollView = mBinding?.scrollView
        scrollView?.isNestedScrollingEnabled = true

        mRefreshLayout = mBinding?.refreshLayout
        mHomeDataModel?.let { mHandler?.setHomeData(it) }
        bottomNavigation()
        mPager = mBinding?.bannerPager
        findViewById<View>(R.id.all_shops)?.setOnClickListener(this)
        val language = mHomeDataModel?.language?.code
        // For the Arabic language code the dot row is mirrored, so the dots follow a right-to-left
        // pager.
        if (language == "ar") {
            mBinding?.dotGroup?.rotationY = 180F;
        }
    }

    private fun setToolbar() {
        // The cast throws if the included layout has no toolbar; initializeConfiguration catches
        // it.
        mToolbar = mBinding?.toolbarView?.findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(mToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        title = resources.getString(R.string.app_name)
        val titleTv = mBinding?.toolbarView?.findViewById<TextView>(R.id.title)
        titleTv?.text = getString(R.string.app_name)

    }

    private fun setupDrawerToggle(): ActionBarDrawerToggle {
        // While the drawer slides, slideOffset runs from 0 (closed) to 1 (open). The content moves
        // right by width * offset and fades to 1 - offset. For a 300 px drawer at 0.5, it shifts
        // 150 px with alpha 0.5.
        return object : ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close) {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // translationZ exists only from API 21, so older devices get the shift and fade
                // without the elevation.
                if (Build.VERSION.SDK_INT >= 21) {
                    mBinding?.containerFrame?.translationZ = drawerView.width * slideOffset
                    mBinding?.contentFrame?.translationZ = drawerView.width * slideOffset
                }
                val slideX: Float = drawerView.width * slideOffset
                val alpha: Float = 1 - slideOffset
                mBinding?.contentFrame?.alpha = alpha
                mBinding?.containerFrame?.translationX = slideX

                mBinding?.contentFrame?.translationX = slideOffset * drawerView.width


                // Brings the drawer back in front of the frames, whose translation and elevation
                // change as it slides.
                mDrawerLayout?.bringChildToFront(drawerView)
                mDrawerLayout?.requestLayout()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1010 refreshes the bottom navigation handler.
        if (requestCode == 1010) {
            mBottomNavigationHandler?.refresh();
        }

    }
    companion object {
        /**
         * Kept in the companion object, so the model outlives any one activity instance and every
         * path that writes it, including onStart's banner check, shares one value.
         */
        var mHomeDataModel: HomeDataModel? = null
    }

}
