/*
 * Shows the library tab. Once the view exists, it fetches the student's subjects and then the
 * student's ebooks from LibraryModel, one after the other in the view's lifecycle coroutine, and
 * fills one list with each. The binding exists only between onCreateView and onDestroyView. Every
 * later view access goes through `binding?.`, so results that arrive after the view is gone change
 * nothing. A loading bar covers both requests, and an error result from either one opens the error
 * dialog with the server's message.
 */
package com.ixrodor.features.dashboard.subject.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.api.Result
import com.ixrodor.databinding.FragmentLibraryBinding
import com.ixrodor.features.dashboard.subject.library.helper.adapters.LibraryEBooksAdapter
import com.ixrodor.features.dashboard.subject.library.helper.adapters.LibrarySubjectAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import kotlinx.coroutines.launch

/**
 * The library tab of the subject screen (page 0 of SubjectPagerAdapter). Its filter sheet
 * (SubjectFilterFragment) writes the chosen filters into [viewModel].
 */
class LibraryFragment : Fragment() {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    val viewModel: LibraryViewModel by viewModels()

    /**
     * Nullable because the view tree lives only between onCreateView and onDestroyView.
     */
    private var binding: FragmentLibraryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLibraryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The student's subjects (subjectRecycler, as LibraryHelper builds their cards) and ebooks (bookRecycler) from LibraryModel; a subject opens
     * its detail, an ebook its detail page. A server error shows the error dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = LibraryModel()
        // The bar stays visible until both requests have finished, whether they succeed or fail,
        // because it is hidden only after both when blocks.
        ViewUtil.toggleView(binding?.loadingBar, true)
        viewLifecycleOwner.lifecycleScope.launch {
            // All three arguments are passed as null. The ebook request does not start until this
            // call and its when block have returned.
            when (val subjects = model.getStudentSubjects(null, null, null)) {
                // Each card with its subject's completion and mastery, from the subject's average tree (not stored here).
                is Result.Success -> LibraryHelper.getSubjectCardsFromSubjects(subjects.data, this, object : LibraryHelper.Companion.SubjectCardsListener {
                    // Reports false once onDestroyView has cleared the binding.
                    override fun isActive() = binding != null
                    override fun onSkipped() {}
                    override fun onError(message: String?) { UserInterfaceUtil.showErrorDialog(context, message) }
                    override fun onSubjectCardsReceived(response: Pair<List<Any>, List<Any>>) {
                        // Only SubjectCardPojo entries of the second list are kept; the first list
                        // of the pair is not used.
                        val cards = response.second.filterIsInstance<SubjectCardPojo>()
                        val adapter = LibrarySubjectAdapter(cards, false) {}
                        // The click gives back a subject, and its card is found by identity (===).
                        // A subject that is equal in content but a different object finds no card,
                        // so nothing is navigated to. The detail screen receives the chosen card
                        // and a copy of all the cards.
                        adapter.itemClickSignal.subscribe { subject ->
                            cards.firstOrNull { it.subject === subject }?.let { card ->
                                findNavController().navigate(R.id.action_subject_to_subjectDetail, Bundle().apply { putSerializable("SUBJECT", card); putSerializable("SUBJECTS", ArrayList(cards)) })
                            }
                        }
                        binding?.subjectRecycler?.layoutManager = LinearLayoutManager(context)
                        binding?.subjectRecycler?.adapter = adapter
                    }
                }, false, null, false)
                is Result.Error -> UserInterfaceUtil.showErrorDialog(context, subjects.error.message)
                else -> {}
            }
            when (val ebooks = model.getStudentEBooks(null, null, null)) {
                is Result.Success -> {
                    // Null data becomes an empty list, which is copied into the ArrayList the
                    // adapter takes.
                    val adapter = LibraryEBooksAdapter(ArrayList(ebooks.data.orEmpty()), false, listOf())
                    adapter.signal.subscribe { ebook ->
                        findNavController().navigate(R.id.action_subject_to_ebookDetail, Bundle().apply { putSerializable("EBOOK", ebook as java.io.Serializable) })
                    }
                    binding?.bookRecycler?.layoutManager = LinearLayoutManager(context)
                    binding?.bookRecycler?.adapter = adapter
                }
                is Result.Error -> UserInterfaceUtil.showErrorDialog(context, ebooks.error.message)
                else -> {}
            }
            // Hidden here, after both requests, even when one of them failed.
            ViewUtil.toggleView(binding?.loadingBar, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree; callbacks that run later find it null.
        binding = null
    }
}
