package it.welletor.dima.polisocial.utils;

import it.welletor.dima.polisocial.R;

/**
 * The kinds of post. Their names travel as strings (intent extras, notification types), so
 * toString() is the name.
 */
public enum PostType {
    SPOTTED(R.string.section_spotted),
    SPOTTED_FB(R.string.section_spotted),
    USER(R.string.section_users),
    EVENT(R.string.section_events),
    HIT_ON(R.string.section_hit_on),
    PRIVATE_LESSON(R.string.section_lessons),
    RENTAL(R.string.section_rentals),
    SECOND_HAND_BOOK(R.string.section_books);

    private final int nameId;

    PostType(int nameId) {
        this.nameId = nameId;
    }

    /**
     * The string resource of the section that shows this kind of post.
     */
    public int getNameId() {
        return nameId;
    }

    /**
     * The section name resource of the post type with the given name.
     */
    public static int nameIdOf(String name) {
        return valueOf(name).getNameId();
    }
}
