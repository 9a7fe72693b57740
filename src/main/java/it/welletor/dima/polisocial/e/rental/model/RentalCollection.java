package it.welletor.dima.polisocial.e.rental.model;


import java.util.List;

/**
 * Model definition for a page of rentals returned by the rentalendpoint.
 */
public final class RentalCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private List<it.welletor.dima.polisocial.e.rental.model.Rental> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Rental> getItems() {
    // Returns the stored list itself, not a copy, so changes made by the caller alter this object.
    // It may be null, so check before iterating.
    return items;
  }

  static {
    // references the item model class
    com.google.api.client.util.Data.nullOf(Rental.class);
  }

  @Override
  public RentalCollection set(String parameterName, Object parameterValue) {
    return (RentalCollection) super.set(parameterName, parameterValue);
  }

  @Override
  public RentalCollection clone() {
    return (RentalCollection) super.clone();
  }
}
