/*
 * An ArrayAdapter over text and drawable-id pairs that shows each pair as a label beside an image,
 * both in the closed spinner and in its drop-down. getView and getDropDownView get a row from
 * inflateLayout, reusing or inflating it, and fill it through bindItem.
 */
package com.ixrodor.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixrodor.nepal.R

class MstSpinnerArrayAdapter(context: Context, val items: List<Pair<String, Int>>) :
    ArrayAdapter<Pair<String, Int>>(context, R.layout.spinner_image_item, items) {
    val itemLayoutRes: Int = R.layout.spinner_image_item

    fun bindItem(item: Pair<String, Int>, resultLayout: LinearLayout) {
        resultLayout.findViewById<TextView>(R.id.tvSpinnerText).text = item.first
        // The second value of each pair is used as a drawable resource id.
        resultLayout.findViewById<ImageView>(R.id.ivSpinnerImage).setImageDrawable(
            ContextCompat.getDrawable(context, item.second)
        )
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val resultLayout = inflateLayout(R.layout.spinner_image_item, view, parent)
        bindItem(items[position], resultLayout)
        return resultLayout
    }

    override fun getItem(position: Int): Pair<String, Int> {
        return items[position]
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val resultLayout = inflateLayout(itemLayoutRes, view, parent)
        bindItem(items[position], resultLayout)
        return resultLayout
    }

    companion object {
        /**
         * A recycled view is reused as it is; otherwise the layout is inflated against parent
         * without attaching. A root that is not a LinearLayout ends as an IllegalStateException
         * with no message.
         */
        fun inflateLayout(layoutRes: Int, view: View?, parent: ViewGroup): LinearLayout {
            try {
                return ((view ?: LayoutInflater.from(
                    parent.context
                ).inflate(layoutRes, parent, false)) as LinearLayout)
            } catch (ex: ClassCastException) {
                throw IllegalStateException()
            }
        }
    }
}
