/*
 * Binds each event row and turns its two buttons into toggles. Every bind reads the liked and
 * going flags once, with null counting as false. A click asks EventsFragment to store the toggled
 * flag, with the other flag unchanged. The row itself is not changed here, so it shows the new
 * state only once the list is bound again.
 */
package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.books.Book;
import it.welletor.dima.polisocial.tabactivityAndFragments.EventsFragment;

/**
 * One row per event, as SpottedDetailsLoader gives them: the description holds the event's title,
 * the publication date its start, the publisher its place, pages and year the numbers of likes and
 * of people going, featured and available whether the user likes it and goes.
 */
public class EventAdapter extends ArrayAdapter<Book> {
    private final LayoutInflater inflater;
    /**
     * Receives every like and going click; the adapter keeps no state about them.
     */
    private final EventsFragment fragment;

    public EventAdapter(Context context, EventsFragment fragment) {
        // The layout id is also given to the superclass, but getView inflates the row itself.
        super(context, R.layout.event_item);
        this.inflater = LayoutInflater.from(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one. The listeners below are set again on every
        // bind, so a reused row never keeps an older event's clicks.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.event_item, parent, false);
        final Book event = getItem(position);
        // Final so the listeners can capture it: each click sends the state shown when the row was
        // bound.
        final boolean liked = Boolean.TRUE.equals(event.isFeatured());
        final boolean going = Boolean.TRUE.equals(event.isAvailable());

        ((TextView) row.findViewById(R.id.event_title)).setText(event.getDescription());
        ((TextView) row.findViewById(R.id.event_date)).setText(DateUtils.formatDateTime(getContext(),
                event.getPublicationDate().getValue(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        ((TextView) row.findViewById(R.id.event_place)).setText(event.getPublisher());

        Button like = (Button) row.findViewById(R.id.event_like_button);
        // pages holds the like count, and null shows as 0.
        like.setText(getContext().getString(R.string.like_count, count(event.getPages())));
        like.setSelected(liked);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles like and keeps going: an event that is liked and attended sends (id,
                // false, true).
                fragment.markLikeGoing(event.getItemId(), !liked, going);
            }
        });

        Button goingButton = (Button) row.findViewById(R.id.event_going_button);
        // year holds the count of people going.
        goingButton.setText(getContext().getString(R.string.going_count, count(event.getYear())));
        goingButton.setSelected(going);
        goingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.markLikeGoing(event.getItemId(), liked, !going);
            }
        });
        return row;
    }

    private static int count(Integer value) {
        // Null becomes 0 so the format string always gets a number.
        return value == null ? 0 : value;
    }
}
