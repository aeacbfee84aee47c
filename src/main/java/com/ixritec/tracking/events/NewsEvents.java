/*
 * Defines news tracking events in two families. SourceEvent has category "source" and a source id;
 * ArticleEvent has category "article" plus article id, title, category id and source id. Each
 * concrete class only picks its action, mostly from the shared ACTION_ constants, so callers can
 * compare action strings without an instance. Label, value and params come from BaseEvent, and the
 * id fields here are plain holders that nothing in these classes copies into params.
 */
package com.ixritec.tracking.events;

public class NewsEvents {

    /**
     * Action strings returned by the getAction methods below. Each constant is returned by exactly
     * one class, though SourceArticleShareEvent returns the same text as ACTION_ARTICLE_SHARED as
     * a literal.
     */
    public static final String ACTION_VISIT_RELATED_ARTICLE = "visit_related_article";
    public static final String ACTION_ARTICLE_COMMENT_REPORTED = "article_comment_reported";
    public static final String ACTION_ARTICLE_COMMENT_DELETED = "article_comment_deleted";
    public static final String ACTION_ARTICLE_COMMENT_ADDED = "article_comment_added";

    public static final String ACTION_ARTICLE_NOTIFICATION_OPENED = "article_notification_opened";
    public static final String ACTION_ARTICLE_REMOVED_FROM_FAVORITE = "article_removed_from_favorite";
    public static final String ACTION_ARTICLE_ADDED_TO_FAVORITE = "article_added_to_favorite";
    public static final String ACTION_ARTICLE_SOURCE_VISIT = "article_source_visit";
    public static final String ACTION_ARTICLE_GALLERY_OPENED = "article_gallery_opened";
    public static final String ACTION_ARTICLE_MAIN_IMAGE_OPENED = "article_main_image_opened";
    public static final String ACTION_ARTICLE_VIDEO_PLAYED = "article_video_played";
    public static final String ACTION_VISIT_ARTICLE = "visit_article";
    public static final String ACTION_SOURCE_SELECTED = "source_selected";
    public static final String ACTION_SOURCE_SCREEN = "source_screen";
    public static final String ACTION_SOURCE_CATEGORY_SELECTED = "source_category_selected";
    public static final String ACTION_ARTICLE_SHARED = "article_shared";

    /**
     * Abstract root of both families; it adds no category or action.
     */
    public abstract static class NewsEvent extends BaseEvent {

        public NewsEvent() {}

        public NewsEvent(String label, Long value) {
            super(label, value);
        }
    }

    /**
     * Fixes category "source" for every subclass. sourceId is protected so that subclass
     * constructors can set it directly.
     */
    public abstract static class SourceEvent extends NewsEvent {

        protected String sourceId;

        public SourceEvent() {}

        public SourceEvent(String label, Long value) {
            super(label, value);
        }

        @Override
        public String getCategory() {
            return "source";
        }

        public String getSourceId() {
            return this.sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }
    }

    /**
     * Only the implicit no-argument constructor exists, so the source id has to be set through
     * setSourceId.
     */
    public static class SourceViewEvent extends SourceEvent {

        @Override
        public String getAction() {
            return ACTION_SOURCE_SELECTED;
        }
    }

    /**
     * Its only constructor takes the source id, so label and value stay null unless they are set
     * later.
     */
    public static class SourceScreenEvent extends SourceEvent {

        public SourceScreenEvent(String sourceId) {
            this.sourceId = sourceId;
        }

        @Override
        public String getAction() {
            return ACTION_SOURCE_SCREEN;
        }
    }

    /**
     * categoryId is an int, so it reads 0 if it is never set.
     */
    public static class SourceCategoryEvent extends SourceEvent {

        private int categoryId;

        public SourceCategoryEvent() {
        }

        public SourceCategoryEvent(String label, Long value) {
            super(label, value);
        }

        @Override
        public String getAction() {
            return ACTION_SOURCE_CATEGORY_SELECTED;
        }

        public int getCategoryId() {
            return this.categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }
    }

