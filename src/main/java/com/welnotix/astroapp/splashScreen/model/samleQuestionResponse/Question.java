/*
 * One sample question, held in a Datum's questions list and stored in Realm with it. Gson fills id
 * and question from the JSON keys of the same names, and the getters and setters reach the private
 * fields.
 */
package com.welnotix.astroapp.splashScreen.model.samleQuestionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Question extends RealmObject {

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("question")
    @Expose
    private String question;

    /**
     * No args constructor for use in serialization
     *
     */
    public Question() {
    }

    public Integer getId() {
        return id;
    }

}
