/*
 * Renders each list row with one text-item binding. Items are read as PlanPackDto when viewType is
 * 0 and as TpTicketDto otherwise.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto
import jp.co.velsalio.tcpapps.logic.json.impl.TpTicketDto

class TextItemAdapter(
    context: Context?,
    resource: Int,
    objects: MutableList<Any?>?,
    val viewType: Int
) :
    ArrayAdapter<Any?>(
        context!!,
        resource,
        objects!!
    ) {
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        if (this.viewType == 0) {
            // A new row stores its binding in the root view's tag, so a recycled row gets the
            // binding back without inflating again. Both branches use this binding type, so the
            // cast matches.
            val itemListTextBinding =
                if (view == null) ItemListTextBinding.inflate(
                    LayoutInflater.from(getContext()),
                    null,
                    false
                ).also { it.getRoot().setTag(it) } else view.getTag() as ItemListTextBinding
            (getItem(position) as PlanPackDto?)?.let {
                itemListTextBinding.textView.setText(it.getPackGoodsNm())
                // Both colors are set explicitly because a recycled row keeps the color from its
                // previous item. Inactive packs get the somber color.
                if (!it.isActFlg()) {
                    itemListTextBinding.textView.setTextColor(
                        getContext().getColor(R.color.txt_color_somber)
                    )
                } else {
                    itemListTextBinding.textView.setTextColor(
                        getContext().getColor(R.color.txt_color_flamingo)
                    )
                }
            }
            return itemListTextBinding.getRoot()
        }
        val itemListTextBinding2 =
            if (view == null) ItemListTextBinding.inflate(
                LayoutInflater.from(getContext()),
                null,
                false
            ).also { it.getRoot().setTag(it) } else view.getTag() as ItemListTextBinding
        (getItem(position) as TpTicketDto?)?.let {
            itemListTextBinding2.textView.setText(it.getETicketNm())
        }
        return itemListTextBinding2.getRoot()
    }
}
