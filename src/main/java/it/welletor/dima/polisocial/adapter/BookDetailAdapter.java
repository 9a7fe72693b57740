/*
 * Binds second-hand book entries into list rows, with trailing positions drawn as a progress row.
 * getItemViewType decides the kind for each position. getView inflates or reuses a matching row
 * through a holder, then writes the title, authors, condition and price. The inflater, context and
 * progressItemCount come from the ProgressAdapter base.
 */
package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.e.secondhand.model.Book;

public class BookDetailAdapter extends ProgressAdapter<Book> {

    private final int typeItem = 0;
    private final int typeProgress = 1;


    public BookDetailAdapter(Context context) {
        super(context, R.layout.book_row_item);
    }

    // the trailing rows show a progress indicator
    @Override
    public int getItemViewType(int position) {
        // For example, getCount 5 with progressItemCount 1 marks only position 4 as a progress
        // row.
        return position >= getCount() - progressItemCount ? typeProgress : typeItem;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookDetailHolder holder;
        View book_row = convertView;
        int type = getItemViewType(position);
        if (book_row == null) {
            holder = new BookDetailHolder();
            if (type == 1) {
                book_row = inflater.inflate(R.layout.progress_white, parent, false);
            } else {
                book_row = inflater.inflate(R.layout.book_row_item, parent, false);
                holder.title = (TextView) book_row.findViewById(R.id.title);
                holder.authors = (TextView) book_row.findViewById(R.id.author_names);
                holder.price = (TextView) book_row.findViewById(R.id.price);
                holder.condition = (TextView) book_row.findViewById(R.id.condition);
            }
            book_row.setTag(holder);
        } else {
            holder = (BookDetailHolder) book_row.getTag();
        }

        if (getItemViewType(position) != 1) {
            Book book = getItem(position);
            holder.title.setText(book.getTitle());
            // The first and last characters of the printed collection are dropped, so "[A, B]"
            // shows as "A, B". When there are no chips, the field keeps whatever text it already
            // had.
            if (book.getChips() != null) {
                String authorTmp = book.getChips().toString();
                holder.authors.setText(authorTmp.substring(1, authorTmp.length() - 1));
            }
            // A null or empty condition falls back to the localized "not available" text.
            // Otherwise the condition is wrapped in double quotes.
            if (book.getCondition() != null && !book.getCondition().equals("")) {
                holder.condition.setText("\"" + book.getCondition() + "\"");
            } else {
                holder.condition.setText(context.getResources().getString(R.string.description_not_available));
            }
            // A price of 12.5 shows as "12.5 €".
            holder.price.setText(book.getPrice().toString() + " €");
        }
        return book_row;

    }

    static class BookDetailHolder {
        TextView title;
        TextView authors;
        TextView price;
        TextView condition;
    }
}
