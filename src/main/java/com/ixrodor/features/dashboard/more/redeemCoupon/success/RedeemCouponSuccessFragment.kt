/*
 * Shows the result of redeeming a coupon code, using the code and user details read from its
 * arguments. In onCreateView it builds a presenter, which sets texts and click handlers and then
 * either redeems the code or, on a rebuilt view, shows the saved packages again. The presenter
 * calls back into showPackages, showError and navigateBack. showPackages keeps a copy of the list,
 * which onSaveInstanceState stores under "PACKAGES" and onCreate restores.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentRedeemCouponSuccessBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.redeemCoupon.helper.adapter.RedeemPackageAdapter
import com.ixrodor.features.dashboard.more.redeemCoupon.helper.pojo.RedeemSubjectPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

class RedeemCouponSuccessFragment : Fragment(), RedeemCouponSuccessContract.View {
    private lateinit var presenter: RedeemCouponSuccessContract.Presenter
    lateinit var binding: FragmentRedeemCouponSuccessBinding
    lateinit var redeemCode: String
    lateinit var userName: String
    lateinit var userEmail: String
    // The packages the redemption gave: a rebuilt view shows them, as the code is used once redeemed.
    private var packages: ArrayList<RedeemSubjectPojo>? = null
    override fun setPresenter(presenter: RedeemCouponSuccessContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Called only after the presenter's initialize and click wiring. It shows the main layout and
     * OK button, hides the progress bar, fills in the user's name and email, and lists the
     * packages with a new adapter and a vertical LinearLayoutManager. Copying into an ArrayList
     * gives a Serializable list for the saved state.
     */
    override fun showPackages(packages: List<RedeemSubjectPojo>) {
        this.packages = ArrayList(packages)
        ViewUtil.toggleView(binding.llMain, true)
        ViewUtil.toggleView(binding.progressBar, false)
        ViewUtil.toggleView(binding.btnOkay, true)
        binding.tvUserEmail.setText(userEmail)
        binding.tvUserName.setText(userName)
        val adapter = RedeemPackageAdapter(packages)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvBuyPackageSuccess.adapter = adapter
        binding.rvBuyPackageSuccess.layoutManager = layoutManager
    }

    /**
     * The keys "back" and "okay" must match the names the presenter looks up in onResume, or that
     * button is left unconnected.
     */
    override fun getClickData(): Map<String, Signal<*>?> =
        hashMapOf(
            "back" to ViewUtil.createClickSignal(binding.ivBackButton),
            "okay" to ViewUtil.createClickSignal(binding.btnOkay),
        )

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    /**
     * Sets the header, title, description, received label and button text; the presenter calls it
     * before any request starts.
     */
    override fun initialize() {
        binding.tvAssignmentHead.text = getStringForLocale(requireContext(), R.string.redeemCoupon)
        binding.tvPackageBuySuccessTitle.text = getStringForLocale(requireContext(), R.string.couponRedeemSuccess)
        binding.tvPurchaseBuySuccessDescription.text = getStringForLocale(requireContext(), R.string.yourCouponCode)
        binding.tvYouHave.text = getStringForLocale(requireContext(), R.string.youHaveReceived)
        binding.btnOkay.text = getStringForLocale(requireContext(), R.string.okay_)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Runs before onCreateView, so the code, the user fields and any restored packages are ready
     * when the view chooses between redeeming and redisplaying.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            redeemCode = it.getString("REDEEM_CODE", "")
            userName = it.getString("USERNAME", "")
            userEmail = it.getString("USER_EMAIL", "")
        }
        // This is null on the first creation and non-null only after a save and restore with
        // packages already shown.
        packages = savedInstanceState?.getSerializableCompat("PACKAGES")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("PACKAGES", packages)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_redeem_coupon_success,
            container,
            false
        )
        binding = FragmentRedeemCouponSuccessBinding.bind(view)
        // The presenter's init calls setPresenter with itself, so this field gets the same
        // instance twice; each view build gets a new presenter.
        presenter = RedeemCouponSuccessPresenter(this)
        // Texts and click handlers are set up before the redemption request starts, or before a
        // rebuilt view shows the packages already redeemed.
        presenter.onResume()
        // On first open, packages is null and the code is sent; after a rotation, the restored
        // list is shown with no second request.
        packages?.let { showPackages(it) } ?: presenter.redeemCoupon(redeemCode)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }
}
