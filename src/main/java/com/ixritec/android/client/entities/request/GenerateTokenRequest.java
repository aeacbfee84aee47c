package com.ixritec.android.client.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the token request: the account the token is issued for.
 */
public class GenerateTokenRequest {
  @Expose
  @SerializedName("account")
  private final String account;

  public GenerateTokenRequest(String account) {
    this.account = account;
  }
}
