/*
 * Builds a dashboard from a banner pager with a dot indicator, horizontal lists of top-rated
 * products and customer testimonials, a search box and five vehicle tiles. initUI asks the
 * presenter to fetch dashboard assets, wires both list adapters, the search box and the tiles.
 * showData is the contract callback that reads banners, products and testimonials from CacheUtils
 * and pushes them into the adapters. Until it runs, the lists stay empty. Searches and tile taps
 * both open VehicleActivity with a "vehicle type" extra: either "search::" plus the query or a
 * fixed code per tile.
 */
package com.valbelix.minda.ui.components.newHome

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.custom.DynamicHeightViewPager
import com.valbelix.minda.models.BannerModel
import com.valbelix.minda.models.CustomerTestimonialData
import com.valbelix.minda.models.TopRatedProducts
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.vehicle.VehicleActivity
import com.valbelix.minda.utils.CacheUtils
import com.viewpagerindicator.CirclePageIndicator

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

/**
 * The suppression covers the whole class, including resources.getColor(int) below.
 */
@Suppress("DEPRECATION")
class NewHomeFragment : BaseFragment<NewHomeContract.View, NewHomeContract.Presenter>(),
    NewHomeContract.View {
    /**
     * Filled by injectDependencies through App's applicationComponent and handed to the base class
     * by initPresenter.
     */
    @Inject
    lateinit var homePresenter: NewHomePresenter
    private lateinit var newHomeAdapter: NewHomeAdapter
    private lateinit var customerTestomonialAdapter: CustomerTestomonialAdapter
    /**
     * The banner count from the latest setBanners call. runTimer uses it as the page modulus and
     * skips work while it is 0.
     */
    var size = 0
    private var searchText: String = ""
    override fun getLayoutResId(): Int {
        return R.layout.new_layout_user_dashboard_2
    }

    override fun initUI() {
        // activity!! throws if the fragment is not attached when initUI runs.
        val context = activity!!.applicationContext
        customerTestomonialAdapter = CustomerTestomonialAdapter(context)

        // showData writes to both adapters. The testimonial adapter already exists at this point,
        // but newHomeAdapter is assigned only on the next statement, so showData must not run
        // before that.
        homePresenter.fetchDashboardAssets()
        // A tap on a product image opens that image enlarged in a dialog.
        newHomeAdapter = NewHomeAdapter { clickData: String ->
            showImageDialog(clickData)
        }


        /*topRatedProducts*/
        requireView().findViewById<RecyclerView>(R.id.rvTopRatedProducts).layoutManager =
            LinearLayoutManager(activity!!.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvTopRatedProducts).adapter = newHomeAdapter

        /*Customer testimonial*/
        requireView().findViewById<RecyclerView>(R.id.rvCustomerTestimonials).layoutManager =
            LinearLayoutManager(activity!!.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvCustomerTestimonials).adapter =
            customerTestomonialAdapter

        // This SearchView is looked up in the activity's layout, not the fragment's, and !! throws
        // if the activity has none. The styling below applies to it, while the query listener is
        // attached to searchView1 in the fragment's view.
        var searchView = activity?.findViewById<SearchView>(R.id.searchView)
        var searchEditText =
            searchView!!.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)

        searchEditText.setTextColor(resources.getColor(R.color.search_text))
        searchEditText.setHintTextColor(resources.getColor(R.color.search_text))
        searchEditText.textSize = 14f
        searchEditText.setHint("Search")
        // The object passed here is a SearchView.OnQueryTextListener, so the call resolves to
        // SearchView's own member rather than the extension at the bottom of this file.
        requireView().findViewById<SearchView>(R.id.searchView1)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    showToast("Search text is -----> $query")
                    println("query is -----> $query")
                    activity?.run {
                        Intent(this, VehicleActivity::class.java).apply {
                            // A query "brake" becomes the extra "search::brake", and a null query
                            // becomes "search::null". The activity's search field is cleared
                            // before the launch.
                            this.putExtra("vehicle type", "search::$query")
                            searchEditText.setText("")
                        }.also {
                            startActivityForResult(it, -1, null)
                        }
                    }
                    // Returning false lets SearchView run its default submit handling after this
                    // listener.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Returning false leaves text changes to SearchView's default behaviour.
                    return false
                }
            })

        // The filter icon focuses searchView1 and submits whatever it currently holds. An empty
        // query, with length 0, only shows a toast. Any other text follows the same "search::"
        // launch as a keyboard submit.
        requireView().findViewById<ImageView>(R.id.ivFilter).setOnClickListener {
            requireView().findViewById<SearchView>(R.id.searchView1).requestFocus()
            val keyword = requireView().findViewById<SearchView>(R.id.searchView1).query
            if (keyword.length > 0) {
                activity?.run {
                    Intent(this, VehicleActivity::class.java).apply {
                        this.putExtra("vehicle type", "search::$keyword")
                        searchEditText.setText("")
                    }.also {
                        startActivityForResult(it, -1, null)
                    }
                }
            } else {
                showToast("Please enter proper text")
            }
        }
        setClicks()
    }

    /**
     * Shows the given image URL in a plain AlertDialog. The layout is inflated without a parent,
     * so its root's layout_ attributes are not applied. Glide.with(productImage) ties the request
     * to that view.
     */
    private fun showImageDialog(clickData: String) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.top_rated_image_dialog, null)
        val productImage: ImageView = dialogView.findViewById(R.id.productImage)
        Glide.with(productImage)
            .load(clickData)
            .into(productImage)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        builder.show()
    }

    /**
     * Banners are read from CacheUtils again inside setBannerList. The other two lists are read
     * here and passed on, in the order banners, testimonials, products.
     */
    override fun showData() {
        CacheUtils.bannerList
        val topProducts = CacheUtils.topProductList
        val customerTestimonials = CacheUtils.customerTestimonialList
        setBannerList()
        showCustomerTestimonials(customerTestimonials)
        showTopRatedProducts(topProducts)
    }

    private fun searchAdapter() {
        // A second listener that only shows a toast. Calling this would replace the listener set
        // in initUI, since a SearchView holds one query listener at a time.
        requireView().findViewById<SearchView>(R.id.searchView1)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    showToast("Search text is -----> $query")
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
    }

    /**
     * Wires the five vehicle tiles. Each tap highlights its own tile with a dark background, a
     * white icon, white text, the roboto_medium font and a set text size. It resets the other four
     * to the light background, the red icon and black text, then opens VehicleActivity with that
     * tile's code. The reset restores background, icon and colour only, so text size and font set
     * by an earlier tap remain.
     */
    private fun setClicks() {
        requireView().findViewById<LinearLayout>(R.id.llTwoWheeler).setOnClickListener {

            requireView().findViewById<LinearLayout>(R.id.llTwoWheeler)
                .setBackgroundResource(R.drawable.vertical_dark_red_background)
            requireView().findViewById<ImageView>(R.id.ivTwoWheeler)
                .setImageResource(R.drawable.white_bike)
            requireView().findViewById<TextView>(R.id.tvTwoWheeler)
                .setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<TextView>(R.id.tvTwoWheeler).textSize = 15f
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            requireView().findViewById<TextView>(R.id.tvTwoWheeler).typeface = typeface

            requireView().findViewById<LinearLayout>(R.id.llThreeWheeler)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivThreeWheeler)
                .setImageResource(R.drawable.red_auto)
            requireView().findViewById<TextView>(R.id.tvThreeWheeler)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llCar)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivCar).setImageResource(R.drawable.red_car)
            requireView().findViewById<TextView>(R.id.tvCar).setTextColor(Color.parseColor("#000000"))


            requireView().findViewById<LinearLayout>(R.id.llBigCar)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivBigCar)
                .setImageResource(R.drawable.red_truck)
            requireView().findViewById<TextView>(R.id.tvBigCar)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llTractor)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivTractor)
                .setImageResource(R.drawable.red_tractor)
            requireView().findViewById<TextView>(R.id.tvTractor)
                .setTextColor(Color.parseColor("#000000"))

            // The listener runs on the main thread, so this pauses it for 200 ms before
            // VehicleActivity starts.
            Thread.sleep(200)
            activity?.run {
                Intent(this, VehicleActivity::class.java).apply {
                    // The tiles send "2WH", "3WH", "CAR", "COM" and "TTR" respectively.
                    this.putExtra("vehicle type", "2WH")
                }.also {
                    // The request code is negative, so no result comes back from VehicleActivity.
                    startActivityForResult(it, -1, null)
                }
            }

        }

        requireView().findViewById<LinearLayout>(R.id.llThreeWheeler).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.llThreeWheeler)
                .setBackgroundResource(R.drawable.vertical_dark_red_background)
            requireView().findViewById<ImageView>(R.id.ivThreeWheeler)
                .setImageResource(R.drawable.white_auto)
            requireView().findViewById<TextView>(R.id.tvThreeWheeler)
                .setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<TextView>(R.id.tvThreeWheeler).textSize = 15f
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            requireView().findViewById<TextView>(R.id.tvThreeWheeler).typeface = typeface

            requireView().findViewById<LinearLayout>(R.id.llTwoWheeler)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivTwoWheeler)
                .setImageResource(R.drawable.red_bike)
            requireView().findViewById<TextView>(R.id.tvTwoWheeler)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llCar)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivCar).setImageResource(R.drawable.red_car)
            requireView().findViewById<TextView>(R.id.tvCar).setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llBigCar)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivBigCar)
                .setImageResource(R.drawable.red_truck)
            requireView().findViewById<TextView>(R.id.tvBigCar)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llTractor)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivTractor)
                .setImageResource(R.drawable.red_tractor)
            requireView().findViewById<TextView>(R.id.tvTractor)
                .setTextColor(Color.parseColor("#000000"))

            Thread.sleep(200)
            activity?.run {
                Intent(this, VehicleActivity::class.java).apply {
                    // Same reset-then-launch pattern as the two-wheeler tile, with this tile as
                    // the highlighted one.
                    this.putExtra("vehicle type", "3WH")
                }.also {
                    startActivityForResult(it, -1, null)
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.llCar).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.llCar)
                .setBackgroundResource(R.drawable.vertical_dark_red_background)
            requireView().findViewById<ImageView>(R.id.ivCar).setImageResource(R.drawable.white_car)
            requireView().findViewById<TextView>(R.id.tvCar).setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<TextView>(R.id.tvCar).textSize = 15f
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            requireView().findViewById<TextView>(R.id.tvCar).typeface = typeface


            requireView().findViewById<LinearLayout>(R.id.llTwoWheeler)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivTwoWheeler)
                .setImageResource(R.drawable.red_bike)
            requireView().findViewById<TextView>(R.id.tvTwoWheeler)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llThreeWheeler)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivThreeWheeler)
                .setImageResource(R.drawable.red_auto)
            requireView().findViewById<TextView>(R.id.tvThreeWheeler)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llBigCar)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivBigCar)
                .setImageResource(R.drawable.red_truck)
            requireView().findViewById<TextView>(R.id.tvBigCar)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llTractor)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivTractor)
                .setImageResource(R.drawable.red_tractor)
            requireView().findViewById<TextView>(R.id.tvTractor)
                .setTextColor(Color.parseColor("#000000"))

            Thread.sleep(200)
            activity?.run {
                Intent(this, VehicleActivity::class.java).apply {
                    // Same reset-then-launch pattern, with the car tile highlighted.
                    this.putExtra("vehicle type", "CAR")
                }.also {
                    startActivityForResult(it, -1, null)
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llBigCar).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.llBigCar)
                .setBackgroundResource(R.drawable.vertical_dark_red_background)
            requireView().findViewById<ImageView>(R.id.ivBigCar)
                .setImageResource(R.drawable.white_truck)
            requireView().findViewById<TextView>(R.id.tvBigCar)
                .setTextColor(Color.parseColor("#FFFFFF"))
            // This tile uses 10f while the other selected tiles use 15f.
            requireView().findViewById<TextView>(R.id.tvBigCar).textSize = 10f
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            requireView().findViewById<TextView>(R.id.tvBigCar).typeface = typeface

            requireView().findViewById<LinearLayout>(R.id.llTwoWheeler)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivTwoWheeler)
                .setImageResource(R.drawable.red_bike)
            requireView().findViewById<TextView>(R.id.tvTwoWheeler)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llThreeWheeler)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivThreeWheeler)
                .setImageResource(R.drawable.red_auto)
            requireView().findViewById<TextView>(R.id.tvThreeWheeler)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llCar)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivCar).setImageResource(R.drawable.red_car)
            requireView().findViewById<TextView>(R.id.tvCar).setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llTractor)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivTractor)
                .setImageResource(R.drawable.red_tractor)
            requireView().findViewById<TextView>(R.id.tvTractor)
                .setTextColor(Color.parseColor("#000000"))

            Thread.sleep(200)
            activity?.run {
                Intent(this, VehicleActivity::class.java).apply {
                    // Same reset-then-launch pattern, with the big-car tile highlighted.
                    this.putExtra("vehicle type", "COM")
                }.also {
                    startActivityForResult(it, -1, null)
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llTractor).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.llTractor)
                .setBackgroundResource(R.drawable.vertical_dark_red_background)
            requireView().findViewById<ImageView>(R.id.ivTractor)
                .setImageResource(R.drawable.white_tractor)
            requireView().findViewById<TextView>(R.id.tvTractor)
                .setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<TextView>(R.id.tvTractor).textSize = 15f
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            requireView().findViewById<TextView>(R.id.tvTractor).typeface = typeface

            requireView().findViewById<LinearLayout>(R.id.llTwoWheeler)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivTwoWheeler)
                .setImageResource(R.drawable.red_bike)
            requireView().findViewById<TextView>(R.id.tvTwoWheeler)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llThreeWheeler)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivThreeWheeler)
                .setImageResource(R.drawable.red_auto)
            requireView().findViewById<TextView>(R.id.tvThreeWheeler)
                .setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llCar)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivCar).setImageResource(R.drawable.red_car)
            requireView().findViewById<TextView>(R.id.tvCar).setTextColor(Color.parseColor("#000000"))

            requireView().findViewById<LinearLayout>(R.id.llBigCar)
                .setBackgroundResource(R.drawable.vertical_red_background)
            requireView().findViewById<ImageView>(R.id.ivBigCar)
                .setImageResource(R.drawable.red_truck)
            requireView().findViewById<TextView>(R.id.tvBigCar)
                .setTextColor(Color.parseColor("#000000"))

            Thread.sleep(200)
            activity?.run {
                Intent(this, VehicleActivity::class.java).apply {
                    // Same reset-then-launch pattern, with the tractor tile highlighted.
                    this.putExtra("vehicle type", "TTR")
                }.also {
                    startActivityForResult(it, -1, null)
                }
            }
        }
    }


    private fun showCustomerTestimonials(customerTestimonials: List<CustomerTestimonialData>) {
        // toMutableList makes a new list, so the adapter does not share the caller's instance.
        // notifyDataSetChanged then rebinds every row.
        customerTestomonialAdapter.mList = customerTestimonials.toMutableList()
        customerTestomonialAdapter.notifyDataSetChanged()
    }

    override fun initPresenter(): NewHomePresenter {
        return homePresenter
    }

    @Suppress("DEPRECATION")
    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun onResume() {
        CacheUtils.loginUser
        super.onResume()
    }

    private fun showTopRatedProducts(topProducts: List<TopRatedProducts>) {
        // Same copy-then-notify step as the testimonials list.
        newHomeAdapter.mList = topProducts.toMutableList()
        newHomeAdapter.notifyDataSetChanged()
    }

    private fun setBannerList() {
        val bannerList: List<BannerModel> = CacheUtils.bannerList
        setBanners(bannerList)
    }


    private fun setBanners(bannerList: List<BannerModel>) {
        // Stored so runTimer can cycle through exactly this many pages.
        size = bannerList.size
        // Banner clicks are ignored
        val pagerAdapter = BannerAdapter(requireContext(), bannerList) {
        }
        requireView().findViewById<DynamicHeightViewPager>(R.id.vpHome)!!.adapter = pagerAdapter
        // The limit equals the banner count, so all banners stay loaded. For example, 4 banners
        // keep 4 pages on each side. ViewPager raises any value below 1, including 0 for an empty
        // list, to 1.
        requireView().findViewById<DynamicHeightViewPager>(R.id.vpHome).offscreenPageLimit = size
        // The indicator binds to the pager and draws one dot per page.
        requireView().findViewById<CirclePageIndicator>(R.id.indicator).setViewPager(
            requireView().findViewById<DynamicHeightViewPager>(
                R.id.vpHome
            )
        )
        val density =
            resources.displayMetrics.density
        // The radius is given in pixels, so 5 is scaled by density. At density 2.0 the dots get a
        // 10-pixel radius.
        requireView().findViewById<CirclePageIndicator>(R.id.indicator).radius = 5 * density

        // Once bound, the indicator receives the pager's page events, so an extra listener is
        // attached through the indicator.
        requireView().findViewById<CirclePageIndicator>(R.id.indicator).setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
                    val view = requireView().findViewById<DynamicHeightViewPager>(R.id.vpHome)
                    // While a page scrolls, the pager asks its parent not to take over the touch
                    // stream, so a horizontal swipe stays with the pager.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }

                override fun onPageSelected(arg0: Int) {

                }

                override fun onPageScrollStateChanged(arg0: Int) {}
            }
        )
        // Asks the pager to refresh from the adapter just assigned above.
        requireView().findViewById<DynamicHeightViewPager>(R.id.vpHome)?.adapter?.notifyDataSetChanged()
    }

    /**
     * Sets up automatic banner paging. A java.util.Timer waits 1000 ms, then fires every 5000 ms
     * on its own background thread. Each tick posts to the pager, so the page change runs on the
     * UI thread. The counter ci advances only while size is above 0, and ci % size cycles the
     * pages. For example, with size 3 the pages go 0, 1, 2, 0.
     */
    private fun runTimer() {
        activity?.runOnUiThread {
            var ci = 0
            val timer = Timer()
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        // requireView throws once the fragment has no view, and here that happens
                        // on the timer's thread.
                        requireView().findViewById<DynamicHeightViewPager>(R.id.vpHome)?.post {
                            if (size > 0) {
                                requireView().findViewById<DynamicHeightViewPager>(R.id.vpHome)
                                    ?.setCurrentItem(ci % size)

                                ci++
                            }
                        }
                    }
                }, 1000, 5000
            )
        }
    }
}

/**
 * Takes a no-argument function and does nothing with it. The calls above pass an
 * OnQueryTextListener object, so Kotlin uses SearchView's member function instead.
 */
private fun SearchView.setOnQueryTextListener(any: () -> Unit) {}
