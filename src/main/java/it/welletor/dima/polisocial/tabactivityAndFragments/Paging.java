package it.welletor.dima.polisocial.tabactivityAndFragments;

/**
 * Paging of the lists loaded from the backend.
 */
public class Paging {
    /**
     * Items asked for per page, as the feed's own page size.
     */
    public static final int PAGE_SIZE = 10;

    private Paging() {
    }
}
