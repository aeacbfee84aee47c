/*
 * Identity mapping that hands a List of Source back as its Iterable, so flatMapIterable emits each
 * Source on its own; one shared instance is used.
 */
package com.ixritec.news.interactors;

import com.ixritec.entities.Source;

import io.reactivex.functions.Function;

import java.util.List;

public final class SingleCountrySourcesFlattener implements Function<List<Source>, Iterable<? extends Source>> {

    public static final SingleCountrySourcesFlattener INSTANCE = new SingleCountrySourcesFlattener();

    private SingleCountrySourcesFlattener() {
    }

    @Override
    public final Iterable<Source> apply(List<Source> it) {
        return it;
    }

}
