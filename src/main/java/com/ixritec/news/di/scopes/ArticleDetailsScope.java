/*
 * Declares a member-less annotation retained at runtime for reflective lookup.
 */
package com.ixritec.news.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME) public @interface ArticleDetailsScope { }
