/*
 * Defines the Dagger component that builds the app's object graph from ApplicationModule and
 * NetworkModule and hands its bindings to screen classes. Each inject overload takes one screen
 * instance and fills that class's injectable members, and Dagger generates the implementation at
 * compile time. Bindings marked with ApplicationScope, such as the Gson, Cache, OkHttpClient,
 * Retrofit and ApiService from NetworkModule, are created once per component instance. Every
 * screen injected through the same component therefore shares them. apiService() hands out that
 * same ApiService to code that is not itself injected.
 */
package com.valbelix.minda.di.components

import com.valbelix.minda.di.modules.ApplicationModule
import com.valbelix.minda.di.modules.NetworkModule
import com.valbelix.minda.di.scope.ApplicationScope
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.components.accessoriesCoupon.AccessoriesCouponActivity
import com.valbelix.minda.ui.components.bankInfoUpdate.BankInfoUpdateActivity
import com.valbelix.minda.ui.components.cashbackOffer.CashbackOfferActivity
import com.valbelix.minda.ui.components.changePassword.ChangePasswordActivity
import com.valbelix.minda.ui.components.dashboard.DashboardActivity
import com.valbelix.minda.ui.components.deleteAccount.DeleteAccountActivity
import com.valbelix.minda.ui.components.displayContest.DisplayContestActivity
import com.valbelix.minda.ui.components.downloads.DownloadsActivity
import com.valbelix.minda.ui.components.filter.FilterActivity
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordActivity
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordFragment
import com.valbelix.minda.ui.components.fragments.customer.CustomerFragment
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.ui.components.fragments.otpDialogFragment.OtpDialogFragment
import com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment.RegistrationConfirmationActivity
import com.valbelix.minda.ui.components.fragments.userBankInfo.UserBankInfoFragment
import com.valbelix.minda.ui.components.fragments.userSignUp.UserSignUpFragment
import com.valbelix.minda.ui.components.fragments.userVerification.UserMobileVerificationFragment
import com.valbelix.minda.ui.components.fragments.userWorkShop.UserWorkShopFragment
import com.valbelix.minda.ui.components.home.DashBoardFragment
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.home.HomeFragment
import com.valbelix.minda.ui.components.invoiceDetails.InvoiceDetailsActivity
import com.valbelix.minda.ui.components.invoiceList.InvoiceListActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpActivity
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpFragment
import com.valbelix.minda.ui.components.milestoneIncentives.MilestoneIncentivesActivity
import com.valbelix.minda.ui.components.myCoupons.CouponActivity
import com.valbelix.minda.ui.components.newHome.NewHomeActivity
import com.valbelix.minda.ui.components.newHome.NewHomeFragment
import com.valbelix.minda.ui.components.notification.NotificationActivity
import com.valbelix.minda.ui.components.packs.PacksActivity
import com.valbelix.minda.ui.components.participatingPacks.PackProductListingActivity
import com.valbelix.minda.ui.components.productCategory.ProductCategoryActivity
import com.valbelix.minda.ui.components.productCategory.ProductCategoryFragment
import com.valbelix.minda.ui.components.productDetail.ProductDetailActivity
import com.valbelix.minda.ui.components.productListing.ProductListingActivity
import com.valbelix.minda.ui.components.profile.ProfileActivity
import com.valbelix.minda.ui.components.raiseComplains.RaiseComplainsActivity
import com.valbelix.minda.ui.components.redeem.RedemptionActivity
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryActivity
import com.valbelix.minda.ui.components.redemptionMode.RedemptionModeActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.ui.components.scanCode.ScanCodeActivity
import com.valbelix.minda.ui.components.searchCoupon.SearchCouponActivity
import com.valbelix.minda.ui.components.selectLanguage.SelectLanguageActivity
import com.valbelix.minda.ui.components.selectUserRole.SelectUserRoleActivity
import com.valbelix.minda.ui.components.spinWheel.SpinTheWheelFragment
import com.valbelix.minda.ui.components.spinWheel.SpinWheelActivity
import com.valbelix.minda.ui.components.splash.SplashActivity
import com.valbelix.minda.ui.components.support.SupportActivity
import com.valbelix.minda.ui.components.tagDsr.TagDsrActivity
import com.valbelix.minda.ui.components.ticketHistory.TicketHistoryActivity
import com.valbelix.minda.ui.components.transaction.TransactionHistoryActivity
import com.valbelix.minda.ui.components.unoMindaWebView.UnoMindaWebViewActivity
import com.valbelix.minda.ui.components.updateProfile.UpdateProfileActivity
import com.valbelix.minda.ui.components.upiInfoUpdate.UpiInfoUpdateActivity
import com.valbelix.minda.ui.components.uploadInvoice.UploadInvoiceActivity
import com.valbelix.minda.ui.components.uploadOrder.UploadOrderActivity
import com.valbelix.minda.ui.components.upseTarget.UpseTargetActivity
import com.valbelix.minda.ui.components.usersList.UsersListActivity
import com.valbelix.minda.ui.components.vehicle.VehicleActivity
import com.valbelix.minda.ui.components.vehicle.VehicleFragment
import com.valbelix.minda.ui.components.viewOrders.ViewOrderActivity

import dagger.Component

/**
 * The component carries ApplicationScope because Dagger only accepts scoped bindings whose scope
 * matches their component. A provider with any other scope would fail the build, and an unscoped
 * provider would return a new object on each request.
 */
