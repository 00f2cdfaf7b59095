package unnamed

import android.view.View
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcarapps.login.BiometricLoginFragment

// kind 0 navigates back; any other kind selects the button next to the clicked view
class BiometricClickListener(
    val fragment: BiometricLoginFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (this.kind == 0) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        } else {
            // The lock is the fragment itself, so this selection never overlaps other code that
            // also synchronizes on that fragment.
            synchronized(fragment) {
                // The clicked view must be non-null and have a View parent holding btnNext. The
                // search covers that parent only.
                fragment.selectRegistration(
                    (view!!.parent as View).findViewById(R.id.btnNext)
                )
                return
            }
        }
    }
}
