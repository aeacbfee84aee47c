/*
 * Gson target for a list of source groups plus a checksum string. There are no setters, and each
 * field stays null if its key is absent.
 */
package com.ixritec.android.client.entities.response;

import com.ixritec.entities.SourceGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SourceGroupsResponse {
  @SerializedName("checksum")
  private String checksum = null;
  @Expose
  @SerializedName("source_groups")
  private List<SourceGroup> sourceGroups = null;

  public String getChecksum() {
    return this.checksum;
  }

  public List<SourceGroup> getSourceGroups() {
    return this.sourceGroups;
  }
}
