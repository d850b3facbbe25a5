/*
 * Shows the credit screen as a fragment with a line chart of recent credit balances above a tabbed
 * history pager. Creating the view inflates the binding and builds the presenter, which at once
 * calls back into this fragment to set the texts, the back click, the chart styling and the tabs.
 * The pager's history fragment emits credit lists through the signal that setupTabs returns. Each
 * emission leads the presenter to call createChart and then updateChartVisibility.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.databinding.FragmentCreditAndPurchaseBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.helper.CreditHistoryPojo
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.helper.CreditAndPurchaseViewPagerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.signal.Signal
import kotlin.math.roundToInt

class CreditAndPurchaseFragment : Fragment(), CreditAndPurchaseContract.View {

    /**
     * Set in onCreateView; the methods that use !! assume the view has already been created.
     */
    private var binding: FragmentCreditAndPurchaseBinding? = null
    private lateinit var presenter: CreditAndPurchaseContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_credit_and_purchase, container, false)
        binding = FragmentCreditAndPurchaseBinding.bind(view)
        // This must come after binding is assigned, because the presenter's constructor calls
        // setPresenter and onCreate, and those use the binding right away.
        CreditAndPurchasePresenter(this)
        return binding!!.root

    }

    /**
     * The x value of each point is a list index (0, 1, 2 and so on), and month holds the label for
     * each index at the same position.
     */
    override fun createChart(creditArrayList: ArrayList<Entry>, month: ArrayList<String>) {
        binding!!.lineChartCreditHistory.apply {
            axisRight.isEnabled = false
            axisLeft.isEnabled = false

            xAxis.apply {
                isEnabled = true
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                // Keep the label count between 2 and 25
                labelCount = if (month.size > 25) 25 else if (month.size < 2) {
                    // Zero or one month still gives two labels; for example, five months give 5
                    // labels and thirty give 25.
                    2
                } else {
                    month.size
                }
                // Half a unit of padding at each end keeps the first and last points off the chart
                // edges.
                spaceMin = 0.5f
                spaceMax = 0.5f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Turns an axis value back into a label by truncating it to an index, so
                        // 3.0 gives month[3]; any position outside the list gets a blank label.
                        return month.getOrNull(value.toInt()) ?: ""
                    }
                }
            }

            // A smooth curve with accent-coloured points; values and fill are off, so the data
            // shows only as the line, the circles and the marker.
            val lineDataSet = LineDataSet(creditArrayList, "").apply {
                mode = LineDataSet.Mode.CUBIC_BEZIER
                cubicIntensity = 0.2f
                setDrawCircles(true)
                setDrawCircleHole(true)
                circleRadius = 2f
                circleHoleRadius = 3f
                setCircleColor(resolveColor(requireContext(), R.color.accent))
                setCircleHoleColor(resolveColor(requireContext(), R.color.accent))
                fillColor = resolveColor(requireContext(), R.color.chartBackground)
                setColor(resolveColor(requireContext(), R.color.accent))
                setValueTextColor(resolveColor(requireContext(), R.color.accent))
                setDrawValues(false)
                setDrawFilled(false)
                setDrawHorizontalHighlightIndicator(false)
            }

            // The marker reads the same month list, so its date text matches the axis label for
            // each index.
            val markerView = YourCustomMarkerView(requireContext(), month)
            markerView.chartView = this
            marker = markerView

            data = LineData(lineDataSet)
            invalidate()
        }
    }

    /**
     * Popup for a highlighted point; it shows the point's y value as a whole credit count and the
     * month label at the point's rounded x index.
     */
    inner class YourCustomMarkerView(
        context: Context,
        val labels: List<String>
    ) : MarkerView(context, R.layout.marker_view) {
        private val creditText: TextView = findViewById(R.id.tvMarkerCredit)
        private val dateText: TextView = findViewById(R.id.tvMarkerDate)
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val creditID = e.y
            creditText.text =
                getStringWithArgs(context, R.string.xCredit, *arrayOf(creditID.toInt()))
            dateText.text = labels[e.x.roundToInt()]
            super.refreshContent(e, highlight)
        }
    }

    /**
     * The presenter looks up the "back" key to bind navigation, so renaming the key here breaks
     * the back button.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButtonCredit))
            }
        }
    }

    override fun initialize() {
        binding?.tvCreditUsage?.text =
            getStringForLocale(requireContext(), R.string.creditUsage)
        binding?.textView5?.text =
            getStringForLocale(requireContext(), if (isAlstonBuild()) R.string.creditHistory else R.string.creditAndPurchaseHistory)
        binding?.tvCreditListing?.text =
            getStringForLocale(requireContext(), R.string.creditTransactionListing)
    }

    /**
     * Shows the usage and listing headers; the presenter calls this only for Alston or Global
     * builds.
     */
    override fun showHeaders() {
        ViewUtil.toggleView(binding?.tvCreditUsage, true)
        ViewUtil.toggleView(binding?.tvCreditListing, true)
    }

    override fun setupChart() {
        binding!!.lineChartCreditHistory.apply {
            // Touch stays on so that tapping a point can show the marker, while dragging and all
            // zooming are off, which keeps the chart fixed.
            setTouchEnabled(true)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)
            description.isEnabled = false
            setNoDataText(getStringForLocale(requireContext(), R.string.noCreditData))
            legend.isEnabled = false
            setNoDataTextColor(resolveColor(requireContext(), R.color.blueDim))
        }
    }

    override fun setPresenter(presenter: CreditAndPurchaseContract.Presenter) {
        this.presenter = presenter
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun updateChartVisibility(isEmpty: Boolean) {
        // Hides the loading indicator each time a credit list has been processed.
        ViewUtil.toggleView(binding?.progressBarChar, false)
        ViewUtil.toggleView(binding?.lineChartCreditHistory, true)
        // Hide chart if credit list is empty
        ViewUtil.toggleView(binding?.lineChartCreditHistory, !isEmpty)
    }

    /**
     * Only one title is supplied, and TabTitleStrategy reads titles by position, so the adapter
     * must not have more pages than this array holds.
     */
    override fun setupTabs(): Signal<List<CreditHistoryPojo>> {
        val tabTitles = arrayOf(
            getStringForLocale(requireContext(), R.string.purchaseHistory)
        )
        val viewPagerAdapter =
            CreditAndPurchaseViewPagerAdapter(childFragmentManager, lifecycle)
        binding?.vpCreditAndPurchase?.adapter = viewPagerAdapter
        TabLayoutMediator(
            binding?.tlCreditAndPurchase!!,
            binding?.vpCreditAndPurchase!!,
            TabTitleStrategy(
                tabTitles
            )
        ).attach()

        // The chart's data comes from the history fragment that the adapter creates; its signal
        // carries the credit lists that the presenter turns into points.
        return viewPagerAdapter.creditHistoryFragment.creditSignal
    }
}
