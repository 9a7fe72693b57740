/*
 * Binds rental listings into rental_item rows with an alternating background color. setItems
 * replaces the contents. getView reuses a row through a holder, colors it by position parity, and
 * fills in the title, address, price, and type with floor area.
 */
package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.e.rental.model.Rental;

import java.util.List;

public class RentalAdapter extends ArrayAdapter<Rental> {

    /**
     * These are the parity ids returned by getItemViewType. getView only compares against them to
     * choose a background.
     */
    private int typeEven = 0;
    private int typeOdd = 1;
    protected LayoutInflater inflater;


    public RentalAdapter(Context context, int itemResourceId) {
        super(context, itemResourceId);
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list is cleared first, so a null argument leaves the adapter empty.
     */
    public void setItems(List<Rental> items){
        clear();
        if (items != null) {
            for (Rental item : items) {
                add(item);
            }
        }
    }

    @Override
    public int getItemViewType(int position){
        return position % 2 == 0 ? typeEven : typeOdd;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RentalHolder holder;

        if (convertView == null) {
            holder = new RentalHolder();
            convertView = inflater.inflate(R.layout.rental_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.typeAndArea = (TextView) convertView.findViewById(R.id.type_and_square_meters);

            // The holder is kept on the row so later calls skip the four findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (RentalHolder) convertView.getTag();
        }

        // Both branches set the background, because a recycled row may come from a position of the
        // other parity. Even positions such as 0 and 2 are light green, and odd positions have no
        // background.
        if(getItemViewType(position) == typeEven){
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.light_green));
        }
        else{
            convertView.setBackgroundResource(0);
        }

        Rental rental = getItem(position);
        holder.title.setText(rental.getTitle());
        // shortValue drops the fraction, so 450.75 shows as "450 €".
        holder.price.setText(rental.getPrice().shortValue() + " €");
        holder.address.setText(rental.getAddress());
        // The type and area are joined with five spaces and the "mq" suffix, so an area of 40 ends
        // the text with "     40 mq".
        holder.typeAndArea.setText(rental.getType() + "     " + rental.getSquareMeters() + " mq");

        return convertView;
    }

    static class RentalHolder {
        TextView title;
        TextView address;
        TextView price;
        TextView typeAndArea;
    }
}
