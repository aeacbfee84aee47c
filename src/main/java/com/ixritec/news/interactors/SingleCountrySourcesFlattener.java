package com.ixritec.news.interactors;

import com.ixritec.entities.Source;

import g.a.c0.n_2;

import java.util.List;

/**
 * Stateless, so a single shared instance serves every stream.
 */
public final class SingleCountrySourcesFlattener implements n_2<List<Source>, Iterable<? extends Source>> {

    public static final SingleCountrySourcesFlattener INSTANCE = new SingleCountrySourcesFlattener();

    private SingleCountrySourcesFlattener() {
    }

    @Override
    public final Iterable<Source> apply(List<Source> it) {
        return it;
    }

}
