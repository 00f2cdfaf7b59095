/*
 * Binds a date-and-time picker dialog layout to a DateDialogConfig and turns its two buttons into
 * reset and confirm actions. setDialog and invalidateAll record dirty bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, and updates
 * the first button's visibility, the title text and the click listeners. Each button goes through
 * a ClickDispatcher that calls back into handleClick with 1 or 2. The three CustomScrollView drums
 * hold the chosen values as scrollY offsets counted in itemHeight rows; handleClick writes these
 * on reset and reads them on confirm.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import java.util.Calendar
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.common.view.dialog.DateDialogConfig
import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView

class TimePickerDialogBinding : BindingBase, ClickDispatcher.ClickHandler {
    val confirmListener: ClickDispatcher
    val resetListener: ClickDispatcher

    constructor(
        view: View,
        bindingComponent: DataBindingComponent?
    ) : this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[2] as Button?,
        bindings[5] as CustomScrollView?,
        bindings[6] as LinearLayout?,
        bindings[8] as CustomScrollView?,
        bindings[9] as LinearLayout?,
        bindings[10] as CustomScrollView?,
        bindings[11] as LinearLayout?,
        bindings[3] as Button?,
        bindings[1] as TextView?
    ) {
        // Tags on the button, the root LinearLayout, the second button and the title are cleared
        // before setRootTag, so these views no longer carry their binding tags.
        button!!.tag = null
        (bindings[0] as LinearLayout).tag = null
        secondButton!!.tag = null
        titleText!!.tag = null
        setRootTag(root)
        // listeners
        resetListener = ClickDispatcher(this, 1)
        confirmListener = ClickDispatcher(this, 2)
        // Replaces the initial -1 flags with 0x2, so the first executeBindings sets both the
        // listeners and the dialog-driven views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 from setDialog is dropped; 0x2 alone still
            // refreshes both visibility and text, because executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        variableSet = true
        // Variable id 31 is the only one accepted, and it is the same id setDialog reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (31 == variableId) {
            setDialog(variable as DateDialogConfig?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setDialog(dialog: DateDialogConfig?) {
        this.dialog = dialog
        synchronized(this) {
            // Bit 0x1 drives only the visibility and title update; the click listeners are set
            // only when 0x2 is also present.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Maps layout ids to slots 4 to 11 of the 12-slot bindings array; slots 0 to 3 (root,
            // first button, title, second button) are found by mapBindings without an entry here.
            put(R.id.date_label, 4)
            put(R.id.date_scroll, 5)
            put(R.id.date_container, 6)
            put(R.id.hour_label, 7)
            put(R.id.hour_scroll, 8)
            put(R.id.hour_container, 9)
            put(R.id.minute_scroll, 10)
            put(R.id.minute_container, 11)
        }
    }

    override fun handleClick(callbackArg: Int) {
        when (callbackArg) {
            1 -> {
                val d: DateDialogConfig? = dialog
                // Ignores the click when the config is missing, locked, hidden or destroyed.
                if ((null != d && !d.isLocked && !d.isHidden && !d.isDestroyed)) {
                    d.refresh()
                    val binding: BindingBase? = d.binding
                    val cal: Calendar? = d.roundedNow
                    binding!!.dateScroll.scrollTo(0, 0)
                    // Scrolls the hour drum to hour + 23 rows: at 10:37, with roundedNow at 10, it
                    // goes to 33 × itemHeight.
                    binding.hourScroll.scrollTo(0, (cal!!.get(Calendar.HOUR_OF_DAY) - 25 + 48) * d.itemHeight)
                    // Minutes map to quarter-hour rows offset by 3: at minute 37, 37 / 15 = 2, so
                    // the drum goes to (2 + 3) × itemHeight.
                    binding.minuteScroll.scrollTo(0, ((cal.get(Calendar.MINUTE) / 15) + 3) * d.itemHeight)
                }
            }
            2 -> {
                val d: DateDialogConfig? = dialog
                if ((null != d && !d.isLocked && !d.isHidden && !d.isDestroyed)) {
                    // Cloning lets days be added without changing roundedNow, which the reset
                    // branch reads again.
                    val cal: Calendar? = d.roundedNow.clone() as Calendar
                    val binding: BindingBase? = d.binding
                    // Each whole itemHeight scrolled on the date drum adds one day; integer
                    // division drops a partial row.
                    cal!!.add(Calendar.DATE, (binding!!.dateScroll.scrollY / d.itemHeight))
                    // clear() resets every field, so seconds and milliseconds end up 0 and only
                    // the fields set below remain.
                    d.tempCalendar.clear()
                    d.tempCalendar.set(Calendar.YEAR, cal.get(Calendar.YEAR))
                    d.tempCalendar.set(Calendar.MONTH, cal.get(Calendar.MONTH))
                    d.tempCalendar.set(Calendar.DATE, cal.get(Calendar.DATE))
                    // Reads the item one past the scrolled row count: with the minute drum at 5
                    // rows, minuteItems[6] gives the minute; a null item fails at !!.
                    d.tempCalendar.set(Calendar.HOUR_OF_DAY, d.hourItems[(binding.hourScroll.scrollY / d.itemHeight) + 1]!!.toInt())
                    d.tempCalendar.set(Calendar.MINUTE, d.minuteItems[(binding.minuteScroll.scrollY / d.itemHeight) + 1]!!.toInt())
                    // The dialog closes only when a filter is set and accepts tempCalendar; with
                    // no filter, confirm leaves it open.
                    if (null != d.filter && d.filter!!.accept(d.tempCalendar)) {
                        d.dismiss()
                    }
                }
            }
        }
    }

    var mDirtyFlags: Long = -1L

    public override fun executeBindings() {
        var showbot: Boolean = false
        var text: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val d: DateDialogConfig? = dialog
        // Runs when either the dialog changed (0x1) or everything was invalidated (0x2); with no
        // dialog, showbot stays false and text null, so the button is hidden and the title is set
        // to null.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (null != d) {
                showbot = d.enabled
                text = d.label
            }
            if (showbot) {
                dirtyFlags = dirtyFlags or 0x8L
            } else {
                dirtyFlags = dirtyFlags or 0x4L
            }
        }
        val dialogTdialogshowButtonViewVISIBLEViewGONE = if (showbot) View.VISIBLE else View.GONE
        if ((dirtyFlags and 0x3L) != 0L) {
            button!!.visibility = dialogTdialogshowButtonViewVISIBLEViewGONE
            TextViewBindingAdapter.setText(titleText!!, text)
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            button!!.setOnClickListener(this.resetListener)
            secondButton!!.setOnClickListener(this.confirmListener)
        }
    }
}
