/*
 * Describes a signed-in user as exchanged as JSON through Gson, with every field a string named by
 * its annotation. createFromFacebookUser turns a Facebook profile into this type: it copies names,
 * gender, birthdate and id, picks a cover image and builds a profile picture address from the id.
 * isFacebookUser and isFakeEmail then let callers tell where the account came from, and whether
 * its email is real or the placeholder the factory makes up.
 */
package com.ixritec.entities;

import com.ixritec.entities.facebook.FacebookUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User
{
    /**
     * Value that the Facebook factory writes to source and that isFacebookUser compares against.
     */
    public static final String SOURCE_FACEBOOK = "facebook";

    /**
     * Format string whose single %s takes the Facebook id; a null id would be formatted as the
     * text null.
     */
    private static final String FACEBOOK_PROFILE_PIC_TEMPLATE = "https://graph.facebook.com/v2.7/%s/picture?type=square&width=200";

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("profile_picture")
    private String profilePicture;

    @Expose
    @SerializedName("cover_image")
    private String coverImage;

    @Expose
    @SerializedName("birthdate")
    private String birthdate;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("social_id")
    private String socialId;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    @Expose
    @SerializedName("extra_info")
    private String extraInfo;

    @Expose
    @SerializedName("favorites")
    private String favorites;

    @Expose
    @SerializedName("cloud_id")
    private String cloudId;

    @Expose
    @SerializedName("push_token")
    private String pushToken;

    @Expose
    @SerializedName("accounts")
    private String accounts;

    /**
     * Expects a non-null fbUser, since every step calls into it. The Facebook id goes to socialId,
     * not id, and id, token and the other server-side fields stay null until set. With id 42 and
     * no email, the placeholder ends in the -fb-id form and contains the marker that isFakeEmail
     * looks for, so the account reads as having no real email.
     */
    public static User createFromFacebookUser(FacebookUser fbUser)
    {
        User user = new User();
        user.setFirstName(fbUser.getFirstName());
        user.setLastName(fbUser.getLastName());
        user.setGender(fbUser.getGender());
        // Without an email from Facebook, a placeholder address is built from the Facebook id
        user.setEmail(fbUser.getEmail() == null ? fbUser.getId() + "-fb-id@newsreader.example" : fbUser.getEmail());
        user.setSocialId(fbUser.getId());
        // The cover is optional on the Facebook side, so its source is read only when a cover
        // object exists; otherwise the field is null.
        user.setCoverImage(fbUser.getCover() != null ? fbUser.getCover().getSource() : null);
        user.setSource(SOURCE_FACEBOOK);
        user.setBirthdate(fbUser.getBirthdate());
        // For an id of 42, the template yields the address of a square picture 200 pixels wide for
        // that id.
        user.setProfilePicture(String.format(FACEBOOK_PROFILE_PIC_TEMPLATE, fbUser.getId()));

        return user;
    }

    public String getAccounts()
    {
        return accounts;
    }

    public String getBirthdate()
    {
        return birthdate;
    }

    public String getCloudId()
    {
        return cloudId;
    }

    public String getCoverImage()
    {
        return coverImage;
    }

    public String getEmail()
    {
        return email;
    }

    public String getExtraInfo()
    {
        return extraInfo;
    }

    public String getFavorites()
    {
        return favorites;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getGender()
    {
        return gender;
    }

    public String getId()
    {
        return id;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getNickname()
    {
        return nickname;
    }

    public String getProfilePicture()
    {
        return profilePicture;
    }

    public String getPushToken()
    {
        return pushToken;
    }

    public String getSocialId()
    {
        return socialId;
    }

    public String getSource()
    {
        return source;
    }

    public String getToken()
    {
        return token;
    }

    /**
     * Null-safe: a user whose source is null is not counted as a Facebook user.
     */
    public boolean isFacebookUser()
    {
        return source != null && source.equals(SOURCE_FACEBOOK);
    }

    /**
     * True for null, for an empty string, or for any address containing the marker used in the
     * placeholder from createFromFacebookUser. A generated placeholder therefore gives true, while
     * a normal address without the marker gives false.
     */
    public boolean isFakeEmail()
    {
        return email == null || email.length() == 0 || email.contains("@newsreader");
    }

    public void setAccounts(String accounts)
    {
        this.accounts = accounts;
    }

    public void setBirthdate(String birthdate)
    {
        this.birthdate = birthdate;
    }

    public void setCloudId(String cloudId)
    {
        this.cloudId = cloudId;
    }

    public void setCoverImage(String coverImage)
    {
        this.coverImage = coverImage;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setExtraInfo(String extraInfo)
    {
        this.extraInfo = extraInfo;
    }

    public void setFavorites(String favorites)
    {
        this.favorites = favorites;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setProfilePicture(String profilePicture)
    {
        this.profilePicture = profilePicture;
    }

    public void setPushToken(String pushToken)
    {
        this.pushToken = pushToken;
    }

    public void setSocialId(String socialId)
    {
        this.socialId = socialId;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
