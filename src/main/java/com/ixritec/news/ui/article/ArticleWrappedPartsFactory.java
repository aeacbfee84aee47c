/*
 * Turns an article into the ordered rows of the details list: a header, the body text interleaved
 * with its images and videos, and a footer. A "more coverages" section with associated articles
 * follows, with a spacer after it. Body order follows the [img] and [vid] markers in the content;
 * without markers, all images and then all videos follow successive text parts.
 */
package com.ixritec.news.ui.article;

import com.ixritec.entities.Article;
import com.ixritec.entities.NewsItem;
import com.ixritec.news.models.DetailsWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleWrappedPartsFactory {

    /**
     * Text parts and media take turns, one part and then one media item, until both run out. For
     * "A[img]B[vid]C" the split gives A, B, C and the markers are [img], [vid], so the rows are A,
     * image 0, B, video 0, C. A blank part is skipped but still uses its turn, so "[img]text"
     * yields image 0 before "text".
     */
    private List<DetailsWrapper> createMixedContentMediaItems(Article article, NewsItem newsItem) {
        List<DetailsWrapper> contentParts = new ArrayList<>();
        // The split also swallows newlines around each marker, and String.split drops trailing
        // empty parts.
        List<String> contents = Arrays.asList(article.getContent()
                .split("([\n]*\\[(vid|img)])[\n]*"));
        List<String> mediaArticle = findAllMedia(article);
        int partIndex = 0;
        int mediaIndex = 0;
        int videoIndex = 0;
        int imageIndex = 0;
        while ((partIndex < contents.size()) || (mediaIndex < mediaArticle.size())) {
            if (partIndex < contents.size()) {
                if (contents.get(partIndex).trim().length() > 0) {
                    contentParts.add(new DetailsWrapper(DetailsWrapper.Type.CONTENT, newsItem, article, contents.get(partIndex)));
                }
                partIndex++;
            }
            if (mediaIndex < mediaArticle.size()) {
                // A marker with no media left of its kind adds nothing but still advances
                // mediaIndex. The post-increment passes the current index and moves on to the
                // next.
                if ((mediaArticle.get(mediaIndex).contains("vid")) && (videoIndex < article.getVideos().size())) {
                    contentParts.add(new DetailsWrapper(DetailsWrapper.Type.VIDEO, article, article.getVideos().get(videoIndex), videoIndex++));
                } else if ((mediaArticle.get(mediaIndex).contains("img")) && (imageIndex < article.getImages().size())) {
                    contentParts.add(new DetailsWrapper(DetailsWrapper.Type.IMAGE, article, article.getImages().get(imageIndex), imageIndex++));
                }
                mediaIndex++;
            }
        }

        return contentParts;
    }

    private List<String> findAllMedia(Article article) {
        List<String> mediaMatches = new ArrayList<>();
        String content = article.getContent();

        Pattern videoOrPicPattern = Pattern.compile("(\\[(?:vid|img)\\])");
        Matcher matcher = videoOrPicPattern.matcher(content);
        while (matcher.find()) {
            mediaMatches.add(matcher.group());
        }

        // With no markers, one placeholder per image and then per video keeps the turn-taking
        // working. A marker-free body with two images and one video becomes text, image 0, image
        // 1, video 0.
        if (mediaMatches.size() == 0) {
            for (String url : article.getImages()) {
                mediaMatches.add("[img]");
            }

            for (String url : article.getVideos()) {
                mediaMatches.add("[vid]");
            }
        }

        return mediaMatches;
    }

    private List<DetailsWrapper> createVideoItems(Article article) {
        List<DetailsWrapper> result = new ArrayList<>();

        if (article.getVideos().size() > 0) {
            for (int i = 0; i < article.getVideos().size(); i++) {
                result.add(new DetailsWrapper(DetailsWrapper.Type.VIDEO, article, article.getVideos().get(i), i));
            }
        }

        return result;
    }

    private List<DetailsWrapper> createImageItems(Article article) {
        List<DetailsWrapper> result = new ArrayList<>();

        if (article.getImages().size() > 0) {
            for (int i = 0; i < article.getImages().size(); i++) {
                result.add(new DetailsWrapper(DetailsWrapper.Type.IMAGE, article.getImages().get(i), i));
            }
        }

        return result;
    }

    private List<DetailsWrapper> createCoverageItems(Article article) {
        List<DetailsWrapper> result = new ArrayList<>();

        if ((article.getAssociates() != null) && (!article.getAssociates().isEmpty())) {
            result.add(new DetailsWrapper(DetailsWrapper.Type.SECTION_TITLE, "more_coverages"));
            for (int i = 0; i < article.getAssociates().size(); i++) {
                result.add(new DetailsWrapper(DetailsWrapper.Type.SMALL_ARTICLE, article.getAssociates().get(i)));
            }
        }

        return result;
    }

    /**
     * A spacer follows only when the list ends with a small article, which happens only when
     * coverage rows were added. items is never empty here, because createDetailItems always adds a
     * header and a footer first.
     */
    private List<DetailsWrapper> createBottomSpacerItem(List<DetailsWrapper> items) {
        List<DetailsWrapper> result = new ArrayList<>();

        if (items.get(items.size() - 1).getType().equals(DetailsWrapper.Type.SMALL_ARTICLE )) {
            result.add(new DetailsWrapper(DetailsWrapper.Type.LARGE_SPACER, ""));
        }

        return result;
    }

    public List<DetailsWrapper> createDetailItems(Article article, NewsItem newsItem) {
        List<DetailsWrapper> result = new ArrayList<>();
        result.add(new DetailsWrapper(DetailsWrapper.Type.HEADER, newsItem, article));
        result.addAll(createMixedContentMediaItems(article, newsItem));
        result.add(new DetailsWrapper(DetailsWrapper.Type.FOOTER, newsItem, article));
        result.addAll(createCoverageItems(article));
        result.addAll(createBottomSpacerItem(result));
        return result;
    }

}
