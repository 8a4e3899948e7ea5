package com.valbelix.minda.ui.components.home

import android.content.Intent
import com.valbelix.minda.ui.components.spinWheel.SpinWheel

/**
 * The configure calls of HomeActivity, each running the helper object that holds its extras. The
 * no-extra drawer items take the NavigationItemIntent objects in drawer order.
 */
internal fun configureSubmitCouponScanIntent(intent: Intent) = InitUiRetailerCouponOff(intent)
internal fun configureNotificationIntent(intent: Intent) = InitUiEmptyIntent(intent)
internal fun configureSpinWheelIntent(spinWheel: SpinWheel?, intent: Intent) = SpinWheelExtraPutter(spinWheel!!)(intent)
internal fun configureProfileLogoutIntent(intent: Intent) = EmptyIntentSetupUpdate(intent)
internal fun configurePerformLogoutIntent(intent: Intent) = LogoutIntent(intent)
internal fun configureRegistrationIntent(userType: String, intent: Intent) = UserTypeExtra(userType)(intent)
internal fun configureCashbackOfferBannerIntent(intent: Intent) = EmptyIntentSetupBanner(intent)
internal fun configureSchemeUpseTargetIntent(activity: HomeActivity, intent: Intent) = SchemeInfoExtraPutterA(activity)(intent)
internal fun configureSchemeHindiUpseTargetIntent(activity: HomeActivity, intent: Intent) = SchemeInfoExtraPutterB(activity)(intent)
internal fun configureAddCouponScanIntent(intent: Intent) = NavigationItemCouponOff(intent)
internal fun configureRetailerCouponScanIntent(intent: Intent) = NavigationItemCouponOn(intent)
internal fun configureMenuUpseTargetIntent(activity: HomeActivity, intent: Intent) = NavigationItemSchemeInfo(activity)(intent)
internal fun configureProductCategoryIntent(intent: Intent) = NavigationItemIntent1(intent)
internal fun configureCashbackOfferIntent(intent: Intent) = NavigationItemIntent2(intent)
internal fun configureProfileIntent(intent: Intent) = NavigationItemIntent5(intent)
internal fun configureCouponIntent(intent: Intent) = NavigationItemIntent6(intent)
internal fun configureAccessoriesCouponIntent(intent: Intent) = NavigationItemIntent7(intent)
internal fun configureUploadInvoiceIntent(intent: Intent) = NavigationItemIntent8(intent)
internal fun configureUnoMindaWebViewIntent(intent: Intent) = NavigationItemIntent9(intent)
internal fun configureRaiseComplainsIntent(intent: Intent) = NavigationItemIntent10(intent)
internal fun configureSearchCouponIntent(intent: Intent) = NavigationItemIntent11(intent)
internal fun configureDisplayContestIntent(intent: Intent) = NavigationItemIntent12(intent)
internal fun configureDownloadsIntent(intent: Intent) = NavigationItemIntent13(intent)
internal fun configureUploadOrderIntent(intent: Intent) = NavigationItemIntent14(intent)
internal fun configureViewOrderIntent(intent: Intent) = NavigationItemIntent15(intent)
internal fun configureSupportIntent(intent: Intent) = NavigationItemIntent16(intent)
internal fun configureChangePasswordIntent(intent: Intent) = NavigationItemIntent17(intent)
internal fun configurePacksIntent(intent: Intent) = NavigationItemIntent19(intent)
internal fun configureInvoiceListIntent(intent: Intent) = NavigationItemIntent20(intent)
