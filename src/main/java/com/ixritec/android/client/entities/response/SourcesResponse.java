/*
 * Gson target for a list of sources plus a checksum string. sources starts empty rather than null,
 * so getSources returns an empty list when the JSON has no sources key.
 */
package com.ixritec.android.client.entities.response;

import com.ixritec.entities.Source;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SourcesResponse {
  @SerializedName("checksum")
  private String checksum = null;
  @Expose
  @SerializedName("sources")
  private List<Source> sources = new ArrayList<Source>();

  public String getChecksum() {
    return this.checksum;
  }

  public List<Source> getSources() {
    return this.sources;
  }
}
