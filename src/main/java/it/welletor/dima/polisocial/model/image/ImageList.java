package it.welletor.dima.polisocial.model.image;

import com.google.a.a.d.b_2;
import com.google.a.a.f.h;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * <p>
 * This is the model class use in the API to return a list of images.
 * </p>
 */
public final class ImageList extends b_2 {

  static {
    // Runs once when the class loads, before any ImageList exists, and passes Image.class, the
    // element type of items.
    h.a(Image.class);
  }

  @Key
  private List<Image> items;

  @Key
  private String nextPageToken;



  /**
   * b, c and clone all end in copy(), so every copy route returns an ImageList.
   */
  @Override
  public b_2 b() {
    return this.copy();
  }

  @Override
  public b_2 b(String fieldName, Object value) {
    return this.setParam(fieldName, value);
  }

  @Override
  public l c() {
    return this.copy();
  }

  @Override
  public l c(String fieldName, Object value) {
    return this.setParam(fieldName, value);
  }

  @Override
  public com.google.api.client.json.GenericJson clone() {
    return this.copy();
  }

  public List<Image> getItems() {
    return this.items;
  }

  /**
   * The cast holds only while super.b returns an ImageList; returning it lets calls chain.
   */
  public ImageList setParam(String fieldName, Object value) {
    return (ImageList) super.b(fieldName, value);
  }

  public ImageList copy() {
    return (ImageList) super.b();
  }

}
