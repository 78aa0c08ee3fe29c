/*
 * A ConstraintLayout holding a TextInputLayout, its EditText and a close icon, with the hint and
 * start icon taken from XML attributes. Every text write is posted to the view's message queue, so
 * it lands after the current pass, restoration included. The field text is saved in a
 * StringSavedState and put back only when it is non-empty.
 */
package aldalia.com.aldalia.presentation.ui.view.crmselector

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import app.state.StringSavedState
import aldalia.com.aldalia.R

class CrmSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val tilCrm get() = findViewById<TextInputLayout>(R.id.tilCrm)
    private val etCrm get() = findViewById<EditText>(R.id.etCrm)
    private val ivClose get() = findViewById<ImageView>(R.id.ivClose)

    private var changeFlag = false

    init {
        ViewGroup.inflate(context, R.layout.custom_crm_view, this)

        // Index 0 is the hint and index 1 the start icon; a missing icon falls back to the
        // transparent drawable.
        val attributeArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CrmSelectorView, 0, 0)
        tilCrm.apply {
            hint = attributeArray.getString(0)
            startIconDrawable = attributeArray.getDrawable(1)
                ?: ContextCompat.getDrawable(context, R.drawable.bg_transparent)
        }
        changeFlag = true
    }

    /**
     * Each call replaces both earlier listeners.
     */
    fun setIconClickListeners(endIconOnClickListener: () -> Unit, closeOnClickListener: () -> Unit) {
        tilCrm.setEndIconOnClickListener { endIconOnClickListener() }
        ivClose.setOnClickListener { closeOnClickListener() }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is StringSavedState) {
            super.onRestoreInstanceState(state.superState)
            val text = state.text
            // Null or empty saved text is skipped, and posting delays the write until the restore
            // pass has finished.
            if (!text.isNullOrEmpty())
                post {
                    etCrm.setText(state.text)
                }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return StringSavedState(super.onSaveInstanceState()).apply {
            // An empty field is saved as an empty string.
            text = etCrm.text.toString()
        }
    }

    /** The field's text, as the contact editor reads and sets it (set posts, as setText does). */
    var text: String?
        get() = etCrm.text.toString()
        /**
         * The JvmName is needed because this setter and setText(String?) would otherwise both
         * compile to the same JVM signature.
         */
        @JvmName("assignText") set(value) = setText(value)

    /** The create-company screen's call for dropping the start icon. */
    fun hideLocationPlaceholder() = resetStartIcon()

    /**
     * This uses the same transparent drawable as the fallback in init.
     */
    fun resetStartIcon() {
        tilCrm.startIconDrawable = ContextCompat.getDrawable(context, R.drawable.bg_transparent)
    }

    /**
     * Because the write is posted, reading text right after this call still returns the old value.
     */
    fun setText(text: String?) {
        post {
            etCrm.setText(text)
        }
    }
}
