/*
 * A numeric stepper whose plus and minus buttons change the number in the field by one and notify
 * the listener at once. Any text change, typed or set, is also pushed through an emitter into a
 * stream debounced by 200 ms, which notifies the listener on the main thread. The stream and the
 * text watcher exist only while the view is attached to a window. Detaching drops the listener, so
 * it must be set again after reattachment.
 */
package aldalia.com.aldalia.presentation.ui.main.invoice.createorder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import aldalia.com.aldalia.R.id as ViewIds
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import aldalia.com.aldalia.R
import java.util.concurrent.TimeUnit

class CounterView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null
    private var emitter: ObservableEmitter<Int>? = null
    private val disposables = CompositeDisposable()

    init {
        View.inflate(context, R.layout.counter_view, this)

        findViewById<ImageView>(ViewIds.imageViewMinus).setOnClickListener(::decrementValue)
        findViewById<ImageView>(ViewIds.imageViewPlus).setOnClickListener(::incrementValue)
    }

    /**
     * These parse the field text, treating an empty or non-numeric field as zero.
     */
    private fun decrementValue(view: View?) =
            setNewValue((findViewById<EditText>(ViewIds.editTextCounter).text.toString().toIntOrNull() ?: 0) - 1)

    private fun incrementValue(view: View?) =
            setNewValue((findViewById<EditText>(ViewIds.editTextCounter).text.toString().toIntOrNull() ?: 0) + 1)

    private fun observeInput() {
        // Subscribing stores the emitter for emitValue. Debounce passes a value only after 200 ms
        // without a newer one, so typing 1 then 12 quickly delivers just 12, and observeOn brings
        // delivery back to the main thread.
        Observable
                .create(::storeEmitter)
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::notifyListener)
                .addTo(disposables)
    }

    private fun setNewValue(newValue: Int) {
        // Negative values are dropped: with the field at 0, minus yields -1 and nothing changes.
        // Setting the text also fires the watcher, so the listener hears the value again after the
        // debounce.
        if (newValue >= 0) {
            setCount(newValue)
            listener?.invoke(newValue)
        }
    }

    fun setCount(value: Int) {
        findViewById<EditText>(ViewIds.editTextCounter).setText(value.toString())
    }

    fun setCounterViewListener(counterViewListener: (Int) -> Unit) {
        listener = counterViewListener
    }

    private fun emitValue(value: Int) {
        // The emitter is null before attachment and after detachment, in which case the value is
        // dropped.
        emitter?.let {
            if (!it.isDisposed) it.onNext(value)
        }
    }

    private fun storeEmitter(emitter: ObservableEmitter<Int>) {
        this.emitter = emitter
    }

    private fun notifyListener(value: Int) {
        listener?.invoke(value)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeInput()
        findViewById<EditText>(ViewIds.editTextCounter).addTextChangedListener(watcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
        disposables.clear()
        emitter = null
        findViewById<EditText>(ViewIds.editTextCounter).removeTextChangedListener(watcher)
    }

    private val watcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An emptied field emits nothing, so the listener is not told about it.
                if (s == null || s.isEmpty()) return

                emitValue(s.toString().toInt())
            }
        }
    }
}
