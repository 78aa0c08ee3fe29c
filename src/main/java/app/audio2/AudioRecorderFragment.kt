/*
 * Shows an audio-recording screen and passes user actions to an injected AudioRecorderPresenter,
 * which updates the screen through the AudioRecorderView setters. newInstance puts a
 * FormResultInitialModel in the arguments. onCreate reads that model and the parent fragment's
 * router to build a component that injects the presenter. onViewCreated routes button clicks
 * through onClick, and user seek-bar drags, to presenter calls. Every setter looks its view up
 * again through requireView(), so the presenter may only call them while the fragment's view
 * exists.
 */
package app.audio2

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.FormResultInitialModel
import app.injection3.BaseFragment
import app.injection3.RouterProvider
import app.ui.player.AudioRecorderPresenter
import app.ui.player.AudioRecorderView
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

/**
 * @[AudioRecorderFragment]
 * class to handle audio recording.
 */
class AudioRecorderFragment : BaseFragment(), View.OnClickListener, AudioRecorderView {

  /**
   * Reads layoutResId through a getter, so the value is available even though that property is
   * declared further down.
   */
  override val layoutRes: Int
    get() = layoutResId

  // Colors the hours, minutes and seconds parts of the timer text
  private val timeFormatter: (String) -> SpannableString = { text ->
    val builder = SpannableString(text)
    builder.setSpan(ForegroundColorSpan(Color.BLACK), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(Color.BLACK), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(Color.BLACK), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder
  }

  /**
   * Only user drags reach the presenter; calls from setProgress arrive with fromUser false, so the
   * presenter's own position updates are not sent back as seeks.
   */
  private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
      if (fromUser) {
        audioRecorderPresenter.seekTo(progress)
      }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
  }

  /**
   * INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does not shift
   * when it toggles.
   */
  override fun setStopEnabled(enabled: Boolean) {
    requireView().findViewById<AppCompatImageView>(ViewIds.stopButton).visibility =
        if (enabled) View.VISIBLE else View.INVISIBLE
  }

  override fun setTimerText(seconds: String) {
    requireView().findViewById<AppCompatTextView>(ViewIds.timerText).text = timeFormatter(seconds)
  }

  /**
   * The icon goes on the start side only, and the padding of 8 is in raw pixels, not dp.
   */
  override fun setRecordButton(enabled: Boolean, text: String, iconRes: Int) {
    requireView().findViewById<AppCompatButton>(ViewIds.recordButton).apply {
      isEnabled = enabled
      setText(text)
      setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
      compoundDrawablePadding = 8
    }
  }

  override fun setProgress(progress: Int) {
    requireView().findViewById<SeekBar>(ViewIds.seekBar).setProgress(progress)
  }

  /**
   * Sets the seek bar's max, so progress values passed to setProgress and received by seekTo use
   * the same units as duration.
   */
  override fun setDuration(duration: Int) {
    requireView().findViewById<SeekBar>(ViewIds.seekBar).setMax(duration)
  }

  override fun setDeleteEnabled(enabled: Boolean) {
    requireView().findViewById<AppCompatImageView>(ViewIds.deleteButton).visibility =
        if (enabled) View.VISIBLE else View.INVISIBLE
  }

  override fun clearViews() {
  }

  override fun setSaveEnabled(enabled: Boolean) {
    requireView().findViewById<AppCompatImageView>(ViewIds.saveButton).visibility =
        if (enabled) View.VISIBLE else View.INVISIBLE
  }

  /**
   * Matches v.id against the ids of the looked-up views, so each branch fires for exactly one
   * button; a null v matches no branch and the click is ignored.
   */
  override fun onClick(v: View?) {
    when (v?.id) {
      requireView().findViewById<AppCompatImageView>(ViewIds.closeButton).id -> {
        audioRecorderPresenter.onCloseClick()
      }
      requireView().findViewById<AppCompatButton>(ViewIds.recordButton).id -> {
        audioRecorderPresenter.onRecordClick()
      }
      requireView().findViewById<AppCompatImageView>(ViewIds.stopButton).id -> {
        audioRecorderPresenter.onStopClick()
      }
      requireView().findViewById<AppCompatImageView>(ViewIds.deleteButton).id -> {
        audioRecorderPresenter.onDeleteClick()
      }
      requireView().findViewById<AppCompatImageView>(ViewIds.saveButton).id -> {
        audioRecorderPresenter.onSaveClick()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<AppCompatButton>(ViewIds.recordButton).setOnClickListener(this)
    requireView().findViewById<AppCompatImageView>(ViewIds.stopButton).setOnClickListener(this)
    requireView().findViewById<AppCompatImageView>(ViewIds.deleteButton).setOnClickListener(this)
    requireView().findViewById<AppCompatImageView>(ViewIds.closeButton).setOnClickListener(this)
    requireView().findViewById<AppCompatImageView>(ViewIds.saveButton).setOnClickListener(this)
    requireView().findViewById<SeekBar>(ViewIds.seekBar).setOnSeekBarChangeListener(seekBarListener)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Notifies delegateBottomBar before the base class creates the view; onDestroyView notifies it
    // before base teardown.
    delegateBottomBar.onCreateView()
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    delegateBottomBar.onDestroyView()
    super.onDestroyView()
    clearViews()
  }

  /**
   * Throws if the parent fragment is not a RouterProvider, or if the arguments or the model are
   * missing; newInstance is what supplies them.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    (this.parentFragment as RouterProvider).run {
      this@AudioRecorderFragment.arguments!!
          .getParcelable<FormResultInitialModel>("extra_audio_initial_model")!!
          .let { model ->
            App
                .instance
                .getAudioRecorderComponent(this@run.router, model)
                .inject(this@AudioRecorderFragment)
          }
    }
    // The presenter is injected before super.onCreate, so it is already set when the base onCreate
    // runs.
    super.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Runs after super.onDestroy, once the fragment is done with the injected presenter.
    App.instance.clearVelroRaComponentReset()
  }

  /**
   * lateinit: reading it before onCreate has injected it throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var audioRecorderPresenter: AudioRecorderPresenter

  fun providePresenter(): AudioRecorderPresenter = audioRecorderPresenter

  override val layoutResId = R.layout.fragment_audio_recorder

  companion object {

    /**
     * The key must match the one onCreate reads.
     */
    fun newInstance(initialModel: FormResultInitialModel): AudioRecorderFragment {
      return AudioRecorderFragment().apply {
        arguments = Bundle().apply {
          putParcelable("extra_audio_initial_model", initialModel)
        }
      }
    }
  }
}
