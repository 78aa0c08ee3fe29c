/*
 * Material date picker dialog that reports the app's accent colour. The static factories create
 * the dialog and call the library's initialize with the listener and date. Once its view exists,
 * onViewCreated paints the selected-date header white and stores colorAccent, which the overridden
 * getAccentColor returns. Until onViewCreated runs, getAccentColor returns the field's default of
 * 0.
 */
package app.ui.pickers;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import aldalia.com.aldalia.R;

public class AccentDatePickerDialog extends DatePickerDialog
{

  private int accentColor;

  public static AccentDatePickerDialog createInstance(
    DatePickerDialog.OnDateSetListener callBack, int year, int month, int day) {
    AccentDatePickerDialog datePickerDialog = new AccentDatePickerDialog();
    datePickerDialog.initialize(callBack, year, month, day);
    new DatePickerDialog();
    return datePickerDialog;
  }

  /**
   * The library's factory under this dialog's type, so callers get the accent dialog.
   */
  public static AccentDatePickerDialog newInstance(
    DatePickerDialog.OnDateSetListener callBack, int year, int month, int day) {
    return createInstance(callBack, year, month, day);
  }

  @Override public void onViewCreated(View view, Bundle saveInstance) {
    int white = ContextCompat.getColor(view.getContext(), R.color.colorWhite);

    // Colours the header that shows the chosen date white.
    view.findViewById(R.id.mdtp_day_picker_selected_date_layout).setBackgroundColor(white);

    setAccentColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
  }

  public void setAccentColor(int color) {
    accentColor = color;
  }

  /**
   * Returns the stored colour rather than the library's own accent value.
   */
  @Override public int getAccentColor() {
    return accentColor;
  }
}