@ApplicationScope // scope for controlling the scopes of dependencies
@Component(modules = [ApplicationModule::class, NetworkModule::class])
interface ApplicationComponent {

    // our activity is actually wants some dependencies then there are modules which
    //provides dependencies to our activity to get our work done perfectly.
    fun inject(accessoriesCouponActivity: AccessoriesCouponActivity)
    /**
     * Members injection uses the declared parameter type. If a subclass is passed to one of these
     * overloads, only the members visible through the declared type are filled.
     */
    fun inject(bankInfoUpdateActivity: BankInfoUpdateActivity)
    fun inject(cashbackOfferActivity: CashbackOfferActivity)
    fun inject(changePasswordActivity: ChangePasswordActivity)
    fun inject(dashboardActivity: DashboardActivity)
    fun inject(deleteAccountActivity: DeleteAccountActivity)
    fun inject(displayContestActivity: DisplayContestActivity)
    fun inject(downloadsActivity: DownloadsActivity)
    fun inject(filterActivity: FilterActivity)
    fun inject(forgotPasswordActivity: ForgotPasswordActivity)
    /**
     * Fragments get the same scoped instances as the activities injected here. This holds only
     * while both are injected by one component instance.
     */
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(customerFragment: CustomerFragment)
    fun inject(otpFragment: OtpFragment)
    fun inject(otpDialogFragment: OtpDialogFragment)
    fun inject(registrationConfirmationActivity: RegistrationConfirmationActivity)
    fun inject(userBankInfoFragment: UserBankInfoFragment)
    fun inject(userSignUpFragment: UserSignUpFragment)
    fun inject(userMobileVerificationFragment: UserMobileVerificationFragment)
    fun inject(userWorkShopFragment: UserWorkShopFragment)
    fun inject(dashBoardFragment: DashBoardFragment)
    fun inject(homeActivity: HomeActivity)
    fun inject(homeFragment: HomeFragment)
    fun inject(invoiceDetailsActivity: InvoiceDetailsActivity)
    fun inject(invoiceListActivity: InvoiceListActivity)
    fun inject(logInActivity: LogInActivity)
    fun inject(loginWithOtpActivity: LoginWithOtpActivity)
    fun inject(loginWithOtpFragment: LoginWithOtpFragment)
    fun inject(milestoneIncentivesActivity: MilestoneIncentivesActivity)
    fun inject(couponActivity: CouponActivity)
    fun inject(newHomeActivity: NewHomeActivity)
    fun inject(newHomeFragment: NewHomeFragment)
    fun inject(notificationActivity: NotificationActivity)
    fun inject(packsActivity: PacksActivity)
    fun inject(packProductListingActivity: PackProductListingActivity)
    fun inject(productCategoryActivity: ProductCategoryActivity)
    fun inject(productCategoryFragment: ProductCategoryFragment)
    fun inject(productDetailActivity: ProductDetailActivity)
    fun inject(productListingActivity: ProductListingActivity)
    fun inject(profileActivity: ProfileActivity)
    fun inject(raiseComplainsActivity: RaiseComplainsActivity)
    fun inject(redemptionActivity: RedemptionActivity)
    fun inject(redemptionHistoryActivity: RedemptionHistoryActivity)
    fun inject(redemptionModeActivity: RedemptionModeActivity)
    fun inject(registrationActivity: RegistrationActivity)
    fun inject(scanCodeActivity: ScanCodeActivity)
    fun inject(searchCouponActivity: SearchCouponActivity)
    fun inject(selectLanguageActivity: SelectLanguageActivity)
    fun inject(selectUserRoleActivity: SelectUserRoleActivity)
    fun inject(spinWheelFragment: SpinTheWheelFragment)
    fun inject(spinWheelActivity: SpinWheelActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(supportActivity: SupportActivity)
    fun inject(tagDsrActivity: TagDsrActivity)
    fun inject(ticketHistoryActivity: TicketHistoryActivity)
    fun inject(transactionHistoryActivity: TransactionHistoryActivity)
    fun inject(unoMindaWebViewActivity: UnoMindaWebViewActivity)
    fun inject(updateProfileActivity: UpdateProfileActivity)
    fun inject(upiInfoUpdateActivity: UpiInfoUpdateActivity)
    fun inject(uploadInvoiceActivity: UploadInvoiceActivity)
    /**
     * UploadOrderActivity receives the same shared OkHttpClient as every other screen. Its
     * requests therefore pass through NetworkModule's header interceptor, which rebuilds the
     * Authorization header for each call.
     */
    fun inject(uploadOrderActivity:UploadOrderActivity)
    fun inject(upseTargetActivity: UpseTargetActivity)
    fun inject(usersListActivity: UsersListActivity)
    fun inject(vehicleActivity: VehicleActivity)
    fun inject(vehicleFragment: VehicleFragment)
    /**
     * A new screen needs its own overload in this interface. Without one, calling inject with it
     * does not compile, and skipping the call leaves its injected members unset.
     */
    fun inject(viewOrderActivity: ViewOrderActivity)

    /**
     * This provision method resolves to NetworkModule's provideApiService. It returns the
     * ApplicationScope instance built by Retrofit from the shared client and the Gson converter,
     * so repeated calls on one component return the same object.
     */
    fun apiService(): ApiService
}
