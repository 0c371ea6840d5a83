/*
 * Sells three subscription tiers through Play Billing while a strip of images scrolls itself.
 * onCreate builds the view, then initData starts the billing connection. When setup succeeds, the
 * three price labels are filled and existing subscription purchases are checked. handleEvent wires
 * the tier buttons, which set mIndexSelected, and the subscribe button, which starts the purchase
 * flow for the chosen product. Play reports the outcome to onPurchasesUpdated, which stores an
 * expiry time and acknowledges purchases. Two self-reposting Runnables share handler and are
 * removed in onDestroy.
 */
package com.cyrivia.bombprank.screen.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.extension.hideBottomNavigationBar
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.Utils

@Suppress("DEPRECATION")
class PremiumActivity : AppCompatActivity(), PurchasesUpdatedListener {
    /**
     * Assigned in setupBillingClient during onCreate; every billing call below assumes it is
     * already set.
     */
    private lateinit var mBillingClient: BillingClient
    /**
     * These three product IDs are shared by getPriceProduct, launchBillingSub and
     * handleAlreadyPurchase, so a renamed product must change here only.
     */
    private val SUB_WEEK = "bombprank_sub_week"
    private val SUB_MONTH = "bombprank_sub_month"
    private val SUB_YEAR = "bombprank_sub_year"
    /**
     * 0 is weekly, 1 monthly and 2 yearly; starting at 1 makes the monthly tier the default. It is
     * read when launching the flow and again when the result arrives.
     */
    private var mIndexSelected = 1
    /**
     * Drawable resource IDs shown in the gallery; autoScrollAnother appends to this list while the
     * screen is open.
     */
    private lateinit var listGuns: ArrayList<Int>
    private lateinit var mThemeAdapter: ThemeInPremiumAdapters
    /**
     * Built only in getPriceProduct after billing setup; launchBillingSub reuses it, so
     * subscribing depends on that step having run.
     */
    private lateinit var queryProductDetailsParams : QueryProductDetailsParams
    // The auto-scroll steps post themselves again; they share this handler so that onDestroy
    // can end them.
    private val handler = Handler()

    /**
     * Play calls this with purchase results; a non-OK code or a null list is ignored entirely.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            // The expiry comes from the tier selected on screen at callback time, not from the
            // products in the purchase. For example, now = 1,700,000,000 s with index 1 stores
            // 1,702,592,000.
            if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                // Expiry time in seconds: now plus one week, 30 days or 365 days
                var date = System.currentTimeMillis() / 1000
                when (mIndexSelected) {
                    0 -> date += 604800
                    1 -> date += 2592000
                    2 -> date += 31536000
                }
                BillingClientSetup.updateTimeUpgrade(this@PremiumActivity, date)
            }
            // Acknowledgement runs for the whole list, so it still looks at every entry when none
            // are PURCHASED.
            handlePurchase(purchases)
        }

    }

    /**
     * setContentView must come first because every later step looks views up by ID.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        hideBottomNavigationBar(this)
        initView()
        initData()
        handleEvent()
    }

    /**
     * Starts the looping zoom animation that makes the subscribe button pulse.
     */
    private fun initView() {
        val zoomIn =
            AnimationUtils.loadAnimation(this@PremiumActivity, R.anim.zoom_in_zoom_out)
        val btnSubscribeNow: TextView = findViewById(R.id.btnSubscribeNow)
        btnSubscribeNow.startAnimation(zoomIn)
    }

    /**
     * The billing connection is asynchronous, so the gallery is filled and both scrollers start
     * before prices arrive.
     */
    private fun initData() {
        Utils.setLanguageForApp(this@PremiumActivity)
        setupBillingClient()
        listGuns = ArrayList()
        listGuns.add(R.drawable.gun_image_1)
        listGuns.add(R.drawable.gun_image_2)
        listGuns.add(R.drawable.gun_image_3)
        listGuns.add(R.drawable.gun_image_4)
        listGuns.add(R.drawable.gun_image_5)
        mThemeAdapter = ThemeInPremiumAdapters(this, listGuns)
        val rvPremium = findViewById<RecyclerView>(R.id.rvPremium)
        rvPremium.adapter = mThemeAdapter
        autoScroll()
        autoScrollAnother()
    }
    /**
     * count walks 1, 2, …, itemCount and then wraps. With 5 items it scrolls to positions 1 to 5,
     * and on the next tick count == 5 resets it to 0, so the scroll goes back to 1. The 500 check
     * caps count if the item count grows past it.
     */
    private fun autoScroll() {
        val runnable: Runnable = object : Runnable {
            var count = 0
            override fun run() {
                if (count > 500) {
                    count = 0
                }
                if (count == mThemeAdapter.itemCount) {
                    count = 0
                }
                // If the adapter has no items, the Runnable stops here without reposting.
                if (count < mThemeAdapter.itemCount) {
                    findViewById<RecyclerView>(R.id.rvPremium).smoothScrollToPosition(++count)
                    // The next step waits a moment, so the strip scrolls instead of spinning the
                    // main thread.
                    handler.postDelayed(this, 1000)
                }
            }
        }
        handler.postDelayed(runnable, 0)
    }

