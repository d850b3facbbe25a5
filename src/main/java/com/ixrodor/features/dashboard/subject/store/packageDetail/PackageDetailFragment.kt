/*
 * Shows one store package in an Android fragment that acts as a passive view: the presenter calls
 * its show, hide and open methods. onCreateView sets things up in a fixed order. It builds the
 * presenter, which binds itself back, and then calls the presenter's onResume to wire the click
 * and tab signals and set the localized labels. Only after that does it load the package from the
 * fragment arguments. Clicks and tab selections flow to the presenter, which answers by calling
 * the price, bonus, term and navigation methods here.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentPackageDetailBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.TermsPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.helper.PackageDetailAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.observeTabSelection
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned

class PackageDetailFragment : Fragment(), PackageDetailContract.View {
    /**
     * Set in onCreateView. Methods that use binding!! must run after that, while the safe-call
     * uses do nothing when it is null.
     */
    var binding: FragmentPackageDetailBinding? = null
    /**
     * Assigned twice with the same instance: by bindPresenter, which the presenter's init block
     * calls, and then directly in onCreateView.
     */
    lateinit var presenter: PackageDetailContract.Presenter


    override fun tabSelectSignal(): Signal<Any> {
        // Child 0 of the tab layout is treated as the strip holding the tab views. When it is a
        // LinearLayout, a divider 2 pixels wide and 0 high, in the secondary color, is drawn
        // between tabs.
        val tabStrip = binding!!.tabLayout.getChildAt(0)
        if (tabStrip is LinearLayout) {
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(requireContext().resolveColor(R.color.secondary))
            drawable.setSize(2, 0)
            tabStrip.dividerDrawable = drawable
        }
        return binding!!.tabLayout.observeTabSelection()
    }

    override fun showPrice(price: String) {
        binding!!.tvPackagePrice.text = price
    }

    /**
     * The keys goBack and goToBuyPackage are the exact strings the presenter looks up. Renaming
     * one side only leaves that button without a listener.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("goBack", ViewUtil.createClickSignal(binding?.ivPackageBack))
                put("goToBuyPackage", ViewUtil.createClickSignal(binding?.btnBuyPackage))

            }
        }
    }

    override fun bindPresenter(presenter: PackageDetailContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Called at the end of the presenter's onResume. It fills the section labels and the buy
     * button text with locale-specific strings.
     */
    override fun initialize() {
        binding?.tvPackageBonuses?.text = getStringForLocale(
            requireContext(),
            R.string.bonuses,
            null
        )
        binding?.tvTotalPrice?.text = getStringForLocale(
            requireContext(),
            R.string.totalPrice,
            null
        )
        binding?.btnBuyPackage?.text = getStringForLocale(
            requireContext(),
            R.string.viewDetail,
            null
        )
        binding?.tvPackageContents?.text = getStringForLocale(
            requireContext(),
            R.string.packageContents,
            null
        )
    }

    /**
     * Each call builds a fresh vertical layout manager and adapter, replacing any list already
     * shown.
     */
    override fun showSubjects(subjects: ArrayList<*>) {
        with(binding!!.rvPackageContents) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = PackageDetailAdapter(subjects)
        }
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Hides both the bonuses heading and its container. This is used when the selected term has no
     * test-paper credit.
     */
    override fun hideBonuses() {
        ViewUtil.toggleView(binding?.tvPackageBonuses, false)
        ViewUtil.toggleView(binding?.rlPackageBonuses, false)

    }

    /**
     * The count fills the format argument of the bonusItem string.
     */
    override fun showBonusCount(count: Int) {
        binding!!.ilBonusPackage.tvPackageTitle.text =
            requireContext().getStringWithArgs(
                R.string.bonusItem,
                arrayOf(count)
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_package_detail, container, false)
        binding = FragmentPackageDetailBinding.bind(rootView)
        // The presenter's init calls bindPresenter. onResume runs before loadPackage, so the click
        // and tab listeners exist before the package's tabs and details are added.
        presenter = PackageDetailPresenter(this)
        presenter.onResume()
        // The package is read from the serializable argument under the key package. A missing
        // argument passes null, and the presenter then shows no tabs and no details.
        presenter.loadPackage(arguments?.getSerializableCompat("package", PackagePojo::class.java))

        return binding!!.root
    }

    override fun onDestroy() {
        // Cancels the presenter's job and clears its signals before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showPackage(pojo: PackagePojo) {
        binding!!.tvPackageTitle.text = pojo.name.fromHtmlString()

        // Drop trailing three-character chunks whose first two characters are blank
        var strippedText = pojo.description
        // Example: "abc  x" has length 6, and characters 3 to 4 are two spaces, so it becomes
        // "abc". At length 3 the loop stops, because it needs more than three characters. The
        // final character of each chunk is never checked.
        while ((strippedText?.length ?: 0) > 3 &&
            strippedText?.substring(strippedText.length - 3, strippedText.length - 1)?.trim() == "") {
            strippedText = strippedText?.substring(0, strippedText.length - 3)
        }
        binding?.tvPackageDescription?.text = strippedText?.stripParagraphsToSpanned()

        requireContext().loadUrlIntoView(
            pojo.photoUrl.resolveNepalAssetUrl(),
            binding?.ivPackageDetail,
            withCache = false,
            placeholder = R.drawable.package_detail,
            cornerRadius = 16
        )
    }

    override fun openStore() {
        val webpage = Uri.parse("https://app.learning.example/subject-catalogue/store")
        startActivity(Intent(Intent.ACTION_VIEW, webpage))
    }

    override fun openBuyPackage(pojo: PackagePojo, term: TermsPojo?) {
        // The term is stored even when it is null, so the buy screen always receives the package
        // together with the selected term or null.
        val bundle = Bundle()
        bundle.putSerializable("SELECTED_PACKAGE_POJO", pojo)
        bundle.putSerializable("SELECTED_TERM_POJO", term)
        findNavController().navigate(R.id.action_packageDetail_to_buyPackage, bundle)
    }

    override fun showTerms(terms: List<TermsPojo>) {
        // Tabs are appended without clearing the existing ones. Only the first tab added to an
        // empty layout is selected, which matches the first term the presenter shows on load.
        for (x in terms) {
            binding?.tabLayout?.apply tabs@{
                this.newTab().apply {
                    text = x.termName ?: ""
                    this@tabs.addTab(this, this@tabs.tabCount == 0)

                }
            }
        }
    }


}
