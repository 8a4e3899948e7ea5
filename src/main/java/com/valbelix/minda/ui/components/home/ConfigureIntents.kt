/*
 * Keeps HomeActivity's Intent setup in one place: each function hands its intent to exactly one
 * helper and returns that helper's result. Helpers that need a value (a spin wheel, a user type or
 * the activity) are built from it first and then applied to the intent, and all others take the
 * intent directly. The functions are internal, so only this module can call them.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent
import com.valbelix.minda.ui.components.spinWheel.SpinWheel

/**
 * The configure calls of HomeActivity, each running the helper object that holds its extras. Each
 * drawer item without extras has its own NavigationItem object, named after the screen it opens.
 */
internal fun configureSubmitCouponScanIntent(intent: Intent) = InitUiRetailerCouponOff(intent)
internal fun configureNotificationIntent(intent: Intent) = InitUiEmptyIntent(intent)
/**
 * spinWheel must not be null, because the !! throws NullPointerException before the intent is
 * touched.
 */
internal fun configureSpinWheelIntent(spinWheel: SpinWheel?, intent: Intent) = SpinWheelExtraPutter(spinWheel!!)(intent)
internal fun configureProfileLogoutIntent(intent: Intent) = EmptyIntentSetupUpdate(intent)
internal fun configurePerformLogoutIntent(intent: Intent) = LogoutIntent(intent)
/**
 * userType goes to the helper as given, with no check on its value here.
 */
internal fun configureRegistrationIntent(userType: String, intent: Intent) = UserTypeExtra(userType)(intent)
internal fun configureCashbackOfferBannerIntent(intent: Intent) = EmptyIntentSetupBanner(intent)
/**
 * Built from the calling HomeActivity rather than a plain value; the Hindi variant below and the
 * menu variant follow the same form.
 */
internal fun configureSchemeUpseTargetIntent(activity: HomeActivity, intent: Intent) = SchemeInfoExtraPutter(activity)(intent)
internal fun configureSchemeHindiUpseTargetIntent(activity: HomeActivity, intent: Intent) = SchemeInfoHindiExtraPutter(activity)(intent)
/**
 * The coupon scan entries differ only in their helper. Adding a coupon uses
 * NavigationItemCouponOff, the retailer scan uses NavigationItemCouponOn, and submitting a scan
 * uses InitUiRetailerCouponOff.
 */
internal fun configureAddCouponScanIntent(intent: Intent) = NavigationItemCouponOff(intent)
internal fun configureRetailerCouponScanIntent(intent: Intent) = NavigationItemCouponOn(intent)
internal fun configureMenuUpseTargetIntent(activity: HomeActivity, intent: Intent) = NavigationItemSchemeInfo(activity)(intent)
internal fun configureProductCategoryIntent(intent: Intent) = NavigationItemProductCategory(intent)
internal fun configureCashbackOfferIntent(intent: Intent) = NavigationItemCashbackOffer(intent)
internal fun configureProfileIntent(intent: Intent) = NavigationItemProfile(intent)
internal fun configureCouponIntent(intent: Intent) = NavigationItemCoupon(intent)
internal fun configureAccessoriesCouponIntent(intent: Intent) = NavigationItemAccessoriesCoupon(intent)
internal fun configureUploadInvoiceIntent(intent: Intent) = NavigationItemUploadInvoice(intent)
internal fun configureUnoMindaWebViewIntent(intent: Intent) = NavigationItemUnoMindaWebView(intent)
internal fun configureRaiseComplainsIntent(intent: Intent) = NavigationItemRaiseComplains(intent)
internal fun configureSearchCouponIntent(intent: Intent) = NavigationItemSearchCoupon(intent)
internal fun configureDisplayContestIntent(intent: Intent) = NavigationItemDisplayContest(intent)
internal fun configureDownloadsIntent(intent: Intent) = NavigationItemDownloads(intent)
internal fun configureUploadOrderIntent(intent: Intent) = NavigationItemUploadOrder(intent)
internal fun configureViewOrderIntent(intent: Intent) = NavigationItemViewOrder(intent)
internal fun configureSupportIntent(intent: Intent) = NavigationItemSupport(intent)
internal fun configureChangePasswordIntent(intent: Intent) = NavigationItemChangePassword(intent)
internal fun configurePacksIntent(intent: Intent) = NavigationItemPacks(intent)
internal fun configureInvoiceListIntent(intent: Intent) = NavigationItemInvoiceList(intent)
