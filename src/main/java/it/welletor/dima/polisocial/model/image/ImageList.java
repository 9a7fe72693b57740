package it.welletor.dima.polisocial.model.image;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * <p>
 * This is the model class use in the API to return a list of images.
 * </p>
 */
public final class ImageList extends GenericJson {

  static {
    // Runs once when the class loads, before any ImageList exists, and passes Image.class, the
    // element type of items.
    Data.nullOf(Image.class);
  }

  @Key
  private List<Image> items;

  @Key
  private String nextPageToken;



  public List<Image> getItems() {
    return this.items;
  }

  /**
   * The cast holds only while super.set returns an ImageList; returning it lets calls chain.
   */
  @Override
  public ImageList set(String fieldName, Object value) {
    return (ImageList) super.set(fieldName, value);
  }

  @Override
  public ImageList clone() {
    return (ImageList) super.clone();
  }

}
