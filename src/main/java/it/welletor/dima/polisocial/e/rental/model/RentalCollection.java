package it.welletor.dima.polisocial.e.rental.model;

import com.google.a.a.f.l;

import java.util.List;

/**
 * Model definition for a page of rentals returned by the rentalendpoint.
 */
public final class RentalCollection extends com.google.a.a.d.b_2 {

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
    com.google.a.a.f.h.a(Rental.class);
  }

  @Override
  public com.google.a.a.d.b_2 b() {
    return copy();
  }

  @Override
  public com.google.a.a.d.b_2 b(String parameterName, Object parameterValue) {
    return setParameter(parameterName, parameterValue);
  }

  @Override
  public l c() {
    return copy();
  }

  @Override
  public l c(String parameterName, Object parameterValue) {
    return setParameter(parameterName, parameterValue);
  }

  @Override
  public com.google.api.client.json.GenericJson clone() {
    return copy();
  }

  public RentalCollection setParameter(String parameterName, Object parameterValue) {
    return (RentalCollection) super.b(parameterName, parameterValue);
  }

  /**
   * copy, clone and both no-argument overrides all end here. This must call super.b() because b()
   * is overridden to call copy.
   */
  public RentalCollection copy() {
    return (RentalCollection) super.b();
  }
}
