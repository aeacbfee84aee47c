/*
 * Contract that both source interactors implement, so callers get stored sources, the default
 * source, remote reloads and sections as Observables whichever implementation is supplied.
 */
package com.ixritec.news.interactors;

import com.ixritec.entities.Section;
import com.ixritec.entities.Source;

import io.reactivex.Observable;

import java.util.List;

public interface SourcesInteractor {

    Observable<List<Source>> getStoredSources();

    Observable<Boolean> reloadRemoteSources();

    Observable<Source> matchSelectedSourceWithStored(Source selectedSource);

    Observable<Source> fetchDefaultSource();

    Observable<Source> getLocalDefaultSource();

    Observable<Section> getSectionsAndSites(Section section);
}
