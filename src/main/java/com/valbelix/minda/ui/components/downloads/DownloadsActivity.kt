/*
 * initUI wires the category spinner and the file list, then asks the presenter for categories.
 * setCategories fills the spinner; a selection there makes the presenter fetch that category's
 * downloads. setDownloads stores that list and shows each name. A tap builds the address from
 * ApiService.downLoadURL plus the file name and hands it to any app that can view it.
 */
package com.valbelix.minda.ui.components.downloads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.valbelix.minda.R
import com.valbelix.minda.custom.CustomSpinner
import com.valbelix.minda.models.Category
import com.valbelix.minda.models.DownloadData
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SpinnerUtils
import kotlinx.android.synthetic.main.activity_downloads.*
import javax.inject.Inject

/**
 * Downloads (marketing communications for ASC): pick a category, tap a file to open it from the
 * downloads address in a viewer.
 */
class DownloadsActivity : BaseActivity<DownloadsContract.View, DownloadsContract.Presenter>(),
    DownloadsContract.View {

    @Inject
    lateinit var downloadsPresenter: DownloadsPresenter
    private lateinit var progress: Progress
    /**
     * Kept in step with the list adapter, so a tapped position indexes the same entry. Starts
     * empty.
     */
    private var downloads = listOf<DownloadData>()

    override fun getLayoutResId(): Int = R.layout.activity_downloads

    override fun initPresenter(): DownloadsPresenter = downloadsPresenter

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        spCategory.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A Spinner reports a selection once it gets an adapter, so filling categories
                // fetches downloads for the first one. Both !! throw if the parent is missing or
                // the category has no name.
                presenter?.getDownloads((parent!!.getItemAtPosition(position) as Category).name!!)
            }
        }
        lvDownloads.setOnItemClickListener { _, _, position, _ ->
            try {
                // With no app able to open this address, startActivity throws and a toast is shown
                // instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ApiService.downLoadURL + downloads[position].fileName)))
            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.no_activity_found))
            }
        }
        presenter?.getCategories()
    }

    override fun setCategories(categories: List<Category>) {
        spCategory.adapter = CustomSpinner(this, android.R.layout.simple_list_item_1, categories.toTypedArray<Any>(), "category")
    }

    override fun setDownloads(downloads: List<DownloadData>) {
        // Stored before the adapter is replaced, so a click always reads the list that is
        // currently shown.
        this.downloads = downloads
        lvDownloads.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, downloads.map { it.name })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress() = progress.show()

    override fun stopProgress() = progress.dismiss()

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)
}
