/*
 * Filter screen for venues. The caller passes the highest price, and onCreateView sizes a price
 * seek bar from it. Choosing OK returns the chosen price and the picked date to the host activity
 * as its result and finishes it. When no positive price was given, the bar is disabled and OK
 * finishes without setting a result. Cancel sets RESULT_CANCELED and finishes.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.TextView;

import it.welletor.dima.polisocial.R;

import java.util.Calendar;
import java.util.Date;

public class MapFilterFragment extends Fragment{

    /**
     * Package-private because FilterPriceSeekBarListener rewrites it whenever the bar moves.
     */
    TextView priceText;
    private SeekBar priceSeekBar;
    private DatePicker datePicker;

    public static MapFilterFragment newInstance(double maxPrice) {
        MapFilterFragment fragment = new MapFilterFragment();
        Bundle args = new Bundle();
        args.putDouble("max", maxPrice);
        fragment.setArguments(args);
        return fragment;
    }

    public MapFilterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_filter, menu);

    }

    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_ok) {

            // A disabled bar means the price argument was zero or less, so no extras are produced
            // in that case.
            if(priceSeekBar.isEnabled()){
            int price = priceSeekBar.getProgress();
            Intent resultData = new Intent();
            resultData.putExtra("maxPrice", price);
            // Date is Serializable, so it travels as a serializable extra next to the int price.
            resultData.putExtra("date", getSelectedDate(datePicker));
            getActivity().setResult(Activity.RESULT_OK, resultData);}
            getActivity().finish();
            return true;
        }
        if (id == R.id.action_cancel) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_map_filter, container, false);
        priceSeekBar =(SeekBar) view.findViewById(R.id.seek1);
        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // Read without a null check, so the fragment has to be created through newInstance.
        double price = getArguments().getDouble("max");
        priceText = (TextView) view.findViewById(R.id.priceValue);

        // The cast binds before the division: a max of 25.8 gives a bar maximum of 25 and a
        // starting value of 25/2 = 12, shown as "12 €".
        if(price>0){
        priceSeekBar.setMax((int) price);
        priceSeekBar.setProgress((int)price/2);
           priceText.setText(Integer.toString((int)price/2)+" €");}
        else  {
               priceSeekBar.setEnabled(false);
        }

        // The listener is attached after the initial setProgress, which is why the label's
        // starting text is set by hand above.
        priceSeekBar.setOnSeekBarChangeListener(new FilterPriceSeekBarListener(this));

        return view;
    }

    /**
     * DatePicker and Calendar both count months from zero, so the month passes through unchanged.
     * Hour, minute and second keep the current time from Calendar.getInstance.
     */
    public Date getSelectedDate(DatePicker datePicker) {

        //Get day month year
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Date date = calendar.getTime();

        return date;
    }
}
