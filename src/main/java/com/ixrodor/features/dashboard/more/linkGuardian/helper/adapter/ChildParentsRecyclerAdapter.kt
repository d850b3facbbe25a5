/*
 * Shows linked guardian accounts in a RecyclerView, one row per item in the given list, with name,
 * email, photo and a remove icon. onCreateViewHolder inflates the row layout, MyViewHolder looks
 * up its views once, and onBindViewHolder fills them from the item at that position. Binding also
 * attaches a ClickDispatcher to the remove icon, carrying this adapter, the row position and kind
 * 4. The list is kept as passed in, and the item count follows its size.
 */
package com.ixrodor.features.dashboard.more.linkGuardian.helper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import com.ixrodor.features.dashboard.more.linkGuardian.helper.pojo.ChildParentsPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class ChildParentsRecyclerAdapter(
    private val context: Context,
    private val childParentsPojo: List<ChildParentsPojo>
) : RecyclerView.Adapter<ChildParentsRecyclerAdapter.MyViewHolder>() {

    interface ChildParentsItemBind

    /**
     * Public signal that outside code can subscribe to; its payload is typed Any, so receivers
     * must check what they get.
     */
    val clickSignal = Signal<Any>()

    /**
     * Views are looked up once per holder, so binding never repeats findViewById; if an id is
     * missing from the row layout, creating the holder fails on the non-null property.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ChildParentsItemBind {
        val nameText: TextView = itemView.findViewById(R.id.tvGuardianName)
        val emailText: TextView = itemView.findViewById(R.id.tvGuardianEmail)
        val photoView: ImageView = itemView.findViewById(R.id.ivGuardianDP)
        val removeView: ImageView = itemView.findViewById(R.id.ivRemove)
    }

    override fun getItemCount(): Int = childParentsPojo.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = childParentsPojo[position]
        currentItem.apply {
            holder.nameText.text = fullName
            holder.emailText.text = emailAddress
            // Loads only when photoUrl is non-empty; otherwise photoView is cleared.
            if (photoUrl.isNotEmpty()) {
                loadUrlIntoView(
                    context,
                    photoUrl.toString().resolveNepalAssetUrl(),
                    holder.photoView,
                    true
                )
            } else {
                // Holders are recycled, so without this a row with no photo would keep the image
                // of the row it showed before.
                holder.photoView.setImageDrawable(null)
            }

            // A new listener is set on every bind, replacing the one from the holder's earlier
            // row, so the position it carries is the one current at bind time.
            holder.removeView.setOnClickListener(
                ClickDispatcher(
                    target = this@ChildParentsRecyclerAdapter,
                    position = position,
                    kind = 4
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // applies the layout params from the XML.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.linked_guardian_accounts_item_layout, parent, false)
        return MyViewHolder(itemView)
    }
}
