/*
 * Shows a screen where a coupon code is typed across four chained text fields. The presenter is
 * created and resumed in onCreateView. The back and redeem clicks are exposed as named signals.
 * When the presenter accepts the joined code, the username and email received as arguments are
 * forwarded with it to the success screen.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentRedeemCouponBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.createTextWatcher
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.signal.Signal

class RedeemCouponFragment : Fragment(), RedeemCouponContract.View {

    /**
     * Variables
     * */
    private lateinit var binding: FragmentRedeemCouponBinding
    private lateinit var presenter: RedeemCouponContract.Presenter
    /**
     * Filled from the arguments in onCreate, falling back to an empty value when a key is absent.
     */
    private lateinit var userName: String
    private lateinit var userEmail: String

    /**
     * Override functions
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            userName = it.getString("USERNAME", "")
            userEmail = it.getString("USER_EMAIL", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRedeemCouponBinding.inflate(inflater, container, false)
        // binding is assigned first, so anything the presenter calls back on this view during
        // onResume can already reach the inflated views.
        presenter = RedeemCouponPresenter(this)
        presenter.onResume()
        return binding.root
    }

    /**
     * The keys "back" and "redeem" name the click signals of the back icon and the redeem button,
     * and readers of the map look the signals up by these names.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding.ivBackButton))
                put("redeem", ViewUtil.createClickSignal(binding.btnRedeem))
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {

        // Links the fields in a chain. Each watcher gets its own field, the next field (null for
        // the last) and the previous field (null for the first).
        binding.etCoupon1.addTextChangedListener(createTextWatcher(binding.etCoupon1, binding.etCoupon2, null))
        binding.etCoupon2.addTextChangedListener(createTextWatcher(binding.etCoupon2, binding.etCoupon3, binding.etCoupon1))
        binding.etCoupon3.addTextChangedListener(createTextWatcher(binding.etCoupon3, binding.etCoupon4, binding.etCoupon2))
        binding.etCoupon4.addTextChangedListener(createTextWatcher(binding.etCoupon4, null, binding.etCoupon3))
    }

    /**
     * Local functions
     * */

    private fun getCouponCode() : String{
        // Joins the four fields in order with no separator. For example, "AB", "CD", "EF" and "GH"
        // give "ABCDEFGH".
        return "${binding.etCoupon1.text}${binding.etCoupon2.text}${binding.etCoupon3.text}${binding.etCoupon4.text}"
    }

    /**
     * Interface functions
     * */

    override fun initialize() {
        binding.tvAssignmentHead.text = getStringForLocale(requireContext(), R.string.redeemCoupon, null)
        binding.tvEnterCoupon.text = getStringForLocale(requireContext(), R.string.enterCoupon, null)
        binding.tvCodeError.text = getStringForLocale(requireContext(), R.string.invalidCoupon, null)
        binding.btnRedeem.text = getStringForLocale(requireContext(), R.string.redeem, null)
    }

    override fun showCouponImage() {
        loadResourceIntoView(requireContext(), R.drawable.indo_coupon, binding.ivCoupon, false)
    }

    override fun submitCoupon() {
        // The code is read again for the bundle, so the value passed on is whatever the fields
        // hold at that moment.
        if(presenter.validateCoupon(getCouponCode())){
            val bundle = Bundle()
            bundle.putString("USERNAME", userName)
            bundle.putString("USER_EMAIL", userEmail)
            bundle.putString("REDEEM_CODE", getCouponCode())
            // The bundle reuses the USERNAME and USER_EMAIL keys that onCreate reads, and adds
            // REDEEM_CODE.
            findNavController().navigate(R.id.action_redeemCouponFragment_to_redeemCouponSuccessFragment, bundle)
        }
    }

    override fun setCodeErrorVisible(show: Boolean) {
        ViewUtil.toggleView(binding.tvCodeError, show)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * This replaces the presenter that onCreateView built.
     */
    override fun setPresenter(presenter: RedeemCouponContract.Presenter) {
        this.presenter = presenter
    }
}
