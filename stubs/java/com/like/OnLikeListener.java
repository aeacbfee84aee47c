// Stand-in for LikeButton's OnLikeListener: told when a LikeButton is liked or unliked by a click.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
