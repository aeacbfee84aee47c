package com.ixritec.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A category shown as a section of its own, with the sources (sites) that publish in it.
 */
public class Section {
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("type") private String type;
    @Expose @SerializedName("sites") private List<Source> sites = new ArrayList<>();

    public int getId() {
        return id;
    }

    public List<Source> getSites() {
        return sites;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
