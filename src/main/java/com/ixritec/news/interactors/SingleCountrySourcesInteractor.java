package com.ixritec.news.interactors;

import com.ixritec.entities.Section;
import com.ixritec.entities.Source;
import com.ixritec.news.managers.SourcesManager;

import g.a.n_2;

import java.util.List;

/**
 * Single-country variant: every source comes from one locally stored list.
 */
public class SingleCountrySourcesInteractor implements SourcesInteractor {

    private final SourcesManager sourcesManager;

    public SingleCountrySourcesInteractor(SourcesManager sourcesManager) {
        this.sourcesManager = sourcesManager;
    }

    @Override
    public n_2<List<Source>> getStoredSources() {
        return n_2.just(sourcesManager.getLocallyStoredSources());
    }

    @Override
    public n_2<Boolean> reloadRemoteSources() {
        // True only when a non-null response carries at least one source.
        return sourcesManager
            .fetchRemoteSources()
            .map(sourcesResponse -> sourcesResponse != null && sourcesResponse.getSources().size() > 0);
    }

    @Override
    public n_2<Source> matchSelectedSourceWithStored(Source selectedSource) {
        return getStoredSources()
            .flatMapIterable(SingleCountrySourcesFlattener.INSTANCE)
            .filter(source -> source.getId().equals(selectedSource != null ? selectedSource.getId() : null));
    }

    @Override
    public n_2<Source> fetchDefaultSource() {
        // Uses the first stored source. An empty stored list throws IndexOutOfBoundsException
        // here.
        return n_2.just(sourcesManager.getLocallyStoredSources().get(0));
    }

    @Override
    public n_2<Source> getLocalDefaultSource() {
        // Only the first source flagged as default is taken.
        return n_2
            .fromIterable(sourcesManager.getLocallyStoredSources())
            .filter(Source::isDefault)
            .firstElement()
            .e();
    }

    @Override
    public n_2<Section> getSectionsAndSites(Section section) {
        return n_2.just(sourcesManager.getSectionAndSites(section.getId()));
    }
}
