/*
 * Gson model with read-only getters. Each field takes the JSON key in its SerializedName, so
 * birthdate is filled from birthday, and any key missing from the answer leaves its field null.
 */
package com.ixritec.entities.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * The Graph "me" answer that UserManager reads, under Facebook's own field names.
 */
public class FacebookUser {
    @SerializedName("id") private String id;
    @SerializedName("first_name") private String firstName;
    @SerializedName("last_name") private String lastName;
    @SerializedName("gender") private String gender;
    @SerializedName("email") private String email;
    @SerializedName("birthday") private String birthdate;
    @SerializedName("cover") private Cover cover;

    public String getBirthdate() {
        return birthdate;
    }

    public Cover getCover() {
        return cover;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Maps the nested cover object, of which only the source key is read.
     */
    public static class Cover {
        @SerializedName("source") private String source;

        public String getSource() {
            return source;
        }
    }
}
