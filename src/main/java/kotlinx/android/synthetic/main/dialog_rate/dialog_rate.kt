/*
 * Extension properties on Dialog for dialog_rate's cancel text and OK layout. Each read calls
 * Dialog.findViewById, so the views are found only once the dialog's content is set.
 */
package kotlinx.android.synthetic.main.dialog_rate

import android.app.Dialog
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridevia.news.R

// What the kotlin-android-extensions plugin generated for dialog_rate: the ids the code uses.
val Dialog.tv_rate_cancel: TextView
    get() = findViewById(R.id.tv_rate_cancel)

val Dialog.cl_rate_ok: ConstraintLayout
    get() = findViewById(R.id.cl_rate_ok)
