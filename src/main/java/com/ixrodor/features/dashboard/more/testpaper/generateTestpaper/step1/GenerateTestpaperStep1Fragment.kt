/*
 * Serves as the view for the first step of generating a testpaper. It collects the paper type
 * (self-grading or normal), a title, a description, a subject and the secret-question choice, then
 * opens step two with these packed into a bundle. onCreateView inflates the binding, creates the
 * presenter and calls its onCreate. The presenter receives click and validation signals from
 * setClickListeners and setUiValidations, and calls back into the display and navigation methods.
 * The binding is nulled in onDestroyView, so every view access goes through safe calls.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.databinding.FragmentGenerateTestpaperStep1Binding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperHistoryPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isValidContext
import com.ixrodor.utils.signal.Signal

class GenerateTestpaperStep1Fragment : Fragment(), GenerateTestpaperStep1Contract.View {
    private var binding: FragmentGenerateTestpaperStep1Binding? = null
    private lateinit var presenter: GenerateTestpaperStep1Contract.Presenter
    private lateinit var validator: Validator
    /**
     * Kept so onSubjectSelected can turn a dropdown position back into an item; it stays null
     * until displaySubjects runs.
     */
    private var subjects: List<TestpaperSubjectsPojoItem>? = null
    /**
     * Set to the first subject when subjects arrive. It stays null if the list is empty or the
     * context is invalid, and is then passed on as a null subject.
     */
    private var selectedSubject: TestpaperSubjectsPojoItem? = null
    /**
     * Read from the arguments in onCreate and forwarded unchanged to step two under the same key.
     */
    private var testpaperHistory: TestpaperHistoryPojo? = null

    override fun setPresenter(presenter: GenerateTestpaperStep1Contract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The title layout is taken from the binding when the validator is built, so this must run
     * after onCreateView. The returned signal emits only when validation succeeds, and validate()
     * starts that check.
     */
    override fun setUiValidations(): Signal<Any> {
        val signal = Signal<Any>()
        validator = Validator(
            context,
            object : ArrayList<ValidationConfig>() {
                init {
                    add(
                        ValidationConfig(
                            binding?.tilTestpaperTitle,
                            "fullName", NotEmpty()
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    // The payload holds only the trimmed title; the other fields are read straight
                    // from the views in showInitialView.
                    signal.send(object : HashMap<String, Any>() {
                        init {
                            put("title", ViewUtil.getTrimmedText(binding?.tilTestpaperTitle))
                        }
                    })
                }

                override fun onValidationFailed() {
                    // Field errors are shown by the validator itself
                }
            })
        return signal
    }

    /**
     * The keys are the names under which the caller looks up each signal. "subject" is an
     * item-selection signal from the dropdown, while the others are plain clicks.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>?> {
        return object : HashMap<String, Signal<Any>?>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("selfGrading", ViewUtil.createClickSignal(binding?.mcSelfTestpaper))
                put("normal", ViewUtil.createClickSignal(binding?.mcNormalTestpaper))
                put("continue", ViewUtil.createClickSignal(binding?.btnContinue))
                put("subject", ViewUtil.createItemClickSignal(binding?.etSubject))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    /**
     * Every label and hint is set through getStringForLocale. The subject string is used for both
     * the label and the hint, and the description string likewise.
     */
    override fun initialize() {
        binding?.tvTitleBar?.text = getStringForLocale(context, R.string.generateTestpaper, null)
        binding?.tvGenerateDesc?.text =
            getStringForLocale(context, R.string.generateTestpaperStep1Desc, null)
        binding?.tvTestpaperTitleLabel?.text =
            getStringForLocale(context, R.string.testpaperType, null)
        binding?.tvSelfGrading?.text =
            getStringForLocale(context, R.string.selfGradingTestPaper, null)
        binding?.tvNormal?.text = getStringForLocale(context, R.string.normalTestpaper, null)
        binding?.tvTestpaperTitle?.text = getStringForLocale(context, R.string.testpaperTitle, null)
        binding?.tvSubject?.text = getStringForLocale(context, R.string.subject, null)
        binding?.etSubject?.hint = getStringForLocale(context, R.string.subject, null)
        binding?.etTestpaperTitle?.hint =
            getStringForLocale(context, R.string.enterTestpaperTitle, null)
        binding?.tvDescription?.text = getStringForLocale(context, R.string.enterDescription, null)
        binding?.etDescription?.hint = getStringForLocale(context, R.string.enterDescription, null)
        binding?.checkBoxSecretQuestions?.text =
            getStringForLocale(context, R.string.useSecretQuestion, null)
        binding?.btnContinue?.text = getStringForLocale(context, R.string.continueP, null)
    }

    /**
     * The adapter lists names in the same order as subjects, so a dropdown position indexes the
     * list directly. For example, with subjects [Math, Science] the field shows "Math" and
     * selectedSubject becomes Math.
     */
    override fun displaySubjects(subjects: ArrayList<TestpaperSubjectsPojoItem>?) {
        this.subjects = subjects
        if (context.isValidContext() && subjects.isNotEmptyList()) {
            binding?.etSubject?.setAdapter(
                ArrayAdapter(
                    context!!,
                    R.layout.spinner_item,
                    subjects.map { it.name })
            )
            binding?.etSubject?.isEnabled = true
            // Passing false as the second argument sets the text without filtering the dropdown
            // list.
            binding?.etSubject?.let { it.setText(it.adapter?.getItem(0).toString(), false) }
            // Keeps selectedSubject in step with the text shown, since no selection event fires
            // for the preset value.
            this.onSubjectSelected(0)
        }
    }

    /**
     * The two checkboxes always hold opposite states: true checks self-grading and unchecks
     * normal.
     */
    override fun setSelfGrading(selfGrading: Boolean) {
        binding?.checkBoxSelfGrading?.isChecked = selfGrading
        binding?.checkBoxNormal?.isChecked = selfGrading.not()
    }

    fun getBundle(): Bundle? {
        return arguments
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            testpaperHistory =
                it.getSerializableCompat("TESTPAPER_HISTORY", TestpaperHistoryPojo::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGenerateTestpaperStep1Binding.bind(
            inflater.inflate(
                R.layout.fragment_generate_testpaper_step1,
                container,
                false
            )
        )
        // A new presenter is created each time the view is created, replacing any presenter set
        // earlier through setPresenter.
        val presenter = GenerateTestpaperStep1Presenter(this)
        this.presenter = presenter
        presenter.onCreate()
        return binding?.root
    }

    override fun onDestroyView() {
        // Called before the binding is cleared, so the presenter's teardown still runs while the
        // views exist.
        presenter.onDestroy()
        super.onDestroyView()
        binding = null
    }

    override fun onSubjectSelected(position: Int) {
        // The position must lie within subjects; when subjects is null, the selection becomes
        // null.
        selectedSubject = subjects?.get(position)
    }

    override fun validate() {
        // A successful check fires the signal created in setUiValidations.
        validator.validate(null)
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context, activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun getUserRole(): String? {
        return PreferenceUtil.getString(context, "ROLE")
    }

    /**
     * Builds a TestpaperDAO from the view state at this moment, together with the subject chosen
     * last. The checkbox flags are nullable and come out null when the binding is gone.
     */
    override fun showInitialView() {

        val bundle = Bundle().apply {
            putSerializable(
                "TESTPAPER", TestpaperDAO(
                    isSelfGrading = binding?.checkBoxSelfGrading?.isChecked,
                    title = binding?.etTestpaperTitle?.text.toString(),
                    description = binding?.etDescription?.text.toString(),
                    subject = selectedSubject,
                    secretOnly = binding?.checkBoxSecretQuestions?.isChecked
                )
            )
            putSerializable("TESTPAPER_HISTORY", testpaperHistory)
        }
        // Step two receives both the new testpaper and the unchanged history.
        findNavController().navigate(
            R.id.action_generateTestpaperStep1Fragment_to_generateTestpaperStep2Fragment,
            bundle
        )
    }

    /**
     * Only hides the secret-question checkbox; showInitialView still reads its checked state.
     */
    override fun hideEditOptions() {
        ViewUtil.toggleView(binding?.checkBoxSecretQuestions, false)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context = context,
            message = title,
            title = message,
        )
    }

    override fun goBack() {
        // Returns to the previous destination without passing any data back.
        findNavController().popBackStack()
    }
}
