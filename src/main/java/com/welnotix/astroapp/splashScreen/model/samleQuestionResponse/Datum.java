/*
 * Realm-stored category of sample questions, filled by Gson from the sample-question response and
 * saved by the splash presenter. categoryId is the primary key, so saving a category whose id is
 * already stored overwrites that row.
 */
package com.welnotix.astroapp.splashScreen.model.samleQuestionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Datum extends RealmObject {

    /**
     * Primary key: copyToRealmOrUpdate in SplashPresenter matches stored rows on this id.
     */
    @SerializedName("category_id")
    @Expose
    @PrimaryKey
    private Integer categoryId;

    @SerializedName("questions")
    @Expose
    public RealmList<Question> questions = null;

    @SerializedName("category_name")
    @Expose
    public String categoryName;
    public boolean isExpanded;

    public Datum() {
        this.questions = null;
        this.isExpanded = false;
    }

    // Accessors Realm's bytecode step would add.
    public String realmGet$categoryName() {
        return categoryName;
    }

    public RealmList<Question> realmGet$questions() {
        return questions;
    }
}
