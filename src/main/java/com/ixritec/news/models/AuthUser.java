/*
 * A mutable holder with plain getters and setters and no validation. The three input fields are
 * read by the cloud sign-up and login calls, and the two error fields are set on their own for
 * display. All five start out null.
 */
package com.ixritec.news.models;

/**
 * What the login and sign-up dialogs carry: the user's input, and the errors to show beside it.
 */
public class AuthUser {
    private String fullname;
    private String email;
    private String password;
    private String emailError;
    private String passwordError;

    /**
     * createUser trims this value and splits it on whitespace. If it is null, sign-up throws
     * inside its callable and the Observable emits an error instead of a user.
     */
    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmailError() {
        return emailError;
    }

    public void setEmailError(String emailError) {
        this.emailError = emailError;
    }

    public String getPasswordError() {
        return passwordError;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
    }
}
