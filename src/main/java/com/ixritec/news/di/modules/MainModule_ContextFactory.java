/*
 * Dagger factory for the Context binding: it pulls the app from a provider and calls the static
 * MainModule.context, so it holds no module instance.
 */
package com.ixritec.news.di.modules;

import android.content.Context;

import com.ixritec.news.app.NewsAppInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ContextFactory implements Factory<Context> {
  private final Provider<NewsAppInterface> newsAppProvider;

  public MainModule_ContextFactory(Provider<NewsAppInterface> newsAppProvider) {
    this.newsAppProvider = newsAppProvider;
  }

  @Override
  public Context get() {
    // Each call asks the provider for the app again; a null Context raises NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        MainModule.context(newsAppProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(Provider<NewsAppInterface> newsAppProvider) {
    return new MainModule_ContextFactory(newsAppProvider);
  }

  /** Proxies {@link MainModule#context(NewsAppInterface)}. */
  public static Context proxyContext(NewsAppInterface newsApp) {
    return MainModule.context(newsApp);
  }
}
