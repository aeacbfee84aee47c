/*
 * User account events that share category "user". The register and cancelled-login events fold an
 * optional method name into the action string, and the rest return fixed actions.
 */
package com.ixritec.tracking.events;

public class UserEvents {

    public abstract static class UserEvent extends BaseEvent {

        public UserEvent() {}

        public UserEvent(String label, Long value) {
            super(label, value);
        }

        @Override
        public String getCategory() {
            return "user";
        }

    }

    public static class InstallationByUserEvent extends UserEvent {
        public InstallationByUserEvent() {}
        public InstallationByUserEvent(String label, Long value){
            super(label, value);
        }

        @Override
        public String getAction() {
            return "installation";
        }
    }

    /**
     * Only one constructor sets the method; the label-and-value constructor leaves it empty.
     */
    public static class RegisterUserEvent extends UserEvent {

        /**
         * Starts as the empty string, so the label-and-value constructor still yields a valid
         * action.
         */
        private String method = "";

        public RegisterUserEvent(String method){
            this.method = method;
        }

        public RegisterUserEvent(String label, Long value){
            super(label, value);
        }

        @Override
        public String getAction() {
            // Adds an underscore only for a non-empty method: "email" gives "register_email", and
            // "" gives "register". A null method passed to the constructor makes method.length()
            // throw NullPointerException.
            return "register" + (method.length() > 0 ? "_" : "") + method;
        }

        public String getMethod() {
            return this.method;
        }
    }

    public static class LoginEvent extends UserEvent {
        public LoginEvent() {}
        public LoginEvent(String label, Long value){
            super(label, value);
        }

        @Override
        public String getAction() {
            return "login";
        }
    }

    public static class LogoutEvent extends UserEvent {
        public LogoutEvent() {}
        public LogoutEvent(String label, Long value){
            super(label, value);
        }

        @Override
        public String getAction() {
            return "logout";
        }
    }

    public static class UserCancelledLogin extends UserEvent {

        private String method = "";

        public UserCancelledLogin(String method){
            this.method = method;
        }

        @Override
        public String getAction() {
            // Follows the same rule as RegisterUserEvent: "email" gives "login_cancelled_email",
            // an empty method gives "login_cancelled", and null throws.
            return "login_cancelled" + (method.length() > 0 ? "_" : "") + method;
        }

        public String getMethod() {
            return this.method;
        }
    }

    /**
     * Callers set these public fields directly. getAction is the only behavior, and nothing here
     * puts these fields into params.
     */
    public static class UserAppStateUpdates extends UserEvent {
        public String userId;
        public String userType;
        public String username;
        public String country_code;
        public String country_code_sim_card;
        public String country_code_gps;
        public String country_code_ip;
        public String connectionType;

        @Override
        public String getAction() {
            return "app_state_updated";
        }
    }


}
