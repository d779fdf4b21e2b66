/*
 * Lets the user choose how visit headers are filtered: by the current POS session, by a number of
 * days, or by a start and end date-time, and keeps that choice between uses. onCreateView reads
 * the saved HeaderVisitFilter JSON from the "Main" preferences, checks the radio option that
 * matches the static FilterOptionChoice and fills the date, time and day inputs from the filter.
 * Tapping a date or time field opens a picker dialog that writes formatted text back into that
 * field. _OkListener, exposed through its getter, reads the checked option, copies the matching
 * input into the filter, updates FilterOptionChoice and writes the filter back as JSON.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.classes.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.classes.MyGson;
import com.tokopedia.expandable.ExpandableOptionRadio;
import com.tokopedia.expandable.RadioGroupExpandable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FilterHeaderVisitsFragment extends Fragment {

    ExpandableOptionRadio expandableOptionRadioSession ;
    ExpandableOptionRadio expandableOptionRadioDay;
    ExpandableOptionRadio expandableOptionRadioDate;
    RadioGroupExpandable radioGroupExpandable;
    private HeaderVisitFilter headerVisitFilter;
    /**
     * Static, so the chosen option (0 session, 1 days, 2 date range) outlives this fragment
     * instance and is shared by all of them. It is not written to preferences; only the filter
     * itself is, so the choice exists only in memory.
     */
    static int FilterOptionChoice = 0;
    EditText editStartDate;
    EditText editStartTime;
    EditText editEndDate;
    EditText editEndTime;
    boolean error = false;
    /**
     * Holds the day count for the days option and is limited to 1..100 in onCreateView.
     */
    NumberPicker numberPicker;

    public static int getFilterOptionChoice() {
        return FilterOptionChoice;
    }

    public static void setFilterOptionChoice(int filterOptionChoice) {
        FilterOptionChoice = filterOptionChoice;
    }

    public HeaderVisitFilter getHeaderVisitFilter() {
        return headerVisitFilter;
    }

    public void setHeaderVisitFilter(HeaderVisitFilter headerVisitFilter) {
        this.headerVisitFilter = headerVisitFilter;
    }


    /**
     * The returned handler reads views that onCreateView looks up, so it can only run after the
     * view has been created.
     */
    public OnClickListener get_OkListener() {
        return _OkListener;
    }

    public void set_OkListener(OnClickListener _OkListener) {
        this._OkListener = _OkListener;
    }

    /**
     * Only the field that belongs to the checked option is updated. The others keep whatever the
     * stored filter held, so switching options does not clear old values.
     */
    OnClickListener _OkListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            try{

            int radioButtonID = radioGroupExpandable.getCheckedRadioButtonId();

            // If the checked ID matches none of the three options, the filter is left as it is but
            // is still saved below.
            switch (radioButtonID){
                case R.id.radio_session:
                    // The session option takes the session ID held globally at the moment OK is
                    // pressed, not any value shown in this view.
                    headerVisitFilter.setPosSession_ID(GlobalVriable.getPosSession_ID());
                    FilterOptionChoice =0;
                    break;
                case R.id.radio_day:
                    headerVisitFilter.setMaxDay(numberPicker.getValue());
                    FilterOptionChoice=1;
                    break;
                case R.id.radio_date:
                    DateFormat formatter ;
                    Date dateObjectStart;
                    Date dateObjectEnd;
                    // Each date text is joined to its time text with a space to fit this pattern,
                    // and parsing uses the device's default locale and time zone.
                    formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    String StringDateTimeStart =editStartDate.getText().toString() + " " + editStartTime.getText().toString();
                    String StringDateTimeEnd =editEndDate.getText().toString() + " " + editEndTime.getText().toString();
                    // Both values are parsed before either is stored, so a bad start or end leaves
                    // the filter's dates unchanged. A throw jumps to the catch, which skips the
                    // save and leaves FilterOptionChoice at its previous value.
                    dateObjectStart = formatter.parse(StringDateTimeStart);
                    dateObjectEnd = formatter.parse(StringDateTimeEnd);
                    headerVisitFilter.setStartDateTime(dateObjectStart);
                    headerVisitFilter.setEndDateTime(dateObjectEnd);
                    FilterOptionChoice =2;

                    break;
            }
                // The whole filter is serialized, including the fields of unselected options,
                // under the same key that onCreateView reads. commit() writes synchronously before
                // the handler returns.
                SharedPreferences mPrefs = getActivity().getSharedPreferences("Main", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = mPrefs.edit();

                String json = MyGson.Get().toJson(headerVisitFilter);
                prefsEditor.putString("HeaderVisitFilter", json);
                prefsEditor.commit();
            }
            catch (ParseException e){
                error = true;
                Toast.makeText(getActivity(), getString(R.string.ErrorDateTime), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Rebuilds every input from the saved filter each time the view is created, so values entered
     * but not confirmed with OK are lost.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SharedPreferences mPrefs = getActivity().getSharedPreferences("Main", getActivity().MODE_PRIVATE);

        // When nothing is stored, or the stored JSON yields null, a fresh HeaderVisitFilter takes
        // its place so the getters below have an object to read.
        String json = mPrefs.getString("HeaderVisitFilter", "");
        headerVisitFilter = MyGson.Get().fromJson(json, HeaderVisitFilter.class);
        if (headerVisitFilter == null) {
            headerVisitFilter = new HeaderVisitFilter();
        }
        View v = inflater.inflate(R.layout.filter_header_visits, container, false);
        radioGroupExpandable = (RadioGroupExpandable) v.findViewById(R.id.radio_group);
        expandableOptionRadioSession = (ExpandableOptionRadio) v.findViewById(R.id.radio_session);
        expandableOptionRadioDay = (ExpandableOptionRadio) v.findViewById(R.id.radio_day);
        expandableOptionRadioDate = (ExpandableOptionRadio) v.findViewById(R.id.radio_date);

        // Any value other than 0, 1 or 2 leaves the radio buttons as the layout defines them.
        switch (FilterOptionChoice) {
            case 0:
                expandableOptionRadioSession.setChecked(true);
                expandableOptionRadioDay.setChecked(false);
                expandableOptionRadioDate.setChecked(false);
                break;
            case 1:
                expandableOptionRadioSession.setChecked(false);
                expandableOptionRadioDay.setChecked(true);
                expandableOptionRadioDate.setChecked(false);
                break;
            case 2:
                expandableOptionRadioSession.setChecked(false);
                expandableOptionRadioDay.setChecked(false);
                expandableOptionRadioDate.setChecked(true);
                break;
        }
        editStartDate = (EditText) v.findViewById(R.id.start_date);
        editStartTime = (EditText) v.findViewById(R.id.start_time);
        editEndDate = (EditText) v.findViewById(R.id.end_date);
        editEndTime = (EditText)v.findViewById(R.id.end_time);

        // A missing start or end falls back to the current date and time, so the four fields are
        // filled even on first use.
        Calendar StartCalendar = Calendar.getInstance(), EndCalendar = Calendar.getInstance();
        if(headerVisitFilter.getStartDateTime() !=null)
        StartCalendar.setTime(headerVisitFilter.getStartDateTime());
        if(headerVisitFilter.getEndDateTime() !=null)
            EndCalendar.setTime(headerVisitFilter.getEndDateTime());

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        editStartDate.setText(sdf.format(StartCalendar.getTime()));
        // Hour and minute are joined as plain ints without zero padding, so 9:05 appears as "9:5".
        // The OK handler later parses this text together with the date.
        editStartTime.setText(StartCalendar.get(Calendar.HOUR_OF_DAY) + ":" + StartCalendar.get(Calendar.MINUTE));
        editEndDate.setText(sdf.format(EndCalendar.getTime()));
        editEndTime.setText(EndCalendar.get(Calendar.HOUR_OF_DAY) + ":" + EndCalendar.get(Calendar.MINUTE));


        numberPicker = (NumberPicker) v.findViewById(R.id.numberpicker);
        // The range is 1..100 with wrapping, so scrolling past 100 comes back to 1.
        numberPicker.setMaxValue(100);
        numberPicker.setMinValue(1);
        numberPicker.setWrapSelectorWheel(true);
        // MaxDay is applied only when it is set; otherwise the picker stays at its minimum of 1,
        // which setMinValue imposes on the initial value.
        if(headerVisitFilter.getMaxDay() !=null)
            numberPicker.setValue(headerVisitFilter.getMaxDay());

        // Opens a date picker seeded from the field's current text and writes the chosen date back
        // in the same dd/MM/yyyy form.
        editStartDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start from the date in the field, or today if it cannot be parsed
                Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }
                catch(Exception ex){}

                // DatePickerDialog and Calendar both count months from 0, so the month passes
                // through in both directions without adjustment.
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        // Only year, month and day are replaced; the calendar's time part remains
                        // but is dropped by the date-only format.
                        myCalendar.set(Calendar.YEAR, selectedyear);
                        myCalendar.set(Calendar.MONTH, selectedmonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);

                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        editStartDate.setText(sdf.format(myCalendar.getTime()));
                    }
                },myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });


        // The picker always opens at the current clock time, not at the time already in the field.
        // The chosen value is written as hour:minute in 24-hour form without padding.
        editStartTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("hh:mm");
                try {
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }
                catch(Exception ex){}

                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        editStartTime.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.show();

            }

        });


        // Same flow as the start date field, but it reads and writes the end date field.
        editEndDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    myCalendar.setTime(DateFormatter.parse(editEndDate.getText().toString()));
                }
                catch(Exception ex){}
                DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                        myCalendar.set(Calendar.YEAR, selectedyear);
                        myCalendar.set(Calendar.MONTH, selectedmonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);

                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        editEndDate.setText(sdf.format(myCalendar.getTime()));
                    }
                },myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });


        // Works like the start time field: it opens at the current time and writes the chosen hour
        // and minute into the end time field.
        editEndTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("hh:mm");
                try {
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }
                catch(Exception ex){}

                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        editEndTime.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.show();

            }

        });


        return v;
    }

}
