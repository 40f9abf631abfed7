/*
 * Gson-mapped history entry that Realm also persists; id is the primary key that
 * copyToRealmOrUpdate matches on, and an entry can be shallow-cloned.
 */
package com.welnotix.astroapp.history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class History extends RealmObject implements Cloneable {

    @SerializedName("element")
    @Expose
    public String element;
    @SerializedName("is_system")
    @Expose
    public Boolean isSystem;
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private Integer id;
    @SerializedName("is_new")
    @Expose
    public Boolean isNew;
    @SerializedName("rating")
    @Expose
    public Integer rating;
    @SerializedName("has_rating")
    @Expose
    public Boolean hasRating;
    @SerializedName("by")
    @Expose
    public String by;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("direction")
    @Expose
    public Integer direction;
    public int status;

    /**
     * Every new instance starts as UPDATED rather than SENDING, including those Gson builds
     * through this no-argument constructor.
     */
    public History() {
        status = MessageStatus.UPDATED;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * super.clone copies fields shallowly, and Cloneable lets Object.clone succeed, so the checked
     * exception is not thrown for this class.
     */
    @Override
    public History clone() throws CloneNotSupportedException {
        return (History) super.clone();
    }

    // Accessors Realm's bytecode step would add.
    public Boolean realmGet$isSystem() {
        return isSystem;
    }

    public String realmGet$by() {
        return by;
    }

    public String realmGet$element() {
        return element;
    }

    public String realmGet$createdAt() {
        return createdAt;
    }

    public String realmGet$image() {
        return image;
    }
}
