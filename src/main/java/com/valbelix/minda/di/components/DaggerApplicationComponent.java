/*
 * Builds and holds the application's object graph: one Context, one Gson, one HTTP cache, one
 * OkHttpClient, one Retrofit, one ApiService and one DataRepository per component instance. Each
 * of these is created on the first request and reused afterwards. Use cases and presenters, by
 * contrast, are built anew on every request; each use case wraps the shared DataRepository, and
 * each presenter takes the shared Context plus the use cases it needs. A caller gets the component
 * only through Builder, which needs both an ApplicationModule and a NetworkModule, and then calls
 * an inject overload so that a screen receives a freshly built presenter through its
 * MembersInjector.
 */
package com.valbelix.minda.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.valbelix.minda.data.DataRepository;
import com.valbelix.minda.di.modules.ApplicationModule;
import com.valbelix.minda.di.modules.ApplicationModule_ProviderDataRepositoryFactory;
import com.valbelix.minda.di.modules.ApplicationModule_ProvidesApplicationContextFactory;
import com.valbelix.minda.di.modules.NetworkModule;
import com.valbelix.minda.di.modules.NetworkModule_ProvideApiServiceFactory;
import com.valbelix.minda.di.modules.NetworkModule_ProvideGsonFactory;
import com.valbelix.minda.di.modules.NetworkModule_ProvideOkHttpCacheFactory;
import com.valbelix.minda.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.valbelix.minda.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.valbelix.minda.domain.AppVersionUseCase;
import com.valbelix.minda.domain.AuthenticateUserUseCase;
import com.valbelix.minda.domain.BankDetailsUseCase;
import com.valbelix.minda.domain.CaptureSaleCase;
import com.valbelix.minda.domain.CashbackPerformanceUseCase;
import com.valbelix.minda.domain.CategoryListUseCase;
import com.valbelix.minda.domain.ChangePasswordDomain;
import com.valbelix.minda.domain.CheckMobileNumberUseCase;
import com.valbelix.minda.domain.CityMasterUseCase;
import com.valbelix.minda.domain.CouponListUseCase;
import com.valbelix.minda.domain.DisplayContestUseCase;
import com.valbelix.minda.domain.DistrictMasterUseCase;
import com.valbelix.minda.domain.DownloadDataUseCase;
import com.valbelix.minda.domain.GenerateOTPUseCase;
import com.valbelix.minda.domain.GetDistributorListUseCase;
import com.valbelix.minda.domain.InvoiceListUseCase;
import com.valbelix.minda.domain.InvoiceUploadUseCase;
import com.valbelix.minda.domain.ProductCategoryListUseCase;
import com.valbelix.minda.domain.NotificationUseCase;
import com.valbelix.minda.domain.OrderListUseCase;
import com.valbelix.minda.domain.OrderUploadUseCase;
import com.valbelix.minda.domain.PackCategoryUseCase;
import com.valbelix.minda.domain.PackProductDetailListUseCase;
import com.valbelix.minda.domain.ProductDetailListUseCase;
import com.valbelix.minda.domain.ReLoginUseCase;
import com.valbelix.minda.domain.RedemptionListUseCase;
import com.valbelix.minda.domain.RedemptionUserUseCase;
import com.valbelix.minda.domain.SearchCouponUseCase;
import com.valbelix.minda.domain.SelectedSegmentUseCase;
import com.valbelix.minda.domain.StateMasterUseCase;
import com.valbelix.minda.domain.TagDsrUseCase;
import com.valbelix.minda.domain.TransactionHistoryUseCase;
import com.valbelix.minda.domain.UpdateBankDetailsUseCase;
import com.valbelix.minda.domain.UpdateOrderUseCase;
import com.valbelix.minda.domain.UploadUserUseCase;
import com.valbelix.minda.domain.UserListingUseCase;
import com.valbelix.minda.domain.VehicleUseCase;
import com.valbelix.minda.domain.VerifyOTPUseCase;
import com.valbelix.minda.remote.ApiService;
import com.valbelix.minda.remote.RemoteDataSource;
import com.valbelix.minda.remote.RemoteDataSource_Factory;
import com.valbelix.minda.ui.components.accessoriesCoupon.AccessoriesCouponActivity;
import com.valbelix.minda.ui.components.accessoriesCoupon.AccessoriesCouponActivity_MembersInjector;
import com.valbelix.minda.ui.components.accessoriesCoupon.AccessoriesCouponPresenter;
import com.valbelix.minda.ui.components.bankInfoUpdate.BankInfoUpdateActivity;
import com.valbelix.minda.ui.components.bankInfoUpdate.BankInfoUpdateActivity_MembersInjector;
import com.valbelix.minda.ui.components.bankInfoUpdate.BankInfoUpdatePresenter;
import com.valbelix.minda.ui.components.cashbackOffer.CashbackOfferActivity;
import com.valbelix.minda.ui.components.cashbackOffer.CashbackOfferActivity_MembersInjector;
import com.valbelix.minda.ui.components.cashbackOffer.CashbackOfferPresenter;
import com.valbelix.minda.ui.components.changePassword.ChangePasswordActivity;
import com.valbelix.minda.ui.components.changePassword.ChangePasswordActivity_MembersInjector;
import com.valbelix.minda.ui.components.changePassword.ChangePasswordPresenter;
import com.valbelix.minda.ui.components.dashboard.DashboardActivity;
import com.valbelix.minda.ui.components.dashboard.DashboardActivity_MembersInjector;
import com.valbelix.minda.ui.components.dashboard.DashboardPresenter;
import com.valbelix.minda.ui.components.deleteAccount.DeleteAccountActivity;
import com.valbelix.minda.ui.components.deleteAccount.DeleteAccountActivity_MembersInjector;
import com.valbelix.minda.ui.components.deleteAccount.DeleteAccountPresenter;
import com.valbelix.minda.ui.components.displayContest.DisplayContestActivity;
import com.valbelix.minda.ui.components.displayContest.DisplayContestActivity_MembersInjector;
import com.valbelix.minda.ui.components.displayContest.DisplayContestPresenter;
import com.valbelix.minda.ui.components.downloads.DownloadsActivity;
import com.valbelix.minda.ui.components.downloads.DownloadsActivity_MembersInjector;
import com.valbelix.minda.ui.components.downloads.DownloadsPresenter;
import com.valbelix.minda.ui.components.filter.FilterActivity;
import com.valbelix.minda.ui.components.filter.FilterActivity_MembersInjector;
import com.valbelix.minda.ui.components.filter.FilterPresenter;
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordActivity;
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordActivity_MembersInjector;
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordFragment;
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordFragment_MembersInjector;
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordPresenter;
import com.valbelix.minda.ui.components.fragments.customer.CustomerFragment;
import com.valbelix.minda.ui.components.fragments.customer.CustomerFragment_MembersInjector;
import com.valbelix.minda.ui.components.fragments.customer.CustomerPresenter;
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment;
import com.valbelix.minda.ui.components.fragments.otp.OtpFragmentPresenter;
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment_MembersInjector;
import com.valbelix.minda.ui.components.fragments.otpDialogFragment.OtpDialogFragment;
import com.valbelix.minda.ui.components.fragments.otpDialogFragment.OtpDialogFragmentPresenter;
import com.valbelix.minda.ui.components.fragments.otpDialogFragment.OtpDialogFragment_MembersInjector;
import com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment.RegistrationConfirmationActivity;
import com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment.RegistrationConfirmationActivity_MembersInjector;
import com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment.RegistrationConfirmationPresenter;
import com.valbelix.minda.ui.components.fragments.userBankInfo.UserBankInfoFragment;
import com.valbelix.minda.ui.components.fragments.userBankInfo.UserBankInfoFragment_MembersInjector;
import com.valbelix.minda.ui.components.fragments.userBankInfo.UserBankInfoPresenter;
import com.valbelix.minda.ui.components.fragments.userSignUp.UserSignUpFragment;
import com.valbelix.minda.ui.components.fragments.userSignUp.UserSignUpFragment_MembersInjector;
import com.valbelix.minda.ui.components.fragments.userSignUp.UserSignUpPresenter;
import com.valbelix.minda.ui.components.fragments.userVerification.UserMobileVerificationFragment;
import com.valbelix.minda.ui.components.fragments.userVerification.UserMobileVerificationFragment_MembersInjector;
import com.valbelix.minda.ui.components.fragments.userVerification.UserMobileVerificationPresenter;
import com.valbelix.minda.ui.components.fragments.userWorkShop.UserWorkShopFragment;
import com.valbelix.minda.ui.components.fragments.userWorkShop.UserWorkShopFragment_MembersInjector;
import com.valbelix.minda.ui.components.fragments.userWorkShop.UserWorkShopPresenter;
import com.valbelix.minda.ui.components.home.DashBoardFragment;
import com.valbelix.minda.ui.components.home.DashBoardFragment_MembersInjector;
import com.valbelix.minda.ui.components.home.HomeActivity;
import com.valbelix.minda.ui.components.home.HomeActivity_MembersInjector;
import com.valbelix.minda.ui.components.home.HomeFragment;
import com.valbelix.minda.ui.components.home.HomeFragment_MembersInjector;
import com.valbelix.minda.ui.components.home.HomePresenter;
import com.valbelix.minda.ui.components.invoiceDetails.InvoiceDetailsActivity;
import com.valbelix.minda.ui.components.invoiceDetails.InvoiceDetailsActivity_MembersInjector;
import com.valbelix.minda.ui.components.invoiceDetails.InvoiceDetailsPresenter;
import com.valbelix.minda.ui.components.invoiceList.InvoiceListActivity;
import com.valbelix.minda.ui.components.invoiceList.InvoiceListActivity_MembersInjector;
import com.valbelix.minda.ui.components.invoiceList.InvoiceListPresenter;
import com.valbelix.minda.ui.components.logIn.LogInActivity;
import com.valbelix.minda.ui.components.logIn.LogInActivity_MembersInjector;
import com.valbelix.minda.ui.components.logIn.LogInPresenter;
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpActivity;
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpActivity_MembersInjector;
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpFragment;
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpFragment_MembersInjector;
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpPresenter;
import com.valbelix.minda.ui.components.milestoneIncentives.MilestoneIncentivesActivity;
import com.valbelix.minda.ui.components.milestoneIncentives.MilestoneIncentivesActivity_MembersInjector;
import com.valbelix.minda.ui.components.milestoneIncentives.MilestoneIncentivesPresenter;
import com.valbelix.minda.ui.components.myCoupons.CouponActivity;
import com.valbelix.minda.ui.components.myCoupons.CouponActivity_MembersInjector;
import com.valbelix.minda.ui.components.myCoupons.CouponPresenter;
import com.valbelix.minda.ui.components.newHome.NewHomeActivity;
import com.valbelix.minda.ui.components.newHome.NewHomeActivity_MembersInjector;
import com.valbelix.minda.ui.components.newHome.NewHomeFragment;
import com.valbelix.minda.ui.components.newHome.NewHomeFragment_MembersInjector;
import com.valbelix.minda.ui.components.newHome.NewHomePresenter;
import com.valbelix.minda.ui.components.notification.NotificationActivity;
import com.valbelix.minda.ui.components.notification.NotificationActivity_MembersInjector;
import com.valbelix.minda.ui.components.notification.NotificationPresenter;
import com.valbelix.minda.ui.components.packs.PacksActivity;
import com.valbelix.minda.ui.components.packs.PacksActivity_MembersInjector;
import com.valbelix.minda.ui.components.packs.PacksPresenter;
import com.valbelix.minda.ui.components.participatingPacks.PackProductListingActivity;
import com.valbelix.minda.ui.components.participatingPacks.PackProductListingActivity_MembersInjector;
import com.valbelix.minda.ui.components.participatingPacks.PackProductListingPresenter;
import com.valbelix.minda.ui.components.productCategory.ProductCategoryActivity;
import com.valbelix.minda.ui.components.productCategory.ProductCategoryActivity_MembersInjector;
import com.valbelix.minda.ui.components.productCategory.ProductCategoryFragment;
import com.valbelix.minda.ui.components.productCategory.ProductCategoryFragment_MembersInjector;
import com.valbelix.minda.ui.components.productCategory.ProductCategoryPresenter;
import com.valbelix.minda.ui.components.productDetail.ProductDetailActivity;
import com.valbelix.minda.ui.components.productDetail.ProductDetailActivity_MembersInjector;
import com.valbelix.minda.ui.components.productDetail.ProductDetailPresenter;
import com.valbelix.minda.ui.components.productListing.ProductListingActivity;
import com.valbelix.minda.ui.components.productListing.ProductListingActivity_MembersInjector;
import com.valbelix.minda.ui.components.productListing.ProductListingPresenter;
import com.valbelix.minda.ui.components.profile.ProfileActivity;
import com.valbelix.minda.ui.components.profile.ProfileActivity_MembersInjector;
import com.valbelix.minda.ui.components.profile.ProfilePresenter;
import com.valbelix.minda.ui.components.raiseComplains.RaiseComplainsActivity;
import com.valbelix.minda.ui.components.raiseComplains.RaiseComplainsActivity_MembersInjector;
import com.valbelix.minda.ui.components.raiseComplains.RaiseComplainsPresenter;
import com.valbelix.minda.ui.components.redeem.RedemptionActivity;
import com.valbelix.minda.ui.components.redeem.RedemptionActivity_MembersInjector;
import com.valbelix.minda.ui.components.redeem.RedemptionPresenter;
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryActivity;
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryActivity_MembersInjector;
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryPresenter;
import com.valbelix.minda.ui.components.redemptionMode.RedemptionModeActivity;
import com.valbelix.minda.ui.components.redemptionMode.RedemptionModeActivity_MembersInjector;
import com.valbelix.minda.ui.components.redemptionMode.RedemptionModePresenter;
import com.valbelix.minda.ui.components.registration.RegistrationActivity;
import com.valbelix.minda.ui.components.registration.RegistrationActivity_MembersInjector;
import com.valbelix.minda.ui.components.registration.RegistrationPresenter;
import com.valbelix.minda.ui.components.scanCode.ScanCodeActivity;
import com.valbelix.minda.ui.components.scanCode.ScanCodeActivity_MembersInjector;
import com.valbelix.minda.ui.components.scanCode.ScanCodePresenter;
import com.valbelix.minda.ui.components.searchCoupon.SearchCouponActivity;
import com.valbelix.minda.ui.components.searchCoupon.SearchCouponActivity_MembersInjector;
import com.valbelix.minda.ui.components.searchCoupon.SearchCouponPresenter;
import com.valbelix.minda.ui.components.selectLanguage.SelectLanguageActivity;
import com.valbelix.minda.ui.components.selectLanguage.SelectLanguageActivity_MembersInjector;
import com.valbelix.minda.ui.components.selectLanguage.SelectLanguagePresenter;
import com.valbelix.minda.ui.components.selectUserRole.SelectUserRoleActivity;
import com.valbelix.minda.ui.components.selectUserRole.SelectUserRoleActivity_MembersInjector;
import com.valbelix.minda.ui.components.selectUserRole.SelectUserRolePresenter;
import com.valbelix.minda.ui.components.spinWheel.SpinTheWheelFragment;
import com.valbelix.minda.ui.components.spinWheel.SpinTheWheelFragment_MembersInjector;
import com.valbelix.minda.ui.components.spinWheel.SpinWheelActivity;
import com.valbelix.minda.ui.components.spinWheel.SpinWheelActivity_MembersInjector;
import com.valbelix.minda.ui.components.spinWheel.SpinWheelPresenter;
import com.valbelix.minda.ui.components.splash.SplashActivity;
import com.valbelix.minda.ui.components.splash.SplashActivity_MembersInjector;
import com.valbelix.minda.ui.components.splash.SplashPresenter;
import com.valbelix.minda.ui.components.support.SupportActivity;
import com.valbelix.minda.ui.components.support.SupportActivity_MembersInjector;
import com.valbelix.minda.ui.components.support.SupportPresenter;
import com.valbelix.minda.ui.components.tagDsr.TagDsrActivity;
import com.valbelix.minda.ui.components.tagDsr.TagDsrActivity_MembersInjector;
import com.valbelix.minda.ui.components.tagDsr.TagDsrPresenter;
import com.valbelix.minda.ui.components.ticketHistory.TicketHistoryActivity;
import com.valbelix.minda.ui.components.ticketHistory.TicketHistoryActivity_MembersInjector;
import com.valbelix.minda.ui.components.ticketHistory.TicketHistoryPresenter;
import com.valbelix.minda.ui.components.transaction.TransactionHistoryActivity;
import com.valbelix.minda.ui.components.transaction.TransactionHistoryActivity_MembersInjector;
import com.valbelix.minda.ui.components.transaction.TransactionHistoryPresenter;
import com.valbelix.minda.ui.components.unoMindaWebView.UnoMindaWebViewActivity;
import com.valbelix.minda.ui.components.unoMindaWebView.UnoMindaWebViewActivity_MembersInjector;
import com.valbelix.minda.ui.components.unoMindaWebView.UnoMindaWebViewPresenter;
import com.valbelix.minda.ui.components.updateProfile.UpdateProfileActivity;
import com.valbelix.minda.ui.components.updateProfile.UpdateProfileActivity_MembersInjector;
import com.valbelix.minda.ui.components.updateProfile.UpdateProfilePresenter;
import com.valbelix.minda.ui.components.upiInfoUpdate.UpiInfoPresenter;
import com.valbelix.minda.ui.components.upiInfoUpdate.UpiInfoUpdateActivity;
import com.valbelix.minda.ui.components.upiInfoUpdate.UpiInfoUpdateActivity_MembersInjector;
import com.valbelix.minda.ui.components.uploadInvoice.UploadInvoiceActivity;
import com.valbelix.minda.ui.components.uploadInvoice.UploadInvoiceActivity_MembersInjector;
import com.valbelix.minda.ui.components.uploadInvoice.UploadInvoicePresenter;
import com.valbelix.minda.ui.components.uploadOrder.UploadOrderActivity;
import com.valbelix.minda.ui.components.uploadOrder.UploadOrderActivity_MembersInjector;
import com.valbelix.minda.ui.components.uploadOrder.UploadOrderPresenter;
import com.valbelix.minda.ui.components.upseTarget.UpseTargetActivity;
import com.valbelix.minda.ui.components.upseTarget.UpseTargetActivity_MembersInjector;
import com.valbelix.minda.ui.components.upseTarget.UpseTargetPresenter;
import com.valbelix.minda.ui.components.usersList.UsersListActivity;
import com.valbelix.minda.ui.components.usersList.UsersListActivity_MembersInjector;
import com.valbelix.minda.ui.components.usersList.UsersListPresenter;
import com.valbelix.minda.ui.components.vehicle.VehicleActivity;
import com.valbelix.minda.ui.components.vehicle.VehicleActivity_MembersInjector;
import com.valbelix.minda.ui.components.vehicle.VehicleFragment;
import com.valbelix.minda.ui.components.vehicle.VehicleFragment_MembersInjector;
import com.valbelix.minda.ui.components.vehicle.VehiclePresenter;
import com.valbelix.minda.ui.components.viewOrders.ViewOrderActivity;
import com.valbelix.minda.ui.components.viewOrders.ViewOrderActivity_MembersInjector;
import com.valbelix.minda.ui.components.viewOrders.ViewOrderPresenter;
import com.valbelix.minda.usecase.UserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent. Because the constructor is private, instances come only from
 * Builder.build(), so every instance has both modules and has already run initialize. Its only
 * state is the eight provider fields, which initialize assigns once; they are read but never
 * reassigned anywhere else in the class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wrapped in DoubleCheck, so the ApplicationModule factory runs at most once per component.
   * Every presenter that takes a Context receives this same object, whether it is built for an
   * activity or for a fragment.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Cached Gson. In this class it is read only by the Retrofit factory in initialize; no use case
   * or presenter receives it directly.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached OkHttp Cache. Its only consumer here is the OkHttpClient factory, so the one cache
   * backs the one client.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * Cached OkHttpClient, built from the cache provider above. Retrofit is its only consumer here,
   * so every ApiService call made through this component goes through this single client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached Retrofit instance, built from the Gson and OkHttpClient providers. It feeds only the
   * ApiService provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached ApiService. apiService() returns it, and getRemoteDataSource wraps it directly. Through
   * the RemoteDataSource provider it also reaches the DataRepository factory.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Unlike its neighbours, this provider is not wrapped in DoubleCheck, so this class adds no
   * caching to it. Only the DataRepository factory reads it. Any sharing of RemoteDataSource
   * objects therefore depends on that factory and on the cached DataRepository built once on top
   * of it.
   */
  private Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Cached DataRepository, the single data object behind all use cases in this class except
   * CashbackPerformanceUseCase. Every get() after the first returns the same repository, so state
   * held in it is shared across all screens injected by this component.
   */
  private Provider<DataRepository> providerDataRepositoryProvider;

  /**
   * Both modules are passed straight to initialize and are not kept as fields. The factories built
   * there capture them, so the modules stay reachable only through those providers.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam, NetworkModule networkModuleParam) {

    // Must run before the constructor returns: until it does, every provider field is null, and
    // any getter would throw a NullPointerException.
    initialize(applicationModuleParam, networkModuleParam);
  }

  /**
   * The only public way to get a component. The returned Builder starts with no modules set, so
   * both setters must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new UserUseCase on every call, always around the same cached repository. Six
   * presenter getters call it (home, spin wheel, scan code, update profile, UpseTarget and
   * milestone incentives), so six such screens injected once each hold six distinct UserUseCase
   * objects over one DataRepository.
   */
  private UserUseCase getUserUseCase() {
    return new UserUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * The plain use-case getters here all follow one shape: a new object per call around
   * providerDataRepositoryProvider.get(). The first of them called in a process builds the
   * DataRepository; every later call returns the stored one.
   */
  private AppVersionUseCase getAppVersionUseCase() {
    return new AppVersionUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Consumed only by getLogInPresenter.
   */
  private AuthenticateUserUseCase getAuthenticateUserUseCase() {
    return new AuthenticateUserUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Consumed only by getUserMobileVerificationPresenter. That presenter is the only one in this
   * class that gets both OTP generation and mobile-number checking.
   */
  private CheckMobileNumberUseCase getCheckMobileNumberUseCase() {
    return new CheckMobileNumberUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Six presenter getters call this: the OTP fragment, registration confirmation, login with OTP,
   * forgot password, OTP dialog and mobile verification. Each receives its own GenerateOTPUseCase
   * instance.
   */
  private GenerateOTPUseCase getGenerateOTPUseCase() {
    return new GenerateOTPUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Called by three presenter getters: the OTP fragment, registration confirmation and OTP dialog.
   * In all three it is passed just before the GenerateOTPUseCase argument.
   */
  private VerifyOTPUseCase getVerifyOTPUseCase() {
    return new VerifyOTPUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Its only consumer is getHomePresenter, where it is the second constructor argument, right
   * after the Context.
   */
  private ReLoginUseCase getReLoginUseCase() {
    return new ReLoginUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Read only by getPackProductListingPresenter, as that presenter's third argument.
   */
  private SelectedSegmentUseCase getSelectedSegmentUseCase() {
    return new SelectedSegmentUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Argument order is Context, then authentication, then app version. The two use cases differ in
   * type, so a mismatch with the LogInPresenter constructor fails to compile rather than miswiring
   * silently.
   */
  private LogInPresenter getLogInPresenter() {
    return new LogInPresenter(
        providesApplicationContextProvider.get(),
        getAuthenticateUserUseCase(),
        getAppVersionUseCase());
  }

  /**
   * Each call yields a new presenter with two new use cases and the shared Context. Only
   * injectOtpFragment calls it.
   */
  private OtpFragmentPresenter getOtpFragmentPresenter() {
    return new OtpFragmentPresenter(
        providesApplicationContextProvider.get(), getVerifyOTPUseCase(), getGenerateOTPUseCase());
  }

  /**
   * Seven presenter getters call this one: home, ticket history, coupons, redemption, raise
   * complaints, redemption history and redemption mode. Each call returns an unshared instance.
   */
  private RedemptionUserUseCase getRedemptionUserUseCase() {
    return new RedemptionUserUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Shared by two presenter getters: getHomePresenter and getNotificationPresenter.
   */
  private NotificationUseCase getNotificationUseCase() {
    return new NotificationUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * A single call constructs four use cases (re-login, user, redemption user, notification) and
   * reads the Context once. HomeFragment, HomeActivity and DashBoardFragment each trigger it, so
   * injecting all three yields three HomePresenters and twelve use cases, all over one
   * DataRepository.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        providesApplicationContextProvider.get(),
        getReLoginUseCase(),
        getUserUseCase(),
        getRedemptionUserUseCase(),
        getNotificationUseCase());
  }

  /**
   * Feeds three presenter getters: new home, vehicle and product listing.
   */
  private ProductDetailListUseCase getProductDetailListUseCase() {
    return new ProductDetailListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Serves both NewHomeFragment and NewHomeActivity; each inject call gets its own presenter.
   */
  private NewHomePresenter getNewHomePresenter() {
    return new NewHomePresenter(
        providesApplicationContextProvider.get(), getProductDetailListUseCase());
  }

  /**
   * Consumed only by getPacksPresenter.
   */
  private PackCategoryUseCase getPackCategoryUseCase() {
    return new PackCategoryUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Its only caller is getPacksPresenter. getVehiclePresenter does not use it; it gets a
   * ProductDetailListUseCase instead.
   */
  private VehicleUseCase getVehicleUseCase() {
    return new VehicleUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Built from the Context, a pack-category use case and a vehicle use case, in that order.
   */
  private PacksPresenter getPacksPresenter() {
    return new PacksPresenter(
        providesApplicationContextProvider.get(), getPackCategoryUseCase(), getVehicleUseCase());
  }

  /**
   * Used for both VehicleFragment and VehicleActivity, with a separate instance per inject call.
   */
  private VehiclePresenter getVehiclePresenter() {
    return new VehiclePresenter(
        providesApplicationContextProvider.get(), getProductDetailListUseCase());
  }

  /**
   * Takes only the shared Context, so building it touches neither the network chain nor the
   * DataRepository.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(providesApplicationContextProvider.get());
  }

  /**
   * Shared by two presenter getters: filter and users list.
   */
  private UserListingUseCase getUserListingUseCase() {
    return new UserListingUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Called by three presenter getters: filter, customer and user workshop.
   */
  private DistrictMasterUseCase getDistrictMasterUseCase() {
    return new DistrictMasterUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Built from the Context, a user-listing use case and a district-master use case.
   */
  private FilterPresenter getFilterPresenter() {
    return new FilterPresenter(
        providesApplicationContextProvider.get(),
        getUserListingUseCase(),
        getDistrictMasterUseCase());
  }

  /**
   * Receives no Context, only a UserUseCase. SpinWheelActivity and SpinTheWheelFragment both use
   * it, and each gets its own instance.
   */
  private SpinWheelPresenter getSpinWheelPresenter() {
    return new SpinWheelPresenter(getUserUseCase());
  }

  /**
   * Shared by the UPI info and bank info update presenters, each of which gets a separate
   * instance.
   */
  private UpdateBankDetailsUseCase getUpdateBankDetailsUseCase() {
    return new UpdateBankDetailsUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Only injectUpiInfoUpdateActivity calls it.
   */
  private UpiInfoPresenter getUpiInfoPresenter() {
    return new UpiInfoPresenter(
        providesApplicationContextProvider.get(), getUpdateBankDetailsUseCase());
  }

  /**
   * Takes only the Context; no use case or repository is involved.
   */
  private SelectUserRolePresenter getSelectUserRolePresenter() {
    return new SelectUserRolePresenter(providesApplicationContextProvider.get());
  }

  /**
   * Built from a RedemptionUserUseCase alone, with no Context.
   */
  private TicketHistoryPresenter getTicketHistoryPresenter() {
    return new TicketHistoryPresenter(getRedemptionUserUseCase());
  }

  /**
   * Called by the customer and user-workshop presenter getters.
   */
  private StateMasterUseCase getStateMasterUseCase() {
    return new StateMasterUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Feeds the customer presenter and the user bank info presenter.
   */
  private UploadUserUseCase getUploadUserUseCase() {
    return new UploadUserUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Like the state and district use cases, it is consumed by the customer and user-workshop
   * presenters.
   */
  private CityMasterUseCase getCityMasterUseCase() {
    return new CityMasterUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Each call builds four use cases. Three of them (state, district, city) are the same set
   * getUserWorkShopPresenter builds; the upload-user use case is extra.
   */
  private CustomerPresenter getCustomerPresenter() {
    return new CustomerPresenter(
        providesApplicationContextProvider.get(),
        getStateMasterUseCase(),
        getUploadUserUseCase(),
        getDistrictMasterUseCase(),
        getCityMasterUseCase());
  }

  /**
   * Shared by the scan-code and accessories-coupon presenters.
   */
  private CaptureSaleCase getCaptureSaleCase() {
    return new CaptureSaleCase(providerDataRepositoryProvider.get());
  }

  /**
   * Gets both a CaptureSaleCase and a UserUseCase, in addition to the Context.
   */
  private ScanCodePresenter getScanCodePresenter() {
    return new ScanCodePresenter(
        providesApplicationContextProvider.get(), getCaptureSaleCase(), getUserUseCase());
  }

  /**
   * Takes the same three kinds of input as getOtpFragmentPresenter and
   * getOtpDialogFragmentPresenter.
   */
  private RegistrationConfirmationPresenter getRegistrationConfirmationPresenter() {
    return new RegistrationConfirmationPresenter(
        providesApplicationContextProvider.get(), getVerifyOTPUseCase(), getGenerateOTPUseCase());
  }

  /**
   * Built from the Context and a UserListingUseCase.
   */
  private UsersListPresenter getUsersListPresenter() {
    return new UsersListPresenter(providesApplicationContextProvider.get(), getUserListingUseCase());
  }

  /**
   * Arguments run use case first and Context second, the reverse of most presenter getters here;
   * the CouponPresenter constructor must keep that order.
   */
  private CouponPresenter getCouponPresenter() {
    return new CouponPresenter(getRedemptionUserUseCase(), providesApplicationContextProvider.get());
  }

  /**
   * Consumed only by getDownloadsPresenter.
   */
  private CategoryListUseCase getCategoryListUseCase() {
    return new CategoryListUseCase(providerDataRepositoryProvider.get());
  }

  private DownloadDataUseCase getDownloadDataUseCase() {
    return new DownloadDataUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Built from the Context, a category-list use case and a download-data use case.
   */
  private DownloadsPresenter getDownloadsPresenter() {
    return new DownloadsPresenter(
        providesApplicationContextProvider.get(),
        getCategoryListUseCase(),
        getDownloadDataUseCase());
  }

  /**
   * Used only by getViewOrderPresenter, together with UpdateOrderUseCase.
   */
  private OrderListUseCase getOrderListUseCase() {
    return new OrderListUseCase(providerDataRepositoryProvider.get());
  }

  private UpdateOrderUseCase getUpdateOrderUseCase() {
    return new UpdateOrderUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Receives a list use case and an update use case over the same repository. Anything the
   * repository holds is therefore common to both.
   */
  private ViewOrderPresenter getViewOrderPresenter() {
    return new ViewOrderPresenter(
        providesApplicationContextProvider.get(), getOrderListUseCase(), getUpdateOrderUseCase());
  }

  /**
   * Context only; this presenter is given no use case.
   */
  private UserSignUpPresenter getUserSignUpPresenter() {
    return new UserSignUpPresenter(providesApplicationContextProvider.get());
  }

  /**
   * Read only by getRedemptionPresenter.
   */
  private CouponListUseCase getCouponListUseCase() {
    return new CouponListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Combines the redemption-user use case with the coupon-list use case.
   */
  private RedemptionPresenter getRedemptionPresenter() {
    return new RedemptionPresenter(
        providesApplicationContextProvider.get(),
        getRedemptionUserUseCase(),
        getCouponListUseCase());
  }

  /**
   * Shared by the upload-order and upload-invoice presenters, each of which gets its own instance.
   */
  private GetDistributorListUseCase getGetDistributorListUseCase() {
    return new GetDistributorListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Read only by getUploadOrderPresenter.
   */
  private OrderUploadUseCase getOrderUploadUseCase() {
    return new OrderUploadUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Built from the Context, a distributor-list use case and an order-upload use case.
   * getUploadInvoicePresenter has the same shape but takes an invoice-upload use case instead.
   */
  private UploadOrderPresenter getUploadOrderPresenter() {
    return new UploadOrderPresenter(
        providesApplicationContextProvider.get(),
        getGetDistributorListUseCase(),
        getOrderUploadUseCase());
  }

  /**
   * Called only by getUserBankInfoPresenter.
   */
  private BankDetailsUseCase getBankDetailsUseCase() {
    return new BankDetailsUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Takes an upload-user use case and a bank-details use case; the first kind is also given to the
   * customer presenter.
   */
  private UserBankInfoPresenter getUserBankInfoPresenter() {
    return new UserBankInfoPresenter(
        providesApplicationContextProvider.get(), getUploadUserUseCase(), getBankDetailsUseCase());
  }

  /**
   * Used for both LoginWithOtpFragment and LoginWithOtpActivity, with a new presenter each time.
   */
  private LoginWithOtpPresenter getLoginWithOtpPresenter() {
    return new LoginWithOtpPresenter(
        providesApplicationContextProvider.get(), getGenerateOTPUseCase());
  }

  /**
   * Builds three location use cases (state, district, city) but no upload-user use case, unlike
   * getCustomerPresenter.
   */
  private UserWorkShopPresenter getUserWorkShopPresenter() {
    return new UserWorkShopPresenter(
        providesApplicationContextProvider.get(),
        getStateMasterUseCase(),
        getDistrictMasterUseCase(),
        getCityMasterUseCase());
  }

  /**
   * Consumed only by getSearchCouponPresenter.
   */
  private SearchCouponUseCase getSearchCouponUseCase() {
    return new SearchCouponUseCase(providerDataRepositoryProvider.get());
  }

  private SearchCouponPresenter getSearchCouponPresenter() {
    return new SearchCouponPresenter(
        providesApplicationContextProvider.get(), getSearchCouponUseCase());
  }

  /**
   * Built from the Context and a UserUseCase.
   */
  private UpdateProfilePresenter getUpdateProfilePresenter() {
    return new UpdateProfilePresenter(providesApplicationContextProvider.get(), getUserUseCase());
  }

  /**
   * Built from the Context and a RedemptionUserUseCase.
   */
  private RaiseComplainsPresenter getRaiseComplainsPresenter() {
    return new RaiseComplainsPresenter(
        providesApplicationContextProvider.get(), getRedemptionUserUseCase());
  }

  /**
   * Serves both ForgotPasswordFragment and ForgotPasswordActivity, each receiving a separate
   * instance.
   */
  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    return new ForgotPasswordPresenter(
        providesApplicationContextProvider.get(), getGenerateOTPUseCase());
  }

  /**
   * Built from the Context and a product-detail-list use case, the same inputs as the new-home and
   * vehicle presenters.
   */
  private ProductListingPresenter getProductListingPresenter() {
    return new ProductListingPresenter(
        providesApplicationContextProvider.get(), getProductDetailListUseCase());
  }

  /**
   * Wraps the shared repository like the use cases above. Its only consumer is
   * getChangePasswordPresenter.
   */
  private ChangePasswordDomain getChangePasswordDomain() {
    return new ChangePasswordDomain(providerDataRepositoryProvider.get());
  }

  private ChangePasswordPresenter getChangePasswordPresenter() {
    return new ChangePasswordPresenter(
        providesApplicationContextProvider.get(), getChangePasswordDomain());
  }

  /**
   * Context only, like the splash and select-user-role presenters.
   */
  private SelectLanguagePresenter getSelectLanguagePresenter() {
    return new SelectLanguagePresenter(providesApplicationContextProvider.get());
  }

  /**
   * Built from the same inputs as getUpiInfoPresenter: the Context and an
   * UpdateBankDetailsUseCase.
   */
  private BankInfoUpdatePresenter getBankInfoUpdatePresenter() {
    return new BankInfoUpdatePresenter(
        providesApplicationContextProvider.get(), getUpdateBankDetailsUseCase());
  }

  private ProductCategoryListUseCase getProductCategoryListUseCase() {
    return new ProductCategoryListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Used for both ProductCategoryFragment and ProductCategoryActivity.
   */
  private ProductCategoryPresenter getProductCategoryPresenter() {
    return new ProductCategoryPresenter(
        providesApplicationContextProvider.get(), getProductCategoryListUseCase());
  }

  /**
   * Called only by getRedemptionHistoryPresenter.
   */
  private RedemptionListUseCase getRedemptionListUseCase() {
    return new RedemptionListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Gets two redemption-related use cases; only the RedemptionUserUseCase is also handed to other
   * presenters.
   */
  private RedemptionHistoryPresenter getRedemptionHistoryPresenter() {
    return new RedemptionHistoryPresenter(
        providesApplicationContextProvider.get(),
        getRedemptionListUseCase(),
        getRedemptionUserUseCase());
  }

  private TransactionHistoryUseCase getTransactionHistoryUseCase() {
    return new TransactionHistoryUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Built from the Context and a TransactionHistoryUseCase, the only consumer of that use case.
   */
  private TransactionHistoryPresenter getTransactionHistoryPresenter() {
    return new TransactionHistoryPresenter(
        providesApplicationContextProvider.get(), getTransactionHistoryUseCase());
  }

  private PackProductDetailListUseCase getPackProductDetailListUseCase() {
    return new PackProductDetailListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Its third argument is the only use of SelectedSegmentUseCase in this class.
   */
  private PackProductListingPresenter getPackProductListingPresenter() {
    return new PackProductListingPresenter(
        providesApplicationContextProvider.get(),
        getPackProductDetailListUseCase(),
        getSelectedSegmentUseCase());
  }

  private InvoiceListUseCase getInvoiceListUseCase() {
    return new InvoiceListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Built from the Context and an InvoiceListUseCase.
   */
  private InvoiceListPresenter getInvoiceListPresenter() {
    return new InvoiceListPresenter(
        providesApplicationContextProvider.get(), getInvoiceListUseCase());
  }

  private InvoiceUploadUseCase getInvoiceUploadUseCase() {
    return new InvoiceUploadUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Shares GetDistributorListUseCase with the upload-order presenter but pairs it with an
   * invoice-upload use case.
   */
  private UploadInvoicePresenter getUploadInvoicePresenter() {
    return new UploadInvoicePresenter(
        providesApplicationContextProvider.get(),
        getGetDistributorListUseCase(),
        getInvoiceUploadUseCase());
  }

  /**
   * Built from the same three inputs as the OTP fragment and registration confirmation presenters,
   * as new objects.
   */
  private OtpDialogFragmentPresenter getOtpDialogFragmentPresenter() {
    return new OtpDialogFragmentPresenter(
        providesApplicationContextProvider.get(), getVerifyOTPUseCase(), getGenerateOTPUseCase());
  }

  private TagDsrUseCase getTagDsrUseCase() {
    return new TagDsrUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Built from the Context and a TagDsrUseCase, its only consumer.
   */
  private TagDsrPresenter getTagDsrPresenter() {
    return new TagDsrPresenter(providesApplicationContextProvider.get(), getTagDsrUseCase());
  }

  /**
   * Pairs OTP generation with mobile-number checking, in that order after the Context.
   */
  private UserMobileVerificationPresenter getUserMobileVerificationPresenter() {
    return new UserMobileVerificationPresenter(
        providesApplicationContextProvider.get(),
        getGenerateOTPUseCase(),
        getCheckMobileNumberUseCase());
  }

  private DisplayContestUseCase getDisplayContestUseCase() {
    return new DisplayContestUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Built from the Context and a DisplayContestUseCase.
   */
  private DisplayContestPresenter getDisplayContestPresenter() {
    return new DisplayContestPresenter(
        providesApplicationContextProvider.get(), getDisplayContestUseCase());
  }

  /**
   * Like the scan-code presenter, it receives a CaptureSaleCase, but it gets no UserUseCase.
   */
  private AccessoriesCouponPresenter getAccessoriesCouponPresenter() {
    return new AccessoriesCouponPresenter(
        providesApplicationContextProvider.get(), getCaptureSaleCase());
  }

  /**
   * Built from the Context and a UserUseCase.
   */
  private UpseTargetPresenter getUpseTargetPresenter() {
    return new UpseTargetPresenter(providesApplicationContextProvider.get(), getUserUseCase());
  }

  /**
   * Builds a RemoteDataSource directly from the cached ApiService and does not go through
   * remoteDataSourceProvider. Each call yields a new object that is separate from whatever the
   * DataRepository holds. getCashbackPerformanceUseCase is its only caller.
   */
  private RemoteDataSource getRemoteDataSource() {
    return new RemoteDataSource(provideApiServiceProvider.get());
  }

  /**
   * The one use case in this class built on a RemoteDataSource rather than the DataRepository. Any
   * state the repository keeps is therefore not seen by it.
   */
  private CashbackPerformanceUseCase getCashbackPerformanceUseCase() {
    return new CashbackPerformanceUseCase(getRemoteDataSource());
  }

  /**
   * Each call builds a new RemoteDataSource and a new CashbackPerformanceUseCase, then passes them
   * with the shared Context.
   */
  private CashbackOfferPresenter getCashbackOfferPresenter() {
    return new CashbackOfferPresenter(
        providesApplicationContextProvider.get(), getCashbackPerformanceUseCase());
  }

  /**
   * Built from the Context and a UserUseCase.
   */
  private MilestoneIncentivesPresenter getMilestoneIncentivesPresenter() {
    return new MilestoneIncentivesPresenter(providesApplicationContextProvider.get(), getUserUseCase());
  }

  /**
   * Built from the Context and a NotificationUseCase, the same kind of use case HomePresenter
   * receives.
   */
  private NotificationPresenter getNotificationPresenter() {
    return new NotificationPresenter(providesApplicationContextProvider.get(),getNotificationUseCase());
  }

  /**
   * Built from the Context and a RedemptionUserUseCase.
   */
  private RedemptionModePresenter getRedemptionModePresenter() {
    return new RedemptionModePresenter(providesApplicationContextProvider.get(),getRedemptionUserUseCase());
  }

  private void initialize(
      final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam) {
    // Only the ApplicationModule supplies the Context. DoubleCheck ensures the factory runs at
    // most once and stores the result.
    this.providesApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApplicationContextFactory.create(applicationModuleParam));
    // The next five assignments form the network chain: cache into client, Gson and client into
    // Retrofit, Retrofit into ApiService. Because each link is wrapped in DoubleCheck, each
    // delegate factory runs at most once per component. Repeated calls such as apiService() return
    // the same object.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpCacheFactory.create(networkModuleParam));
    // Takes the already-assigned cache provider, so the client and its cache are the single cached
    // instances of this component.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                networkModuleParam, provideOkHttpCacheProvider));
    // Gson and the client are both assigned above this line, so the Retrofit factory receives
    // non-null providers for both.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // Depends only on the Retrofit provider and the NetworkModule.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // No DoubleCheck here, so this class keeps no RemoteDataSource of its own. The field is read
    // only by the DataRepository factory on the next line.
    this.remoteDataSourceProvider = RemoteDataSource_Factory.create(provideApiServiceProvider);
    // DoubleCheck makes the repository a per-component single instance. All repository-based use
    // cases built in this class end up sharing it, however many screens are injected.
    this.providerDataRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProviderDataRepositoryFactory.create(
                applicationModuleParam, remoteDataSourceProvider));
  }

  /**
   * Exposes the cached ApiService to callers of the component. The first call, whether made here
   * or through the DataRepository path, causes the network chain to be built.
   */
  @Override
  public ApiService apiService() {
    return provideApiServiceProvider.get();
  }

  /**
   * Each inject overload forwards to a private helper that builds a new presenter and hands it to
   * the screen's MembersInjector. The helper returns the same instance, but these overloads ignore
   * that value.
   */
  @Override
  public void inject(OtpFragment otpFragment) {
    injectOtpFragment(otpFragment);
  }

  /**
   * HomeFragment, HomeActivity and DashBoardFragment all receive a HomePresenter, each built
   * separately.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * NewHomeFragment and NewHomeActivity both receive a NewHomePresenter, each built separately.
   */
  @Override
  public void inject(NewHomeFragment newHomeFragment) {
    injectNewHomeFragment(newHomeFragment);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(NewHomeActivity newHomeActivity) {
    injectNewHomeActivity(newHomeActivity);
  }

  @Override
  public void inject(PacksActivity packsActivity) {
    injectPacksActivity(packsActivity);
  }

  /**
   * Injecting the same LogInActivity twice builds a second presenter and passes it to the
   * MembersInjector again.
   */
  @Override
  public void inject(LogInActivity logInActivity) {
    injectLogInActivity(logInActivity);
  }

  @Override
  public void inject(VehicleFragment vehicleFragment) {
    injectVehicleFragment(vehicleFragment);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    injectFilterActivity(filterActivity);
  }

  /**
   * ProfileActivity receives a presenter built with no arguments, so it gets neither the Context
   * nor a use case from here.
   */
  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(SpinWheelActivity spinWheelActivity) {
    injectSpinWheelActivity(spinWheelActivity);
  }

  @Override
  public void inject(UpiInfoUpdateActivity upiInfoUpdateActivity) {
    injectUpiInfoUpdateActivity(upiInfoUpdateActivity);
  }

  @Override
  public void inject(SpinTheWheelFragment spinTheWheelFragment) {
    injectSpinTheWheelFragment(spinTheWheelFragment);
  }

  @Override
  public void inject(SelectUserRoleActivity selectUserRoleActivity) {
    injectSelectUserRoleActivity(selectUserRoleActivity);
  }

  /**
   * SupportActivity likewise receives a no-argument presenter.
   */
  @Override
  public void inject(SupportActivity supportActivity) {
    injectSupportActivity(supportActivity);
  }

  @Override
  public void inject(TicketHistoryActivity ticketHistoryActivity) {
    injectTicketHistoryActivity(ticketHistoryActivity);
  }

  @Override
  public void inject(CustomerFragment customerFragment) {
    injectCustomerFragment(customerFragment);
  }

  @Override
  public void inject(ScanCodeActivity scanCodeActivity) {
    injectScanCodeActivity(scanCodeActivity);
  }

  @Override
  public void inject(RegistrationConfirmationActivity registrationConfirmationActivity) {
    injectRegistrationConfirmationActivity(registrationConfirmationActivity);
  }

  /**
   * DashboardActivity gets a no-argument DashboardPresenter. DashBoardFragment, by contrast, is
   * given a HomePresenter.
   */
  @Override
  public void inject(DashboardActivity dashboardActivity) {
    injectDashboardActivity(dashboardActivity);
  }

  @Override
  public void inject(UsersListActivity usersListActivity) {
    injectUsersListActivity(usersListActivity);
  }

  @Override
  public void inject(CouponActivity couponActivity) {
    injectCouponActivity(couponActivity);
  }

  @Override
  public void inject(DashBoardFragment dashBoardFragment) {
    injectDashBoardFragment(dashBoardFragment);
  }

  @Override
  public void inject(DeleteAccountActivity deleteAccountActivity) {
    injectDeleteAccountActivity(deleteAccountActivity);
  }

  @Override
  public void inject(DownloadsActivity downloadsActivity) {
    injectDownloadsActivity(downloadsActivity);
  }

  @Override
  public void inject(ViewOrderActivity viewOrderActivity) {
    injectViewOrderActivity(viewOrderActivity);
  }

  @Override
  public void inject(UserSignUpFragment userSignUpFragment) {
    injectUserSignUpFragment(userSignUpFragment);
  }

  @Override
  public void inject(RedemptionActivity redemptionActivity) {
    injectRedemptionActivity(redemptionActivity);
  }

  @Override
  public void inject(UploadOrderActivity uploadOrderActivity) {
    injectUploadOrderActivity(uploadOrderActivity);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    injectRegistrationActivity(registrationActivity);
  }

  @Override
  public void inject(UserBankInfoFragment userBankInfoFragment) {
    injectUserBankInfoFragment(userBankInfoFragment);
  }

  @Override
  public void inject(LoginWithOtpFragment loginWithOtpFragment) {
    injectLoginWithOtpFragment(loginWithOtpFragment);
  }

  @Override
  public void inject(UserWorkShopFragment userWorkShopFragment) {
    injectUserWorkShopFragment(userWorkShopFragment);
  }

  @Override
  public void inject(LoginWithOtpActivity loginWithOtpActivity) {
    injectLoginWithOtpActivity(loginWithOtpActivity);
  }

  @Override
  public void inject(SearchCouponActivity searchCouponActivity) {
    injectSearchCouponActivity(searchCouponActivity);
  }

  @Override
  public void inject(UpdateProfileActivity updateProfileActivity) {
    injectUpdateProfileActivity(updateProfileActivity);
  }

  @Override
  public void inject(RaiseComplainsActivity raiseComplainsActivity) {
    injectRaiseComplainsActivity(raiseComplainsActivity);
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    injectProductDetailActivity(productDetailActivity);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(ProductListingActivity productListingActivity) {
    injectProductListingActivity(productListingActivity);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    injectForgotPasswordActivity(forgotPasswordActivity);
  }

  @Override
  public void inject(VehicleActivity vehicleActivity) {
    injectVehicleActivity(vehicleActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @Override
  public void inject(SelectLanguageActivity selectLanguageActivity) {
    injectSelectLanguageActivity(selectLanguageActivity);
  }

  @Override
  public void inject(BankInfoUpdateActivity bankInfoUpdateActivity) {
    injectBankInfoUpdateActivity(bankInfoUpdateActivity);
  }

  @Override
  public void inject(ProductCategoryFragment productCategoryFragment) {
    injectProductCategoryFragment(productCategoryFragment);
  }

  @Override
  public void inject(ProductCategoryActivity productCategoryActivity) {
    injectProductCategoryActivity(productCategoryActivity);
  }

  @Override
  public void inject(RedemptionHistoryActivity redemptionHistoryActivity) {
    injectRedemptionHistoryActivity(redemptionHistoryActivity);
  }

  @Override
  public void inject(TransactionHistoryActivity transactionHistoryActivity) {
    injectTransactionHistoryActivity(transactionHistoryActivity);
  }

  @Override
  public void inject(PackProductListingActivity packProductListingActivity) {
    injectPackProductListingActivity(packProductListingActivity);
  }

  @Override
  public void inject(InvoiceListActivity invoiceListActivity) {
    injectInvoiceListActivity(invoiceListActivity);
  }

  @Override
  public void inject(UploadInvoiceActivity uploadInvoiceActivity) {
    injectUploadInvoiceActivity(uploadInvoiceActivity);
  }

  @Override
  public void inject(OtpDialogFragment otpDialogFragment) {
    injectOtpDialogFragment(otpDialogFragment);
  }

  @Override
  public void inject(InvoiceDetailsActivity invoiceDetailsActivity) {
    injectInvoiceDetailsActivity(invoiceDetailsActivity);
  }

  @Override
  public void inject(TagDsrActivity tagDsrActivity) {
    injectTagDsrActivity(tagDsrActivity);
  }

  @Override
  public void inject(UserMobileVerificationFragment userMobileVerificationFragment) {
    injectUserMobileVerificationFragment(userMobileVerificationFragment);
  }

  @Override
  public void inject(DisplayContestActivity displayContestActivity) {
    injectDisplayContestActivity(displayContestActivity);
  }

  @Override
  public void inject(AccessoriesCouponActivity accessoriesCouponActivity) {
    injectAccessoriesCouponActivity(accessoriesCouponActivity);
  }

  @Override
  public void inject(UpseTargetActivity upseTargetActivity) {
    injectUpseTargetActivity(upseTargetActivity);
  }

  @Override
  public void inject(CashbackOfferActivity cashbackOfferActivity) {
    injectCashbackOfferActivity(cashbackOfferActivity);
  }

  @Override
  public void inject(MilestoneIncentivesActivity milestoneIncentivesActivity) {
    injectMilestoneIncentivesActivity(milestoneIncentivesActivity);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
  }

  @Override
  public void inject(RedemptionModeActivity redemptionModeActivity) {
    injectRedemptionModeActivity(redemptionModeActivity);
  }

  /**
   * The web view activity receives a presenter built without any of this component's objects.
   */
  @Override
  public void inject(UnoMindaWebViewActivity unoMindaWebViewActivity) {
    injectUnoMindaWebViewActivity(unoMindaWebViewActivity);
  }

  /**
   * Each call builds one presenter, one VerifyOTPUseCase and one GenerateOTPUseCase, then hands
   * the presenter to the fragment. It returns the same instance it was given.
   */
  private OtpFragment injectOtpFragment(OtpFragment instance) {
    OtpFragment_MembersInjector.injectOtpFragmentPresenter(instance, getOtpFragmentPresenter());
    return instance;
  }

  /**
   * Each call builds a HomePresenter with four use cases, using the same getter as HomeActivity
   * and DashBoardFragment.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * The injector method named injectHomePresenter receives a NewHomePresenter here, so the
   * fragment's target is typed for that presenter, not HomePresenter.
   */
  private NewHomeFragment injectNewHomeFragment(NewHomeFragment instance) {
    NewHomeFragment_MembersInjector.injectHomePresenter(instance, getNewHomePresenter());
    return instance;
  }

  /**
   * A separate HomePresenter from any held by a HomeFragment or DashBoardFragment, even if those
   * fragments sit inside this activity.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * Like NewHomeFragment, this receives a NewHomePresenter through a method named
   * injectHomePresenter.
   */
  private NewHomeActivity injectNewHomeActivity(NewHomeActivity instance) {
    NewHomeActivity_MembersInjector.injectHomePresenter(instance, getNewHomePresenter());
    return instance;
  }

  /**
   * The pack-category and vehicle use cases passed here are new objects that wrap the shared
   * DataRepository.
   */
  private PacksActivity injectPacksActivity(PacksActivity instance) {
    PacksActivity_MembersInjector.injectPacksPresenter(instance, getPacksPresenter());
    return instance;
  }

  /**
   * Building LogInPresenter here may be the first request for the DataRepository, which then
   * causes the repository and the network chain to be built.
   */
  private LogInActivity injectLogInActivity(LogInActivity instance) {
    LogInActivity_MembersInjector.injectLogInPresenter(instance, getLogInPresenter());
    return instance;
  }

  /**
   * VehicleFragment and VehicleActivity get separate VehiclePresenter instances, even when they
   * are injected together.
   */
  private VehicleFragment injectVehicleFragment(VehicleFragment instance) {
    VehicleFragment_MembersInjector.injectVehiclePresenter(instance, getVehiclePresenter());
    return instance;
  }

  /**
   * SplashPresenter needs only the Context, so injecting the splash screen triggers no network or
   * repository construction.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
    return instance;
  }

  /**
   * FilterPresenter receives fresh user-listing and district-master use cases.
   */
  private FilterActivity injectFilterActivity(FilterActivity instance) {
    FilterActivity_MembersInjector.injectFilterPresenter(instance, getFilterPresenter());
    return instance;
  }

  /**
   * ProfilePresenter is constructed here with no arguments and so receives nothing from this
   * component.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectProfilePresenter(instance, new ProfilePresenter());
    return instance;
  }

  /**
   * SpinWheelActivity and SpinTheWheelFragment each get their own SpinWheelPresenter, so no
   * presenter state is shared between them.
   */
  private SpinWheelActivity injectSpinWheelActivity(SpinWheelActivity instance) {
    SpinWheelActivity_MembersInjector.injectSpinWheelPresenter(instance, getSpinWheelPresenter());
    return instance;
  }

  /**
   * The presenter carries a new UpdateBankDetailsUseCase over the shared repository.
   */
  private UpiInfoUpdateActivity injectUpiInfoUpdateActivity(UpiInfoUpdateActivity instance) {
    UpiInfoUpdateActivity_MembersInjector.injectUpiInfoPresenter(instance, getUpiInfoPresenter());
    return instance;
  }

  /**
   * Each call goes through the same getter as SpinWheelActivity but returns a new instance.
   */
  private SpinTheWheelFragment injectSpinTheWheelFragment(SpinTheWheelFragment instance) {
    SpinTheWheelFragment_MembersInjector.injectSpinWheelPresenter(instance, getSpinWheelPresenter());
    return instance;
  }

  /**
   * The injector's method is named injectSelectedUserRolePresenter and receives a
   * SelectUserRolePresenter.
   */
  private SelectUserRoleActivity injectSelectUserRoleActivity(SelectUserRoleActivity instance) {
    SelectUserRoleActivity_MembersInjector.injectSelectedUserRolePresenter(
        instance, getSelectUserRolePresenter());
    return instance;
  }

  /**
   * SupportPresenter is built with its no-argument constructor.
   */
  private SupportActivity injectSupportActivity(SupportActivity instance) {
    SupportActivity_MembersInjector.injectSupportPresenter(instance, new SupportPresenter());
    return instance;
  }

  /**
   * TicketHistoryPresenter is built without a Context.
   */
  private TicketHistoryActivity injectTicketHistoryActivity(TicketHistoryActivity instance) {
    TicketHistoryActivity_MembersInjector.injectTicketHistoryPresenter(
        instance, getTicketHistoryPresenter());
    return instance;
  }

  /**
   * Each call builds four use cases for the customer presenter.
   */
  private CustomerFragment injectCustomerFragment(CustomerFragment instance) {
    CustomerFragment_MembersInjector.injectCustomerPresenter(instance, getCustomerPresenter());
    return instance;
  }

  /**
   * The scan-code presenter gets a CaptureSaleCase and a UserUseCase, both new.
   */
  private ScanCodeActivity injectScanCodeActivity(ScanCodeActivity instance) {
    ScanCodeActivity_MembersInjector.injectScanCodePresenter(instance, getScanCodePresenter());
    return instance;
  }

  private RegistrationConfirmationActivity injectRegistrationConfirmationActivity(
      RegistrationConfirmationActivity instance) {
    // This activity's RegistrationConfirmationPresenter is built from the same verify and generate
    // OTP use cases as the OTP fragment's presenter.
    RegistrationConfirmationActivity_MembersInjector.injectRegistrationConfirmationPresenter(
        instance, getRegistrationConfirmationPresenter());
    return instance;
  }

  /**
   * DashboardPresenter is constructed without arguments, unlike the HomePresenter given to
   * DashBoardFragment.
   */
  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    DashboardActivity_MembersInjector.injectDashboardPresenter(
        instance, new DashboardPresenter());
    return instance;
  }

  /**
   * The users-list presenter gets a new UserListingUseCase.
   */
  private UsersListActivity injectUsersListActivity(UsersListActivity instance) {
    UsersListActivity_MembersInjector.injectUsersListPresenter(instance, getUsersListPresenter());
    return instance;
  }

  /**
   * CouponPresenter is built by a getter whose arguments run use case first, then Context.
   */
  private CouponActivity injectCouponActivity(CouponActivity instance) {
    CouponActivity_MembersInjector.injectCouponPresenter(instance, getCouponPresenter());
    return instance;
  }

  /**
   * A third separate HomePresenter, alongside those of HomeFragment and HomeActivity.
   */
  private DashBoardFragment injectDashBoardFragment(DashBoardFragment instance) {
    DashBoardFragment_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * DeleteAccountPresenter is built with no arguments.
   */
  private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
    DeleteAccountActivity_MembersInjector.injectDeleteAccountPresenter(
        instance, new DeleteAccountPresenter());
    return instance;
  }

  /**
   * Builds the downloads presenter with new category-list and download-data use cases.
   */
  private DownloadsActivity injectDownloadsActivity(DownloadsActivity instance) {
    DownloadsActivity_MembersInjector.injectDownloadsPresenter(instance, getDownloadsPresenter());
    return instance;
  }

  /**
   * The presenter receives both list and update order use cases.
   */
  private ViewOrderActivity injectViewOrderActivity(ViewOrderActivity instance) {
    ViewOrderActivity_MembersInjector.injectViewOrderPresenter(instance, getViewOrderPresenter());
    return instance;
  }

  /**
   * UserSignUpPresenter needs only the Context.
   */
  private UserSignUpFragment injectUserSignUpFragment(UserSignUpFragment instance) {
    UserSignUpFragment_MembersInjector.injectUserSignUpPresenter(
        instance, getUserSignUpPresenter());
    return instance;
  }

  /**
   * The redemption presenter gets new redemption-user and coupon-list use cases.
   */
  private RedemptionActivity injectRedemptionActivity(RedemptionActivity instance) {
    RedemptionActivity_MembersInjector.injectRedemptionPresenter(instance, getRedemptionPresenter());
    return instance;
  }

  /**
   * Builds the upload-order presenter with new distributor-list and order-upload use cases.
   */
  private UploadOrderActivity injectUploadOrderActivity(UploadOrderActivity instance) {
    UploadOrderActivity_MembersInjector.injectUploadOrderPresenter(
        instance, getUploadOrderPresenter());
    return instance;
  }

  /**
   * The injector method is named injectCustomRegPresenter; the value passed is a
   * RegistrationPresenter built with no arguments.
   */
  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    RegistrationActivity_MembersInjector.injectCustomRegPresenter(
        instance, new RegistrationPresenter());
    return instance;
  }

  /**
   * Builds the bank info presenter with new upload-user and bank-details use cases.
   */
  private UserBankInfoFragment injectUserBankInfoFragment(UserBankInfoFragment instance) {
    UserBankInfoFragment_MembersInjector.injectUserBankInfoPresenter(
        instance, getUserBankInfoPresenter());
    return instance;
  }

  /**
   * LoginWithOtpFragment and LoginWithOtpActivity each get their own LoginWithOtpPresenter.
   */
  private LoginWithOtpFragment injectLoginWithOtpFragment(LoginWithOtpFragment instance) {
    LoginWithOtpFragment_MembersInjector.injectLoginWithOtpPresenter(
        instance, getLoginWithOtpPresenter());
    return instance;
  }

  /**
   * Builds the workshop presenter with new state, district and city use cases.
   */
  private UserWorkShopFragment injectUserWorkShopFragment(UserWorkShopFragment instance) {
    UserWorkShopFragment_MembersInjector.injectUserWorkShopPresenter(
        instance, getUserWorkShopPresenter());
    return instance;
  }

  private LoginWithOtpActivity injectLoginWithOtpActivity(LoginWithOtpActivity instance) {
    LoginWithOtpActivity_MembersInjector.injectLoginWithOtpPresenter(
        instance, getLoginWithOtpPresenter());
    return instance;
  }

  /**
   * The presenter receives a new SearchCouponUseCase.
   */
  private SearchCouponActivity injectSearchCouponActivity(SearchCouponActivity instance) {
    SearchCouponActivity_MembersInjector.injectSearchCouponPresenter(
        instance, getSearchCouponPresenter());
    return instance;
  }

  /**
   * Builds the update profile presenter with a new UserUseCase.
   */
  private UpdateProfileActivity injectUpdateProfileActivity(UpdateProfileActivity instance) {
    UpdateProfileActivity_MembersInjector.injectUpdateProfilePresenter(
        instance, getUpdateProfilePresenter());
    return instance;
  }

  /**
   * The presenter receives a new RedemptionUserUseCase.
   */
  private RaiseComplainsActivity injectRaiseComplainsActivity(RaiseComplainsActivity instance) {
    RaiseComplainsActivity_MembersInjector.injectRaiseComplainsPresenter(
        instance, getRaiseComplainsPresenter());
    return instance;
  }

  /**
   * ProductDetailPresenter is built with no arguments. Product data reaches the product listing
   * presenter instead, through its use case.
   */
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    ProductDetailActivity_MembersInjector.injectProductDetailPresenter(
        instance, new ProductDetailPresenter());
    return instance;
  }

  /**
   * The fragment and ForgotPasswordActivity share the getter but not the presenter instance.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    ForgotPasswordFragment_MembersInjector.injectForgotPasswordPresenter(
        instance, getForgotPasswordPresenter());
    return instance;
  }

  /**
   * The presenter receives a new ProductDetailListUseCase.
   */
  private ProductListingActivity injectProductListingActivity(ProductListingActivity instance) {
    ProductListingActivity_MembersInjector.injectProductListingPresenter(
        instance, getProductListingPresenter());
    return instance;
  }

  /**
   * A separate ForgotPasswordPresenter from any held by a ForgotPasswordFragment.
   */
  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector.injectForgotPasswordPresenter(
        instance, getForgotPasswordPresenter());
    return instance;
  }

  /**
   * Uses the same getter as VehicleFragment, with a new presenter per call.
   */
  private VehicleActivity injectVehicleActivity(VehicleActivity instance) {
    VehicleActivity_MembersInjector.injectVehiclePresenter(instance, getVehiclePresenter());
    return instance;
  }

  /**
   * Builds a ChangePasswordPresenter around a new ChangePasswordDomain.
   */
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ChangePasswordActivity_MembersInjector.injectChangePasswordPresenter(
        instance, getChangePasswordPresenter());
    return instance;
  }

  /**
   * The injector's method is named injectSelectedLanguagePresenter; the presenter takes only the
   * Context.
   */
  private SelectLanguageActivity injectSelectLanguageActivity(SelectLanguageActivity instance) {
    SelectLanguageActivity_MembersInjector.injectSelectedLanguagePresenter(
        instance, getSelectLanguagePresenter());
    return instance;
  }

  /**
   * The presenter receives a new UpdateBankDetailsUseCase.
   */
  private BankInfoUpdateActivity injectBankInfoUpdateActivity(BankInfoUpdateActivity instance) {
    BankInfoUpdateActivity_MembersInjector.injectBankInfoUpdatePresenter(
        instance, getBankInfoUpdatePresenter());
    return instance;
  }

  /**
   * ProductCategoryFragment and ProductCategoryActivity receive separate presenters built by one
   * getter.
   */
  private ProductCategoryFragment injectProductCategoryFragment(ProductCategoryFragment instance) {
    ProductCategoryFragment_MembersInjector.injectProductCategoryPresenter(
        instance, getProductCategoryPresenter());
    return instance;
  }

  /**
   * Uses the same getter as ProductCategoryFragment, with a new presenter per call.
   */
  private ProductCategoryActivity injectProductCategoryActivity(ProductCategoryActivity instance) {
    ProductCategoryActivity_MembersInjector.injectProductCategoryPresenter(
        instance, getProductCategoryPresenter());
    return instance;
  }

  private RedemptionHistoryActivity injectRedemptionHistoryActivity(
      RedemptionHistoryActivity instance) {
    // The presenter receives new redemption-list and redemption-user use cases.
    RedemptionHistoryActivity_MembersInjector.injectRedemptionHistoryPresenter(
        instance, getRedemptionHistoryPresenter());
    return instance;
  }

  private TransactionHistoryActivity injectTransactionHistoryActivity(
      TransactionHistoryActivity instance) {
    // The presenter receives a new TransactionHistoryUseCase.
    TransactionHistoryActivity_MembersInjector.injectTransactionHistoryPresenter(
        instance, getTransactionHistoryPresenter());
    return instance;
  }

  private PackProductListingActivity injectPackProductListingActivity(
      PackProductListingActivity instance) {
    // The injector method is named injectProductListingPresenter; the value is a
    // PackProductListingPresenter.
    PackProductListingActivity_MembersInjector.injectProductListingPresenter(
        instance, getPackProductListingPresenter());
    return instance;
  }

  /**
   * The presenter receives a new InvoiceListUseCase.
   */
  private InvoiceListActivity injectInvoiceListActivity(InvoiceListActivity instance) {
    InvoiceListActivity_MembersInjector.injectInvoiceListPresenter(
        instance, getInvoiceListPresenter());
    return instance;
  }

  /**
   * Builds the upload-invoice presenter with new distributor-list and invoice-upload use cases.
   */
  private UploadInvoiceActivity injectUploadInvoiceActivity(UploadInvoiceActivity instance) {
    UploadInvoiceActivity_MembersInjector.injectUploadInvoicePresenter(
        instance, getUploadInvoicePresenter());
    return instance;
  }

  private OtpDialogFragment injectOtpDialogFragment(OtpDialogFragment instance) {
    // The dialog's presenter is a separate instance from any OtpFragment's presenter.
    OtpDialogFragment_MembersInjector.injectOtpDialogFragmentPresenter(
        instance, getOtpDialogFragmentPresenter());
    return instance;
  }

  /**
   * InvoiceDetailsPresenter is built with no arguments.
   */
  private InvoiceDetailsActivity injectInvoiceDetailsActivity(InvoiceDetailsActivity instance) {
    InvoiceDetailsActivity_MembersInjector.injectInvoiceDetailsPresenter(
        instance, new InvoiceDetailsPresenter());
    return instance;
  }

  /**
   * The presenter receives a new TagDsrUseCase.
   */
  private TagDsrActivity injectTagDsrActivity(TagDsrActivity instance) {
    TagDsrActivity_MembersInjector.injectTagDsrPresenter(instance, getTagDsrPresenter());
    return instance;
  }

  /**
   * The presenter receives new OTP-generation and mobile-number-check use cases.
   */
  private UserMobileVerificationFragment injectUserMobileVerificationFragment(
      UserMobileVerificationFragment instance) {
    UserMobileVerificationFragment_MembersInjector.injectUserMobileVerificationPresenter(
        instance, getUserMobileVerificationPresenter());
    return instance;
  }

  /**
   * The presenter receives a new DisplayContestUseCase.
   */
  private DisplayContestActivity injectDisplayContestActivity(DisplayContestActivity instance) {
    DisplayContestActivity_MembersInjector.injectDisplayContestPresenter(
        instance, getDisplayContestPresenter());
    return instance;
  }

  /**
   * The presenter receives a new CaptureSaleCase, the same kind the scan-code presenter receives.
   */
  private AccessoriesCouponActivity injectAccessoriesCouponActivity(
      AccessoriesCouponActivity instance) {
    AccessoriesCouponActivity_MembersInjector.injectAccessoriesCouponPresenter(
        instance, getAccessoriesCouponPresenter());
    return instance;
  }

  /**
   * The presenter receives a new UserUseCase.
   */
  private UpseTargetActivity injectUpseTargetActivity(UpseTargetActivity instance) {
    UpseTargetActivity_MembersInjector.injectMPresenter(instance, getUpseTargetPresenter());
    return instance;
  }

  /**
   * Each call builds a new RemoteDataSource, a new CashbackPerformanceUseCase and a new presenter.
   * None of them goes through the DataRepository.
   */
  private CashbackOfferActivity injectCashbackOfferActivity(CashbackOfferActivity instance) {
    CashbackOfferActivity_MembersInjector.injectCashbackOfferPresenter(
        instance, getCashbackOfferPresenter());
    return instance;
  }

  /**
   * The presenter receives a new UserUseCase.
   */
  private MilestoneIncentivesActivity injectMilestoneIncentivesActivity(
      MilestoneIncentivesActivity instance) {
    MilestoneIncentivesActivity_MembersInjector.injectMilestoneIncentivesPresenter(
        instance, getMilestoneIncentivesPresenter());
    return instance;
  }

  /**
   * The injector method is spelled injectNotificationpresenter, with a lowercase p; calls must
   * match that spelling.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectNotificationpresenter(
        instance, getNotificationPresenter());
    return instance;
  }

  /**
   * The presenter receives a new RedemptionUserUseCase.
   */
  private RedemptionModeActivity injectRedemptionModeActivity(RedemptionModeActivity instance) {
    RedemptionModeActivity_MembersInjector.injectRedemptionModePresenter(
        instance, getRedemptionModePresenter());
    return instance;
  }

  private UnoMindaWebViewActivity injectUnoMindaWebViewActivity(UnoMindaWebViewActivity instance) {
    // UnoMindaWebViewPresenter is built with its no-argument constructor and receives nothing from
    // this component.
    UnoMindaWebViewActivity_MembersInjector.injectUnoMindaWebViewPresenter(
        instance, new UnoMindaWebViewPresenter());
    return instance;
  }

  /**
   * Collects the two modules before the component exists. Setters may be called in any order and
   * return this so they can be chained. Nothing is built until build().
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called with a non-null value; build() rejects a
     * null.
     */
    private ApplicationModule applicationModule;

    /**
     * Stays null until networkModule(...) is called with a non-null value; build() rejects a null.
     */
    private NetworkModule networkModule;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so this field never receives
     * a null. Calling the setter twice keeps only the second module.
     */
    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    /**
     * Same null rule as applicationModule: a null argument throws NullPointerException, and a
     * second call replaces the first module.
     */
    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing module class if a
     * setter was never called. Each successful build makes an independent component with its own
     * caches: two builds give two DataRepositories, two OkHttpClients and two ApiServices.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      return new DaggerApplicationComponent(applicationModule, networkModule);
    }
  }
}
