/*
 * Holds the app's remote configuration as four sections: ads, comments, login and settings. Gson
 * maps each one from the JSON key of the same name. There is no logic here. Callers either let
 * Gson fill the object through the no-argument constructor or build it with the four-argument one.
 * Each getter returns null when its section was never set or its key was absent.
 */
package com.ixritec.android.client.entities.response;

import com.ixritec.entities.configuration.Ads;
import com.ixritec.entities.configuration.Comments;
import com.ixritec.entities.configuration.Login;
import com.ixritec.entities.configuration.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsAppConfiguration {
  @Expose
  @SerializedName("ads")
  private Ads ads;
  @Expose
  @SerializedName("comments")
  private Comments comments;
  @Expose
  @SerializedName("login")
  private Login login;
  @Expose
  @SerializedName("settings")
  private Settings settings;

  public Ads getAds() {
    return this.ads;
  }

  public Comments getComments() {
    return this.comments;
  }

  public Login getLogin() {
    return this.login;
  }

  public Settings getSettings() {
    return this.settings;
  }

  public void setAds(Ads ads) {
    this.ads = ads;
  }

  public void setComments(Comments comments) {
    this.comments = comments;
  }

  public void setLogin(Login login) {
    this.login = login;
  }

  public void setSettings(Settings settings) {
    this.settings = settings;
  }

  public NewsAppConfiguration() {
  }

  public NewsAppConfiguration(Ads ads, Comments comments, Login login, Settings settings) {
    this.ads = ads;
    this.comments = comments;
    this.login = login;
    this.settings = settings;
  }
}
