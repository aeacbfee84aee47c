/*
 * Implements SourcesInteractor mostly from the locally stored source list in SourcesManager, which
 * is read eagerly when a method is called; only the reload fetches remotely.
 */
package com.ixritec.news.interactors;

import com.ixritec.entities.Section;
import com.ixritec.entities.Source;
import com.ixritec.news.managers.SourcesManager;

import io.reactivex.Observable;

import java.util.List;

public class SingleCountrySourcesInteractor implements SourcesInteractor {

    private final SourcesManager sourcesManager;

    public SingleCountrySourcesInteractor(SourcesManager sourcesManager) {
        this.sourcesManager = sourcesManager;
    }

    @Override
    public Observable<List<Source>> getStoredSources() {
        return Observable.just(sourcesManager.getLocallyStoredSources());
    }

    @Override
    public Observable<Boolean> reloadRemoteSources() {
        return sourcesManager
            .fetchRemoteSources()
            .map(sourcesResponse -> sourcesResponse != null && sourcesResponse.getSources().size() > 0);
    }

    @Override
    public Observable<Source> matchSelectedSourceWithStored(Source selectedSource) {
        return getStoredSources()
            .flatMapIterable(SingleCountrySourcesFlattener.INSTANCE)
            .filter(source -> source.getId().equals(selectedSource != null ? selectedSource.getId() : null));
    }

    @Override
    public Observable<Source> fetchDefaultSource() {
        // An empty stored list throws IndexOutOfBoundsException here, at call time, before any
        // subscriber exists.
        return Observable.just(sourcesManager.getLocallyStoredSources().get(0));
    }

    @Override
    public Observable<Source> getLocalDefaultSource() {
        // Emits the first source flagged as default, or completes empty when none is.
        return Observable
            .fromIterable(sourcesManager.getLocallyStoredSources())
            .filter(Source::isDefault)
            .firstElement()
            .toObservable();
    }

    @Override
    public Observable<Section> getSectionsAndSites(Section section) {
        return Observable.just(sourcesManager.getSectionAndSites(section.getId()));
    }
}
