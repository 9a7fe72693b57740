/*
 * Binds private lesson offers into list rows that use the book row layout, with trailing positions
 * drawn as a progress row. getView inflates or reuses a row that matches getItemViewType, then
 * fills in the title, courses and hourly price. The inflater and progressItemCount come from the
 * ProgressAdapter base.
 */
package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;

public class LessonAdapter extends ProgressAdapter<PrivateLesson> {

    private final int typeItem = 0;
    private final int typeProgress = 1;

    public LessonAdapter(Context context) {
        super(context,R.layout.book_row_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookRowHolder holder;
        View book_row = convertView;
        int type = getItemViewType(position);
        if (book_row == null) {
            holder = new BookRowHolder();
            if (type == 1) {
                book_row = inflater.inflate(R.layout.progress_white, parent, false);
            } else {
                // Only three views are bound here. The layout's condition field is left as
                // inflated.
                book_row = inflater.inflate(R.layout.book_row_item, parent, false);
                holder.title = (TextView) book_row.findViewById(R.id.title);
                holder.authors = (TextView) book_row.findViewById(R.id.author_names);
                holder.price = (TextView) book_row.findViewById(R.id.price);
            }
            book_row.setTag(holder);
        } else {
            holder = (BookRowHolder) book_row.getTag();
        }

        if (getItemViewType(position) != 1) {
            PrivateLesson lesson = getItem(position);



            holder.title.setText(lesson.getTitle());
            // The first and last characters of the printed course collection are stripped, so "[A,
            // B]" appears as "A, B".
            String authorTmp = lesson.getCourses().toString();
            holder.authors.setText(authorTmp.substring(1, authorTmp.length() - 1));
            // A price of 20 shows as "20 €/h".
            holder.price.setText(lesson.getPrice().toString() + " €/h");
        }
        return book_row;
    }

    // the trailing rows show a progress indicator
    @Override
    public int getItemViewType(int position) {
        // With getCount 8 and progressItemCount 2, positions 6 and 7 are progress rows.
        return position >= getCount() - progressItemCount ? typeProgress : typeItem;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    static class BookRowHolder {
        TextView title;
        TextView authors;
        TextView price;
    }
}
