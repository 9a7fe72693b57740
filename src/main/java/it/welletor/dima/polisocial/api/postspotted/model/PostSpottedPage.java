/*
 * Holds the GetAllPostSpotted reply: a list of PostSpottedDto items plus two cursors and two
 * indexes. Their names mirror the cursorFacebook, cursorOwl and index parameters of the
 * GetAllPostSpotted request. All fields have getters only, because they are filled from JSON. The
 * list is null when the reply omits it.
 */
package it.welletor.dima.polisocial.api.postspotted.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * <p>
 * This is the model class use in the API to represent a page of posts with its cursors.
 * </p>
 */
public final class PostSpottedPage extends GenericJson {

  @Key
  private String cursorFb;

  @Key
  private String cursorOwl;

  @Key
  private Integer postFbIndex;

  @Key
  private Integer postOwlIndex;

  @Key
  private java.util.List<PostSpottedDto> postSpottedDTOList;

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

  @Override
  public PostSpottedPage set(String fieldName, Object value) {
    return (PostSpottedPage) super.set(fieldName, value);
  }

  @Override
  public PostSpottedPage clone() {
    return (PostSpottedPage) super.clone();
  }
}