    /**
     * scrollCount is a captured local, so each call of this method gets its own counter.
     */
    private fun autoScrollAnother() {
        var scrollCount = 0
        val update = object : Runnable {
            override fun run() {
                findViewById<RecyclerView>(R.id.rvPremium)
                    .smoothScrollToPosition(scrollCount++);
                // With 5 items, the first tick leaves scrollCount at 1, which equals 5 - 4, so the
                // list doubles to 10. Doubling repeats each time the counter catches up with the
                // new count minus 4.
                if (scrollCount == mThemeAdapter.itemCount - 4) {
                    // Appends a copy of the current entries, doubling the list.
                    // notifyDataSetChanged then makes the adapter redraw.
                    listGuns.addAll(listGuns)
                    mThemeAdapter.notifyDataSetChanged()
                }
                handler.postDelayed(this, 1000)
                // The reset happens after the repost, so the next tick scrolls from position 0.
                if (scrollCount > 1000) {
                    scrollCount = 0
                }
            }
        }
        handler.postDelayed(update, 0)
    }

    /**
     * Both scrollers repost themselves every second, so clearing every pending message here is
     * what stops them from touching views after the activity is gone.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The three tier views behave as a single choice. Each click sets mIndexSelected and repaints
     * all three backgrounds; the yearly view uses its own "popular" selected and unselected
     * drawables.
     */
    private fun handleEvent() {
        findViewById<ImageView>(R.id.btnExits).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvCancelAnytime).setOnClickListener {
            policy()
        }
        findViewById<TextView>(R.id.btnSubscribeNow).setOnClickListener {
            // Any index other than 0 to 2 launches nothing.
            when(mIndexSelected){
                0 -> { launchBillingSub(SUB_WEEK) }
                1 -> { launchBillingSub(SUB_MONTH) }
                2 -> { launchBillingSub(SUB_YEAR) }
            }
        }
        findViewById<ConstraintLayout>(R.id.btnWeeklyPre).setOnClickListener {
            mIndexSelected = 0
            findViewById<ConstraintLayout>(R.id.btnWeeklyPre)
                .setBackgroundResource(R.drawable.bg_item_premium_selected)
            findViewById<ConstraintLayout>(R.id.btnMonth).
            setBackgroundResource(R.drawable.bg_item_pre_unselect)
            findViewById<ConstraintLayout>(R.id.btnYearly)
                .setBackgroundResource(R.drawable.bg_item_pre_popular_unselected)
        }
        findViewById<ConstraintLayout>(R.id.btnMonth).setOnClickListener {
            mIndexSelected = 1
            findViewById<ConstraintLayout>(R.id.btnWeeklyPre)
                .setBackgroundResource(R.drawable.bg_item_pre_unselect)
            findViewById<ConstraintLayout>(R.id.btnMonth).
            setBackgroundResource(R.drawable.bg_item_premium_selected)
            findViewById<ConstraintLayout>(R.id.btnYearly)
                .setBackgroundResource(R.drawable.bg_item_pre_popular_unselected)
        }
        findViewById<ConstraintLayout>(R.id.btnYearly).setOnClickListener {
            mIndexSelected = 2
            findViewById<ConstraintLayout>(R.id.btnWeeklyPre)
                .setBackgroundResource(R.drawable.bg_item_pre_unselect)
            findViewById<ConstraintLayout>(R.id.btnMonth).
            setBackgroundResource(R.drawable.bg_item_pre_unselect)
            findViewById<ConstraintLayout>(R.id.btnYearly)
                .setBackgroundResource(R.drawable.bg_item_pre_popular_selected)
        }
    }

    /**
     * If no app can handle ACTION_VIEW for the privacy URI, the exception is only printed and the
     * screen stays open.
     */
    private fun policy() {
        try {
            val uri = Uri.parse(Constants.LINK_PRIVACY)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
    /**
     * Only PURCHASED entries that are not yet acknowledged are sent for acknowledgement. Each OK
     * callback opens HomeActivity and finishes this screen, so a purchase that was already
     * acknowledged causes no navigation.
     */
    private fun handlePurchase(purchases: MutableList<Purchase>?) {
        if (purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams
                            .newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                            if (billingResult.responseCode == BillingResponseCode.OK) {
                                startActivity(Intent(this, HomeActivity::class.java))
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupBillingClient() {
        // This activity is passed both as context and as the purchases listener, so results reach
        // onPurchasesUpdated.
        mBillingClient = BillingClientSetup.getInstance(this, this)
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Price loading is posted to the UI thread because it writes TextViews. The
                // purchase query runs alongside it, and only a non-empty result reaches
                // handleAlreadyPurchase.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    runOnUiThread {
                        getPriceProduct()
                    }
                    val queryPurchase = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                    mBillingClient.queryPurchasesAsync(
                        queryPurchase
                    ) { billingResult, list ->
                        Log.d("6666666", list.size.toString())
                        if (list.size > 0) {
                            handleAlreadyPurchase(list)
                        }
                    }
                }
            }

            // Nothing is done on disconnection; launchBillingSub relies on isReady instead.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Stores the three-product query for reuse by launchBillingSub. Each label is built from the
     * first offer's first pricing phase, then "/" and the period string. A product that is not
     * returned leaves its label unchanged.
     */
    private fun getPriceProduct() {
        queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUB_WEEK)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUB_MONTH)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUB_YEAR)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, queryProductDetailsResult ->
            Log.d(
                "5555555555",
                "ggggggggggggg  " + queryProductDetailsResult.size
            )
            // The product-details callback is not assumed to run on the main thread, so the view
            // updates are posted to it.
            runOnUiThread {
                for (productDetails in queryProductDetailsResult) {
                    if (productDetails.productId == SUB_WEEK) {
                        Log.d(
                            "555555555",
                            productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0]?.formattedPrice.toString()
                        )
                        findViewById<TextView>(R.id.tvWeeklyPricePre).text = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0]?.formattedPrice.toString() + "/" + getString(R.string.txt_weekly)
                    } else if (productDetails.productId == SUB_MONTH) {
                        Log.d(
                            "555555555",
                            productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0]?.formattedPrice.toString()
                        )
                        findViewById<TextView>(R.id.tvMonthPrice).text = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0]?.formattedPrice.toString() + "/" + getString(R.string.txt_month)
                    } else if (productDetails.productId == SUB_YEAR) {
                        Log.d(
                            "555555555",
                            productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0]?.formattedPrice.toString()
                        )
                        findViewById<TextView>(R.id.tvYearlyPrices).text = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases!!.pricingPhaseList[0]?.formattedPrice.toString() + "/" + getString(R.string.txt_yearly)
                    }
                }
            }
        }
    }

    /**
     * Each purchase whose product list contains any of the three IDs is passed to consumeAsync
     * with its token. The listener takes no action on any result.
     */
    private fun handleAlreadyPurchase(
        list: MutableList<Purchase>?
    ) {
        val consumeResponseListener = ConsumeResponseListener { billingResult, s ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
            }
        }
        if (list != null) {
            for (purchase in list) {
                if (purchase.products.indexOf(SUB_WEEK) >= 0 || purchase.products
                        .indexOf(SUB_MONTH) >= 0 || purchase.products
                        .indexOf(SUB_YEAR) >= 0) {
                    val consumeParams =
                        ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    mBillingClient.consumeAsync(consumeParams, consumeResponseListener)
                }
            }
        }
    }
    /**
     * Product details are queried again with the stored params, and only the entry whose ID
     * matches is passed on. If the client is not ready, the tap does nothing.
     */
    private fun launchBillingSub(productId: String) {
        if (mBillingClient.isReady) {
            mBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, queryProductDetailsResult ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Log.d("222222222", "launchBillingSub: " + queryProductDetailsResult.size)
                    for (productDetails in queryProductDetailsResult) {
                        if (productDetails.productId == productId) {
                            Log.d("222222222", "launchBillingSub: " + productDetails.productId)
                            handleBilling(productDetails)
                        }
                    }
                }
            }
        }
    }
    /**
     * Uses the token of the first subscription offer. The flow is launched on the UI thread
     * because this runs from a billing callback; its outcome arrives in onPurchasesUpdated.
     */
    private fun handleBilling(productDetailsBilling: ProductDetails) {
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsBilling)
                        .setOfferToken(productDetailsBilling.subscriptionOfferDetails?.get(0)?.offerToken.toString())
                        .build()
                )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            runOnUiThread{ mBillingClient.launchBillingFlow(this@PremiumActivity, billingFlowParams) }
    }

}
