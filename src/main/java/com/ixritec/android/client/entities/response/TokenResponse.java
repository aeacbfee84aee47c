/*
 * Gson model of the token answer; Gson fills the private token field by reflection, since there is
 * no setter.
 */
package com.ixritec.android.client.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse {
  @Expose
  @SerializedName("token")
  private String token;

  public String getToken() {
    return this.token;
  }
}
