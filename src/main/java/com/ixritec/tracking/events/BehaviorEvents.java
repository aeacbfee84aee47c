/*
 * Defines the concrete behavior tracking events, each fixing a category and an action string on
 * top of BaseEvent's label, value and params. Several events extend another event to share its
 * category and fields and change only the action, so an instanceof test on a parent type also
 * matches those subclasses. Events built with a no-argument constructor start with label and value
 * null until the setters are called.
 */
package com.ixritec.tracking.events;

public class BehaviorEvents {

    /**
     * Adds no category or action, so each concrete subclass must supply both.
     */
    public abstract static class BehaviorEvent extends BaseEvent {
        public BehaviorEvent() {}
        public BehaviorEvent(String label, Long value) {
            super(label, value);
        }
    }

   /**
    * Uses category "notification". The article, category and source fields are plain holders that
    * nothing here copies into the params map.
    */
   public static class NotificationOpened  extends BehaviorEvent {

        protected String articleId;
        /**
         * Defaults to 0 when setCategoryId is never called.
         */
        protected int categoryId;
        protected String sourceId;
        protected String articleTitle;

        public NotificationOpened() {}

        @Override
        public String getCategory() {
            return "notification";
        }

        @Override
        public String getAction() {
            return "notification_opened";
        }

        public String getArticleId() {
            return this.articleId;
        }

        public String getArticleTitle() {
            return this.articleTitle;
        }

        public int getCategoryId() {
            return this.categoryId;
        }

        public String getSourceId() {
            return this.sourceId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        /**
         * Passes label and value to BaseEvent; the article fields stay unset until their setters
         * run.
         */
        public NotificationOpened(String label, Long value) {
            super(label, value);
        }
   }


    /**
     * Inherits the notification category and article fields and only swaps the action, so it also
     * passes an instanceof NotificationOpened check.
     */
    public static class NotificationDisabled extends NotificationOpened {

        public NotificationDisabled() {}

        @Override
        public String getAction() {
            return "notification_disabled";
        }

        public NotificationDisabled(String label, Long value){
            super(label, value);
        }
    }

    /**
     * Has the same shape as NotificationDisabled, with its own action.
     */
    public static class NotificationEnabled extends NotificationOpened {

        public NotificationEnabled() {}

        @Override
        public String getAction() {
            return "notification_enabled";
        }

        public NotificationEnabled(String label, Long value){
            super(label, value);
        }
    }


    /**
     * Parent of FontSizeSettingsChangedEvent, which reuses this category.
     */
    public static class FontSizeChangedEvent extends BehaviorEvent {

        public FontSizeChangedEvent(){}

        public FontSizeChangedEvent(String label, Long value){
            super(label, value);
        }

        @Override
        public String getCategory() {
            return "fontsize";
        }

        @Override
        public String getAction() {
            return "fontize_changed";
        }
    }

    /**
     * Keeps the parent's "fontsize" category and changes only the action, to "settings_changed".
     */
    public static class FontSizeSettingsChangedEvent extends FontSizeChangedEvent {

        public FontSizeSettingsChangedEvent(){}

        public FontSizeSettingsChangedEvent(String label, Long value){
            super(label, value);
        }

        @Override
        public String getAction() {
            return "settings_changed";
        }
    }

    /**
     * Only the implicit no-argument constructor exists, so label and value start null.
     */
    public static class SettingsOpenedEvent extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "settings";
        }

        @Override
        public String getAction() {
            return "settings_opened";
        }
    }

    /**
     * The three terms events share category "terms" and differ only in their action: accepted,
     * loaded or failed.
     */
    public static class TermsAcceptedEvent extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "terms";
        }

        @Override
        public String getAction() {
            return "accepted";
        }
    }

    public static class TermsLoadedEvent extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "terms";
        }

        @Override
        public String getAction() {
            return "loaded";
        }
    }

    public static class TermsFailedEvent extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "terms";
        }

        @Override
        public String getAction() {
            return "failed";
        }
    }

    /**
     * Shares category "navigation" with ContactUs.
     */
    public static class ApplicationShareEvent extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "navigation";
        }

        @Override
        public String getAction() {
            return "application_share";
        }
    }

    /**
     * Unlike ApplicationShareEvent, it has a label-and-value constructor, so it can be created
     * with both already set.
     */
    public static class ContactUs extends BehaviorEvent {

        public ContactUs(){}

        public ContactUs(String label, Long value){
            super(label, value);
        }

        @Override
        public String getCategory() {
            return "navigation";
        }

        @Override
        public String getAction() {
            return "contact_us_click";
        }
    }

    /**
     * The search events below share category "search" and are told apart only by their action.
     */
    public static class SearchOpened extends BehaviorEvent {
        @Override
        public String getCategory() {
            return "search";
        }

        @Override
        public String getAction() {
            return "search_opened";
        }
    }

    /**
     * Builds its action from the category and the mode passed to the constructor.
     */
    public static class DisplayModeChanged extends BehaviorEvent {

        private String displayMode;

        public DisplayModeChanged(String displayMode) {
            this.displayMode = displayMode;
        }

        @Override
        public String getCategory() {
            return "display_mode";
        }

        /**
         * For example, mode "dark" gives "display_mode_dark", and a null mode gives
         * "display_mode_null" through string concatenation.
         */
        @Override
        public String getAction() {
            return getCategory() + "_" + this.displayMode;
        }

    }

    /**
     * Keeps the term in a final field that only the constructor sets. The term is read through
     * getSearchTerm and is not added to params here.
     */
    public static class SearchEvent extends BehaviorEvent {

        private final String searchTerm;

        public SearchEvent(String searchTerm) {
            this.searchTerm = searchTerm;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        @Override
        public String getCategory() {
            return "search";
        }

        @Override
        public String getAction() {
            return "search_query";
        }
    }

    /**
     * Carries no clicked item of its own, so any detail has to go through label, value or params.
     */
    public static class SearchResultClicked extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "search";
        }

        @Override
        public String getAction() {
            return "search_result_clicked";
        }
    }

    public static class SearchResults extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "search";
        }

        @Override
        public String getAction() {
            return "search_results_displayed";
        }
    }

    /**
     * Keeps the search term from SearchEvent and overrides only the action. The category it
     * returns equals the parent's.
     */
    public static class NoSearchResults extends SearchEvent {

        public NoSearchResults(String searchTerm) {
            super(searchTerm);
        }

        @Override
        public String getCategory() {
            return "search";
        }

        @Override
        public String getAction() {
            return "search_no_results";
        }
    }

    public static class MigratedFavorites extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "favorites";
        }

        @Override
        public String getAction() {
            return "favorites_migrated";
        }
    }

    /**
     * Uses category "sources" and action "sources_tooltip_shown", and only the no-argument
     * constructor exists.
     */
    public static class SourcesUpdatedTooltip extends BehaviorEvent {

        @Override
        public String getCategory() {
            return "sources";
        }

        @Override
        public String getAction() {
            return "sources_tooltip_shown";
        }
    }

}