    /**
     * Returns the same action text as ArticleSharedEvent, but its category is "source" rather than
     * "article", so the category tells the two apart.
     */
    public static class SourceArticleShareEvent extends SourceEvent {

        @Override
        public String getAction() {
            return "article_shared";
        }
    }

    /**
     * Fixes category "article". Every article event below inherits the four id fields and only
     * chooses an action.
     */
    public abstract static class ArticleEvent extends NewsEvent {

        protected String articleId;
        /**
         * Defaults to 0 when setCategoryId is not called.
         */
        protected int categoryId;
        protected String sourceId;
        protected String articleTitle;

        public ArticleEvent() {
        }

        public ArticleEvent(String label, Long value) {
            super(label, value);
        }

        @Override
        public String getCategory() {
            return "article";
        }

        public String getArticleId() {
            return this.articleId;
        }

        public String getArticleTitle() {
            return this.articleTitle;
        }

        public int getCategoryId() {
            return categoryId;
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
    }

    /**
     * Holds a second source, article id and category id beside the inherited ones. The setters
     * take these separately, and nothing copies values between the two sets.
     */
    public static class ArticleVisitRelatedEvent extends ArticleEvent {

        private String originalSource;
        private String originalArticleId;
        /**
         * Defaults to 0, like the inherited categoryId.
         */
        private int originalCategoryId;


        /**
         * Goes through the no-argument BaseEvent path, so label and value start null.
         */
        public ArticleVisitRelatedEvent() {
            super();
        }

        @Override
        public String getAction() {
            return ACTION_VISIT_RELATED_ARTICLE;
        }

        public String getOriginalArticleId() {
            return this.originalArticleId;
        }

        public int getOriginalCategoryId() {
            return this.originalCategoryId;
        }

        public String getOriginalSource() {
            return this.originalSource;
        }

        public void setOriginalArticleId(String articleId) {
            this.originalArticleId = articleId;
        }

        public void setOriginalCategoryId(int categoryId) {
            this.originalCategoryId = categoryId;
        }

        public void setOriginalSource(String source) {
            this.originalSource = source;
        }
    }

    /**
     * Adds a target string that is stored as given, with no check and no default other than null.
     */
    public static class ArticleSharedEvent extends ArticleEvent {

        private String target;

        public ArticleSharedEvent() {}

        public ArticleSharedEvent(String label, Long value) {
            super(label, value);
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        @Override
        public String getAction() {
            return ACTION_ARTICLE_SHARED;
        }
    }

    /**
     * The classes from here on add no state and differ from each other only in the action constant
     * they return.
     */
    public static class ArticleVisitEvent extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_VISIT_ARTICLE;
        }
    }

    public static class ArticleVideoPlayedEvent extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_VIDEO_PLAYED;
        }
    }

    public static class ArticleMainImageOpenedEvent extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_MAIN_IMAGE_OPENED;
        }
    }

    public static class ArticleGalleryOpenedEvent extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_GALLERY_OPENED;
        }
    }

    public static class ArticleSourceVisitEvent extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_SOURCE_VISIT;
        }
    }

    /**
     * Adding and removing a favorite are separate classes with separate actions, rather than one
     * event with a flag.
     */
    public static class ArticleFavoriteEvent extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_ADDED_TO_FAVORITE;
        }
    }

    public static class ArticleUnFavoriteEvent extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_REMOVED_FROM_FAVORITE;
        }
    }



    /**
     * Has category "article" like the other article events. Its action also differs from
     * BehaviorEvents.NotificationOpened, whose category is "notification".
     */
    public static class ArticleNotificationOpened extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_NOTIFICATION_OPENED;
        }
    }


    /**
     * The three comment events carry only the inherited article fields; they hold no comment id or
     * text.
     */
    public static class ArticleCommentAdded extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_COMMENT_ADDED;
        }
    }

    public static class ArticleCommentDeleted extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_COMMENT_DELETED;
        }
    }

    public static class ArticleCommentReported extends ArticleEvent {

        @Override
        public String getAction() {
            return ACTION_ARTICLE_COMMENT_REPORTED;
        }
    }

}
