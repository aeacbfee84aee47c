/*
 * Gson model of the ip answer, holding only its country_code field.
 */
package com.ixritec.android.client.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IpData {
  @Expose
  @SerializedName("country_code")
  public String countryCode;
}
