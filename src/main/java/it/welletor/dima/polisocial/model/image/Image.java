package it.welletor.dima.polisocial.model.image;

import com.google.a.a.d.b_2;
import com.google.a.a.d.h;
import com.google.api.client.json.JsonString;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 *
 * <p>
 * This is the model class use in the API to represent an image.
 * It holds the image data and the id of its post.
 * </p>
 *
 */
public final class Image extends b_2 {

  @JsonString
  @Key
  private Long id;

  @JsonString
  @Key
  private Long postId;

  @Key
  private String image;

  /**
   * b, c and clone all end in copy(), so every copy route returns an Image.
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
   * The cast holds only while super.b returns an Image.
   */
  public Image setParam(String fieldName, Object value) {
    return (Image) super.b(fieldName, value);
  }

  public Image copy() {
    return (Image) super.b();
  }

}
