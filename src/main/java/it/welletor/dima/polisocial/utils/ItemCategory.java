/*
 * Pairs each offerable item kind with the string resource of its label, fixed when the constant is
 * built and read back through getLabelId.
 */
package it.welletor.dima.polisocial.utils;

import it.welletor.dima.polisocial.R;

/**
 * The kinds of item a user can offer.
 */
public enum ItemCategory {
    SECOND_HAND_BOOK(R.string.section_books),
    PRIVATE_LESSON(R.string.section_lessons),
    RENTAL(R.string.section_rentals);

    private final int labelId;

    ItemCategory(int labelId) {
        this.labelId = labelId;
    }

    public int getLabelId() {
        return labelId;
    }
}
