/*
 * Shows an ebook's detail screen and routes the screen's user actions to navigation and dialogs.
 * onCreateView inflates the binding, creates a presenter with this fragment as its view, and calls
 * onResume on it before returning the root view. showEbookDetail, showError, isConnected and
 * getEbookId make up the view side of the contract. showEbookDetail gives a Compose page a fixed
 * sequence of callbacks: open or buy, back, chapter selection, delete confirmation, download
 * confirmation, error and network error. The errorDialogShown flag is shared between showError and
 * the delete and download callbacks, and it keeps error dialogs from stacking.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.components.MstWebFeatureDialog
import com.ixrodor.databinding.FragmentEbookDetailBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.showErrorDialogDefaults
import com.ixrodor.utils.isEbookDownloaded
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EbookDetailFragment : Fragment(), EbookDetailContract.View {

    private var presenter: EbookDetailContract.Presenter? = null
    private var binding: FragmentEbookDetailBinding? = null

    /**
     * Set to true when showError opens a dialog. Only the delete and download callbacks set it
     * back to false, so after one error dialog, later showError calls do nothing until the user
     * starts one of those actions.
     */
    private var errorDialogShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEbookDetailBinding.inflate(inflater, container, false)
        // A new presenter replaces any earlier one each time the view is created. binding is
        // assigned on the line before, so if onResume leads to showEbookDetail, its binding
        // lookups find the new view.
        presenter = EbookDetailPresenter(this).apply {
            onResume()
        }
        return binding!!.root
    }

    override fun showEbookDetail(pojo: EbookDetailPojo?, isPurchased: Boolean, isDownloaded: Boolean) {
        // Nothing is rendered while the fragment has no context or no binding. Each call replaces
        // the whole Compose content.
        context?.let { ctx ->
            binding?.cvEbookDetail?.setContent {

                // The arguments are the context, the pojo, the two flags and seven callbacks in a
                // fixed order, followed by two activity references. Only one of the two is
                // non-null, and which one depends on whether the stored role equals "Student".
                EBookAboutPage(
                    ctx,
                    pojo,
                    isPurchased,
                    isDownloaded,
                    {
                        // Only a true flag opens the reader, passing the pojo as a Parcelable
                        // under "EBOOK". A false or null flag goes to the purchase branch.
                        if (it == true) {
                            val b = Bundle()
                            b.putParcelable("EBOOK", pojo)
                            findNavController().navigate(
                                R.id.action_ebookDetail_to_ebook,
                                b,
                                null,
                                null
                            )
                        } else {
                            // Indonesia builds show a dialog asking the user to contact support.
                            // All other builds show the dialog saying subscribing is available
                            // only on the web.
                            if (isIndonesiaBuild()) {
                                val stringBuilder: SpannableString = SpannableString(
                                    context.getStringForLocale(R.string.toBuySubjectsTestpaperCredit)
                                )
                                // Colours the last 20 characters of the localized message with the
                                // primary colour. For example, a 60-character message gets
                                // characters 40 to 59 coloured.
                                stringBuilder.setSpan(
                                    ForegroundColorSpan(context.resolveColor(R.color.primary)),
                                    stringBuilder.length-20,
                                    stringBuilder.length,
                                    0
                                )
                                UserInterfaceUtil.showInfoDialog(
                                    context,
                                    context.getStringForLocale(R.string.pleaseContactSupport),
                                    null,
                                    false,
                                    okayText = context.getStringForLocale(R.string.close),
                                    spannedMessage = stringBuilder
                                )
                            }else{
                                val subscribeWebDialog: MstWebFeatureDialog =
                                    MstWebFeatureDialog(
                                        context.getStringForLocale(R.string.featureOnlyOnWeb),
                                        context.getStringWithArgs(
                                            R.string.xFeatureNotAvaiable,
                                            context.getStringForLocale(R.string.subscribeWithoutDot)
                                        )
                                    )
                                subscribeWebDialog.show(parentFragmentManager, "DIALOG")
                            }
                        }
                    }, {
                        // The back callback pops this screen off the navigation stack.
                        findNavController().popBackStack()
                    }, {
                        // Chapter selection passes the presenter's eBook as a Serializable under
                        // "EBOOK", not the pojo, along with its subjectId under "SUBJECT". Both
                        // values are null if the presenter has no eBook.
                        val b = Bundle()
                        b.putSerializable("EBOOK", presenter?.eBook)
                        b.putString("SUBJECT", presenter?.eBook?.subjectId)
                        findNavController().navigate(
                            R.id.action_ebookDetail_to_selectEbookChapterFragment,
                            b,
                            null,
                            null
                        )

                    }, {
                        // Returns the confirmation dialog's signal, cast to Signal<Any>, to the
                        // page. The page receives the signal for the user's button choice and does
                        // not receive a result.
                        errorDialogShown = false
                        UserInterfaceUtil.showConfirmDialogDefaults(
                            context,
                            context.getStringWithArgs(R.string.deleteXVideo, pojo?.bookName),
                            SpannableString.valueOf(
                                context.getStringWithArgs(
                                    R.string.sureDeleteXEbook,
                                    pojo?.bookName
                                )
                            ),
                            firstButtonTitle = context.getStringForLocale(R.string.delete)
                        ) as Signal<Any>
                    }, {
                        errorDialogShown = false
                        // On a rooted device, shows the root-detected error and returns a fresh
                        // Signal that no confirmation dialog feeds, so no download confirmation
                        // reaches the page.
                        if (DeviceUtil.isRooted(context)) {
                            UserInterfaceUtil.showErrorDialogDefaults(
                                context,
                                context.getStringForLocale(R.string.rootDetectedCantDo),
                                context.getStringForLocale(R.string.rootDetected),
                                context.getStringForLocale(R.string.okayIUnderstand)
                            )
                            Signal()
                        } else {
                            var title = context.getStringWithArgs(R.string.downloadX, pojo?.bookName)
                            var message = SpannableString.valueOf(
                                context.getStringWithArgs(
                                    R.string.sureDownloadXEbook,
                                    pojo?.bookName
                                )
                            )
                            // When the book is already downloaded, the title and message switch to
                            // the re-download wording. The dialog and its buttons stay the same.
                            if (isEbookDownloaded(pojo?.bookId)) {
                                title = context.getStringWithArgs(R.string.reDownloadEBook, pojo?.bookName)
                                message = SpannableString.valueOf(
                                    context.getStringWithArgs(
                                        R.string.sureReDownloadXEbook,
                                        pojo?.bookName
                                    )
                                )
                            }
                            UserInterfaceUtil.showConfirmDialogDefaults(
                                context,
                                title,
                                message,
                                false,
                                context.getStringForLocale(R.string.download),
                                context.getStringForLocale(R.string.cancel),
                                context.resolveColor(R.color.primary)
                            ) as Signal<Any>
                        }
                    }, { s ->
                        if (s.isNotEmpty()) {
                            // Empty values are ignored. Any other value is passed to showError as
                            // the title only.
                            showError(s as String?)
                        }
                    }, {
                        // The snackbar is anchored to the clMain layout of DashboardActivity when
                        // the role is "Student", and to TeacherDashboardActivity's layout for any
                        // other role.
                        UserInterfaceUtil.showNetworkErrorSnackbar(
                            context,
                            if (getEbookId() == "Student") (activity as DashboardActivity?)?.findViewById<CoordinatorLayout>(
                                R.id.clMain
                            ) else (activity as TeacherDashboardActivity?)?.findViewById<CoordinatorLayout>(R.id.clMain)
                        )
                    }, if (getEbookId() == "Student") activity as DashboardActivity? else null,
                    if (getEbookId() == "Student") null else activity as TeacherDashboardActivity?
                )
            }
        }
    }

    /**
     * Despite its name, returns the stored "ROLE" preference. Callers compare that value with
     * "Student" to choose between the student and teacher activities.
     */
    override fun getEbookId(): String? {
        return PreferenceUtil.getString(context, "ROLE")
    }

    /**
     * Returns the fragment's arguments, which are null when none were set.
     */
    fun getBundle(): Bundle? {
        return arguments
    }

    override fun showError(title: String?, message: String?) {
        // Shows a dialog only when no secondary dialog is open and this fragment has not already
        // shown one. The flag is set before the coroutine runs, so a second call made before the
        // dialog appears is also dropped.
        if (!UserInterfaceUtil.isSecondaryDialogShowing() && !errorDialogShown) {
            errorDialogShown = true
            // Posts the dialog to the main dispatcher, so this method can be called from any
            // thread.
            CoroutineScope(Dispatchers.Main).launch {
                UserInterfaceUtil.showErrorDialogDefaults(
                    context,
                    title,
                    message,
                )
            }
        }
    }

    /**
     * @see isConnected returns network connection value
     */

    override fun isConnected(): Boolean {
        // Reports connectivity using the fragment's current context.
        return NetworkUtil.isConnected(context)
    }

    override fun onRetry() {
        // Shows the no-internet message as the error title. The same guard in showError applies,
        // so the message is dropped while an error dialog is already flagged.
        showError(context.getStringForLocale(R.string.noInternetConnection))
    }

    override fun setPresenter(presenter: EbookDetailContract.Presenter) {
        // Replaces the presenter that onCreateView created. Later chapter-selection callbacks read
        // eBook from this new presenter.
        this.presenter = presenter
    }


}
