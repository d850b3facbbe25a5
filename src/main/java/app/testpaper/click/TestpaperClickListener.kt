/*
 * Routes a click on a test paper grid item to the adapter, either dispatching the item on
 * itemClickSignal or calling onGenerateClick, depending on mode.
 */
package app.testpaper.click

import android.view.View
import com.ixrodor.features.dashboard.more.testpaper.helper.adapter.TestpaperGridAdapter
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory

class TestpaperClickListener(val adapter: TestpaperGridAdapter, val item: SubjectHistory, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only mode 0 dispatches the signal; 1 and every other value call onGenerateClick.
        when (mode) {
            0 -> adapter.itemClickSignal.dispatch(item)
            1 -> adapter.onGenerateClick(item)
            else -> adapter.onGenerateClick(item)
        }
    }

}
