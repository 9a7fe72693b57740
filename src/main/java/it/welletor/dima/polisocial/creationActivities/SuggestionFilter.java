/*
 * Filter for the rental activity's suggestion adapter. It asks the activity for suggestions that
 * match the typed text, stores them on the adapter, and tells the adapter whether to redraw.
 */
package it.welletor.dima.polisocial.creationActivities;

import android.widget.Filter;

class SuggestionFilter extends Filter {
    final NewRentalActivity.SuggestionAdapter owner;
    SuggestionFilter(NewRentalActivity.SuggestionAdapter owner){
        this.owner = owner;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // With a null constraint, the results stay empty with a count of 0, so publishResults
        // invalidates the list.
        if (constraint != null) {
            // retrieve suggestions
            owner.suggestions = owner.activity.findSuggestions(constraint.toString());
            // asign suggestions
            filterResults.values = owner.suggestions;
            // The count decides which branch publishResults takes.
            filterResults.count = owner.suggestions.size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence contraint, FilterResults results) {
        // Any count above zero refreshes the list. An empty or null result marks the adapter's
        // data as invalid instead.
        if (results != null && results.count > 0) {
            // we have filtered results
            owner.notifyDataSetChanged();
        } else {
            // no filtered results
            owner.notifyDataSetInvalidated();
        }
    }
}
