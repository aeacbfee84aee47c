package com.ixritec.news.interactors;

import com.ixritec.entities.Section;
import com.ixritec.entities.Source;

import g.a.n_2;

import java.util.List;

/**
 * Source operations shared by the single-country and multi-country implementations.
 */
public interface SourcesInteractor {

    n_2<List<Source>> getStoredSources();

    n_2<Boolean> reloadRemoteSources();

    n_2<Source> matchSelectedSourceWithStored(Source selectedSource);

    n_2<Source> fetchDefaultSource();

    n_2<Source> getLocalDefaultSource();

    n_2<Section> getSectionsAndSites(Section section);
}
