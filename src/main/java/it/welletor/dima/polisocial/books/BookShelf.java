/*
 * A named list of books, held in two public fields with no logic.
 */
package it.welletor.dima.polisocial.books;

import java.util.List;

public class BookShelf {
//----------------------------------ATTRIBUTI------------------------------------------------
   public List<Book> books;
   public String name;
}
