/*
 * Binds announcement records into list rows, with extra trailing positions drawn as a progress
 * indicator instead of data. setItems replaces the contents, and getItemViewType picks the row
 * kind by position. getView inflates or reuses a row of that kind through a view holder, then
 * fills in the title, date and category icon from the item's untyped payload map. The inflater and
 * progressItemCount come from the ProgressAdapter base.
 */
package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.api.client.util.ArrayMap;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.announcements.model.AnnouncementResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AnnouncementAdapter extends ProgressAdapter<AnnouncementResponse> {

    /**
     * These are the view type ids. The progress id 1 is also tested as a literal in getView, and
     * getViewTypeCount reports two kinds to match.
     */
    private final int typeItem = 0;
    private final int typeProgress = 1;

    public AnnouncementAdapter(Context context) {
        super(context,R.layout.myannouncement_item);
    }

    /**
     * The list is emptied first, so a null argument leaves the adapter empty rather than keeping
     * the old items.
     */
    @Override
    public void setItems(List<AnnouncementResponse> items){
        clear();
        if (items != null) {
            for (AnnouncementResponse item : items) {
                add(item);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnnouncementHolder holder;
        View row = convertView;
        int type = getItemViewType(position);

        if (row == null) {
            holder = new AnnouncementHolder();

            // Progress rows get a holder whose fields stay null. This works because the list only
            // hands back a convertView of the same view type, so a progress row is never filled
            // with data.
            if (type == 1) {
                row = inflater.inflate(R.layout.progress_white, parent, false);
            } else {
                row = inflater.inflate(R.layout.myannouncement_item, parent, false);
                holder.title = (TextView) row.findViewById(R.id.text);
                holder.timestamp = (TextView) row.findViewById(R.id.timestamp);
                holder.icon = (ImageView) row.findViewById(R.id.notification_type_icon);
            }
            // The holder is stored on the row so that a recycled row skips the findViewById
            // lookups.
            row.setTag(holder);
        } else {
            holder = (AnnouncementHolder) row.getTag();
        }

        if (type != 1) {
            AnnouncementResponse currentItem = getItem(position);

            // the payload arrives as an untyped JSON object
            ArrayMap object = (ArrayMap)currentItem.getPayload();

            TextView mTitle = holder.title;
            TextView timestamp = holder.timestamp;

            // Without a "title" key the text is not touched, so a recycled row keeps the title it
            // showed before.
            if(object.containsKey("title"))
                mTitle.setText(object.getValue(object.getIndexOfKey("title")).toString());

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            Date object_date=null;
            if(object.containsKey("timestamp")) {
                try {
                    // The 'Z' is matched as literal text, so the time is read in UTC and shown as
                    // the device's date. "2015-03-04T10:20:30.000Z" shows as "04/03/2015". If
                    // parsing fails, the recycled row keeps its old date.
                    SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                    object_date = utc.parse((String)object.getValue(object.getIndexOfKey("timestamp")));
                    SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                    String object_time = myFormat.format(object_date);
                    timestamp.setText(object_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // The category string picks the icon. Any other value leaves whatever icon the row
            // already shows.
            if (currentItem.getException().equals("Rental")) {
                holder.icon.setImageResource(R.drawable.ic_announcements_rents);
            } else if (currentItem.getException().equals("Book")) {
                holder.icon.setImageResource(R.drawable.ic_announcements_books);
            } else if (currentItem.getException().equals("Lesson")) {
                holder.icon.setImageResource(R.drawable.ic_announcements_lessons);
            }
        }

        return row;
    }

    // the trailing rows show a progress indicator
    @Override
    public int getItemViewType(int position) {
        // With getCount 10 and progressItemCount 1, position 9 is a progress row and positions 0
        // to 8 are data rows.
        return position >= getCount() - progressItemCount ? typeProgress : typeItem;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    static class AnnouncementHolder {
        TextView title;
        TextView timestamp;
        ImageView icon;
    }
}
