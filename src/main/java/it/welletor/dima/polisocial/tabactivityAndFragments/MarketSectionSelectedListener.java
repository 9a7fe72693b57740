/*
 * Switches the marketplace tab between its sections from a spinner shown on each section's screen.
 * attach fills the spinner with every ItemCategory in declaration order and selects the current
 * one, so a spinner position maps straight back to an enum constant. Choosing another section
 * swaps the fragment that the tab activity's pager adapter holds for the third tab, then updates
 * the toolbar title and the options menu.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.CategoryAdapter;
import it.welletor.dima.polisocial.utils.ItemCategory;

/**
 * The marketplace's section spinner (books, lessons, rentals) at the top of each of its screens:
 * choosing another section puts that section's screen in the marketplace tab.
 */
class MarketSectionSelectedListener implements AdapterView.OnItemSelectedListener {

    final Fragment fragment;
    final ItemCategory shown;

    MarketSectionSelectedListener(Fragment fragment, ItemCategory shown) {
        this.fragment = fragment;
        this.shown = shown;
    }

    /**
     * Fills the spinner of a marketplace screen with the sections, the shown one selected.
     */
    static void attach(Fragment fragment, View view, ItemCategory shown) {
        Spinner spinner = (Spinner) view.findViewById(R.id.market_section);
        spinner.setAdapter(new CategoryAdapter(fragment.getActivity(), android.R.layout.simple_spinner_item,
                ItemCategory.values()));
        spinner.setSelection(shown.ordinal());
        spinner.setOnItemSelectedListener(new MarketSectionSelectedListener(fragment, shown));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position and ordinal agree because attach builds the adapter from ItemCategory.values(),
        // e.g. position 1 is the second constant.
        ItemCategory chosen = ItemCategory.values()[position];
        // Selecting the section already on screen, including the selection that attach makes,
        // changes nothing.
        if (chosen == shown) {
            return;
        }
        TabActivity activity = (TabActivity) fragment.getActivity();
        Fragment section;
        int title;
        if (chosen == ItemCategory.SECOND_HAND_BOOK) {
            section = new SecondHandBookFragment();
            title = R.string.book_fragment_title;
        } else if (chosen == ItemCategory.PRIVATE_LESSON) {
            section = new PrivateLessonFragment();
            title = R.string.lesson_fragment_title;
        } else {
            section = new RentalMapFragment();
            title = R.string.rental_fragment_title;
        }
        activity.pagerAdapter.thirdTabFragment = section;
        // The pager picks up the replaced fragment only after its adapter reports a change.
        activity.pagerAdapter.notifyDataSetChanged();
        activity.toolbar.setTitle(title);
        activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
