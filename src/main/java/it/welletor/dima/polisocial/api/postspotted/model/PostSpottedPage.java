package it.welletor.dima.polisocial.api.postspotted.model;

import com.google.a.a.d.b_2;
import com.google.a.a.f.l;
import com.google.a.a.f.n;
import com.google.api.client.util.Key;

/**
 * <p>
 * This is the model class use in the API to represent a page of posts with its cursors.
 * </p>
 */
public final class PostSpottedPage extends b_2 {

  /**
   * The cursors and indexes come in pairs, one pair per source. The request setters take them
   * under other names: cursorFb goes to setCursorFacebook, postFbIndex to setCursorFacebookIndex,
   * cursorOwl to setCursorOwl and postOwlIndex to setCursorOwlIndex.
   */
  @Key
  private String cursorFb;

  @Key
  private String cursorOwl;

  @Key
  private Integer postFbIndex;

  @Key
  private Integer postOwlIndex;

  /**
   * Null until set, so check it before iterating.
   */
  @Key
  private java.util.List<PostSpottedDto> postSpottedDTOList;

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

  public String getCursorFb() {
    return cursorFb;
  }

  public String getCursorOwl() {
    return cursorOwl;
  }

  public Integer getPostFbIndex() {
    return postFbIndex;
  }

  public Integer getPostOwlIndex() {
    return postOwlIndex;
  }

  public java.util.List<PostSpottedDto> getPostSpottedDTOList() {
    return postSpottedDTOList;
  }

  public PostSpottedPage setParam(String fieldName, Object value) {
    return (PostSpottedPage) super.b(fieldName, value);
  }

  public PostSpottedPage copy() {
    return (PostSpottedPage) super.b();
  }
}
