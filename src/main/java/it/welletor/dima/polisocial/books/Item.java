/*
 * Common listing record. The constructor stores every argument as given, with no checks or copies,
 * and only the id, the description and the active flag have getters.
 */
package it.welletor.dima.polisocial.books;

import android.graphics.Bitmap;

import com.google.api.client.util.DateTime;

public class Item {
//----------------------------------ATTRIBUTI------------------------------------------------
 private Long itemId;
 private Long ownerId;
 private String title;
 private Bitmap photo;
 private String description;
 private DateTime createdAt;
 private Boolean active;
 private Integer status;

 public Item(Long itemId,Long ownerId,String title, Bitmap photo, String description,
             DateTime createdAt, Boolean active, Integer status) {
  this.itemId = itemId;
  this.ownerId = ownerId;
  this.title = title;
  this.photo = photo;
  this.description = description;
  this.createdAt = createdAt;
  this.active = active;
  this.status = status;
 }
 public Long getItemId() {
  return itemId;
 }
 public String getDescription() {
 return description;
 }
 /**
  * Returns the boxed flag, which is null if the constructor got null, so unboxing it into a
  * boolean would throw.
  */
 public Boolean isActive(){
  return active;
 }
}
