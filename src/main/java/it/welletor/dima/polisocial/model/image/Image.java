package it.welletor.dima.polisocial.model.image;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 *
 * <p>
 * This is the model class use in the API to represent an image.
 * It holds the image data and the id of its post.
 * </p>
 *
 */
public final class Image extends GenericJson {

  @JsonString
  @Key
  private Long id;

  @JsonString
  @Key
  private Long postId;

  @Key
  private String image;

  public String getImage() {
    return image;
  }

  /**
   * Setters return this so calls chain. This class has no setter for id and no getter for postId.
   */
  public Image setImage(String image) {
    this.image = image;
    return this;
  }

  public Image setPostId(Long postId) {
    this.postId = postId;
    return this;
  }

  /**
   * The cast holds only while super.set returns an Image.
   */
  @Override
  public Image set(String fieldName, Object value) {
    return (Image) super.set(fieldName, value);
  }

  @Override
  public Image clone() {
    return (Image) super.clone();
  }

}
