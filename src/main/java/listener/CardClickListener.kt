package listener

import android.view.View
import com.ixrodor.features.teacherDashboard.home.helper.adapter.TeacherHomeCardAdapter
import com.ixrodor.features.teacherDashboard.home.helper.pojos.TeacherHomeCardPojo

// index selects which entry of the card was tapped; the adapter's signal receives that entry
class CardClickListener(val adapter: TeacherHomeCardAdapter, val item: TeacherHomeCardPojo, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.signal.emit(item.items[index])
    }
}
