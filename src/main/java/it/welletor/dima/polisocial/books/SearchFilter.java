package it.welletor.dima.polisocial.books;

import it.welletor.dima.polisocial.api.postspotted.model.PostSpottedDto;

import java.util.List;

/**
 * Search criteria; minYear and maxYear are plain ints, so they are 0 when not set.
 */
public class SearchFilter {
    public String query; // titolo e descrizione
    public int maxYear;
    public int minYear;
    public String sortKey;
    public List<PostSpottedDto> courses; // corsi relativi a quel post selezionati
}
