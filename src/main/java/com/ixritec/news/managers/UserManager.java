package com.ixritec.news.managers;

import android.os.Build;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.ixritec.entities.User;
import com.ixritec.entities.facebook.FacebookUser;
import com.ixritec.utils.serializers.SerializerInterface;
import com.ixritec.utils.storage.LocalStorageManager;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

import rx.Observable;

/**
 * Manager handling actions related to user state and/or profile
 */

public class UserManager extends ApiBaseManager {


    private static final String USER_OBJECT = "logged_in_user";
    private static final String FACEBOOK_TOKEN = "fb_access_token";
    private final SerializerInterface serializer;
    private final LocalStorageManager localStorageManager;
    private CloudDataManager cloudDataManager;


    public UserManager(LocalStorageManager localStorageManager,
                       SerializerInterface serializer,
                       CloudDataManager cloudDataManager) {
        this.localStorageManager = localStorageManager;
        this.serializer = serializer;
        this.cloudDataManager = cloudDataManager;
    }

    /**
     * Complete user details
     *
     * @param user parse user to complete data
     */
    public void completeParseUserDetails(ParseUser user) {

        User localUser = getCurrentUser();

        // A missing last name is stored as ""; gender, cover image and profile picture are skipped
        // when null.
        user.put("first_name", localUser.getFirstName());
        user.put("last_name", localUser.getLastName() == null ? "" : localUser.getLastName());
        user.put("email", localUser.getEmail());


        if (localUser.getGender() != null) {
            user.put("gender", localUser.getGender());
        }

        if (localUser.getCoverImage() != null) {
            user.put("cover_image", localUser.getCoverImage());
        }
        if (localUser.getProfilePicture() != null) {
            user.put("profile_picture", localUser.getProfilePicture());
        }

        // Ties the user to this installation and the device serial.
        user.put("installation_id", ParseInstallation.getCurrentInstallation().getInstallationId());
        user.put("sn", Build.SERIAL);

        // Saves asynchronously; the result is not observed.
        user.saveInBackground();
    }

    /**
     * Initializes a remote cloud user
     */
    public void createCloudUser(User user) {
        cloudDataManager.linkUser(user);
    }

    /**
     * Returns a new user object containing facebook profile data
     *
     * @param accessToken
     * @return
     */
    public Observable<User> fetchFacebookUserProfile(final AccessToken accessToken) {

        //saving access token
        localStorageManager.put(FACEBOOK_TOKEN, accessToken);
        final GraphRequest request = GraphRequest.newMeRequest(
                accessToken, null);

        // Nothing runs until subscription; each subscription sets the callback and executes the
        // request again.
        return Observable.create(subscriber -> {
            request.setCallback(new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    //checking if observable is not already unsubscribed
                    if (subscriber != null && !subscriber.isUnsubscribed()) {
                        if (response == null || response.getError() != null) {
                            subscriber.onError(new RuntimeException(response == null ? "No graph response" : response.getError().getErrorMessage()));
                        } else {
                            User user = createUserFromGraphResponse(response);
                            // The cloud user is linked before the user is emitted.
                            createCloudUser(user);
                            // Emits one user; onCompleted is not called here.
                            subscriber.onNext(user);
                        }
                    }
                }
            });
            Bundle param = new Bundle();
            // Only these profile fields are requested.
            param.putString("fields", "id,first_name,last_name,name,link,gender,age_range,email,cover");
            request.setParameters(param);
            request.executeAsync();
        });
    }

    /**
     * Returns the current user object stored locally
     *
     * @return
     */
    public User getCurrentUser() {
        return localStorageManager.get(USER_OBJECT, User.class);
    }

    /**
     * Verifies if current user is guest (not logged in/skipped login flow)
     *
     * @return
     */
    public boolean isGuest() {
        // Guest and logged-in are exact opposites, both decided only by whether a user is stored.
        return getCurrentUser() == null;
    }

    /**
     * Verifies if current user is logged in with an account. If not, user can be a guest user (has entered the app without authentication)
     *
     * @return
     */
    public boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    /**
     * Fetches again the parse user, by making the web call to obtain remote user details
     */
    public void loadRemoteUser() {
        try {
            // ParseObject.fetch() is synchronous, so this blocks the calling thread; any failure
            // is swallowed.
            ParseUser.getCurrentUser().fetch();
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes the stored user and returns to empty user state
     */
    public void logout() {
        // Reads the stored user before it is deleted below.
        if (getCurrentUser() != null && getCurrentUser().isFacebookUser()) {
            try {
                LoginManager.getInstance().logOut();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cloudDataManager.logout();
        // The local user is deleted last, after the Facebook and cloud logouts.
        localStorageManager.delete(USER_OBJECT);
    }

    /**
     * Saves the logged in User into local storage
     *
     * @param user instance, previously generated via login/signup flow
     */
    public void saveUser(User user) {
        localStorageManager.put(USER_OBJECT, user);
    }

    /**
     * Creates local instance of User using the received Facebook response
     *
     * @param response
     * @return
     */
    private User createUserFromGraphResponse(GraphResponse response) {
        // Parses the raw Graph JSON into FacebookUser.
        FacebookUser facebookUser = serializer.deSerialize(response.getRawResponse(), FacebookUser.class);
        return User.createFromFacebookUser(facebookUser);
    }

}
