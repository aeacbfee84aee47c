/*
 * Gson-mapped public fields with no accessors; the enabled flag is a primitive that reads false
 * when its key is absent, and scheme starts empty.
 */
package com.ixritec.entities.remote;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Fronting {

    @SerializedName("enabled")
    public boolean isEnabled;

    @SerializedName("front_domain")
    public String frontDomain;

    @SerializedName("scheme")
    public List<String> scheme = new ArrayList<>();

    @SerializedName("forward_domain")
    public String forwardDomain;

}
