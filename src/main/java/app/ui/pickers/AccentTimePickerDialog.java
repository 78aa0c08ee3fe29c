/*
 * Material time picker dialog restyled once its view exists. onViewCreated colours the hour text
 * with textBlack and the minute text with the focused accent. It writes the same two colours into
 * the library's private selected and unselected colour fields by reflection, whites out the time
 * display and picker backgrounds, and stores colorAccent for getAccentColor. Only then does it
 * call the library's onViewCreated.
 */
package app.ui.pickers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.lang.reflect.Field;

import aldalia.com.aldalia.R;

public class AccentTimePickerDialog extends TimePickerDialog
{
  private int accentColor;

  // Writes the picker's private colour fields through reflection
  private void setPickerColors(final int selectedColor, final int hookColor) {
    // The field names must match the library's private fields. If one is missing or cannot be set,
    // the exception is printed and the library's own colours stay in place.
    try {
      Field field1 = TimePickerDialog.class.getDeclaredField("mSelectedColor");
      field1.setAccessible(true);
      field1.set(this, selectedColor);
      Field field2 = TimePickerDialog.class.getDeclaredField("mUnselectedColor");
      field2.setAccessible(true);
      field2.set(this, hookColor);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static AccentTimePickerDialog createInstance(
    TimePickerDialog.OnTimeSetListener callback, int hourOfDay, int minute, int seconds, boolean is24Hour) {
    AccentTimePickerDialog dialog = new AccentTimePickerDialog();
    // Creates the dialog and initializes it with the callback and the starting hour, minute and
    // seconds.
    dialog.initialize(callback, hourOfDay, minute, seconds, true);
    return dialog;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    int colorGray = ContextCompat.getColor(view.getContext(), R.color.textBlack);
    int accentColor = ContextCompat.getColor(view.getContext(), R.color.mdtp_accent_color_focused);

    TextView textView1 = view.findViewById(R.id.mdtp_hours);
    TextView textView2 = view.findViewById(R.id.mdtp_minutes);
    textView1.setTextColor(colorGray);
    textView2.setTextColor(accentColor);

    // The accent becomes the selected colour and textBlack the unselected colour, matching the
    // minute and hour text set just above.
    setPickerColors(accentColor, colorGray);

    view.findViewById(R.id.mdtp_time_display).setBackgroundColor(0xFFFFFFFF); // white
    view.findViewById(R.id.mdtp_time_picker).setBackgroundColor(0xFFFFFFFF); // white

    setAccentColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));

    // Runs after the reflected fields and accent colour are set, so anything the library reads
    // from them here sees the new values.
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Returns 0 until onViewCreated has stored colorAccent.
   */
  @Override public int getAccentColor() {
    return accentColor;
  }

  public void setAccentColor(int color) {
    accentColor = color;
  }

  /**
   * The library's factory under this dialog's type, so callers get the accent dialog.
   */
  public static AccentTimePickerDialog newInstance(
    TimePickerDialog.OnTimeSetListener callback, int hourOfDay, int minute, int second, boolean is24HourMode) {
    // Delegates to createInstance with the same arguments.
    return createInstance(callback, hourOfDay, minute, second, is24HourMode);
  }
}
