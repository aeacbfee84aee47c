package com.ixritec.news.interactors;

import com.ixritec.news.db.schema.MySources;

import g.a.c0.n_2;

import java.util.List;

/**
 * Stateless, so a single shared instance serves every stream.
 */
public final class MultiCountrySourcesFlattener implements n_2<List<MySources>, Iterable<? extends MySources>> {

    public static final MultiCountrySourcesFlattener INSTANCE = new MultiCountrySourcesFlattener();

    private MultiCountrySourcesFlattener() {
    }

    @Override
    public final Iterable<MySources> apply(List<MySources> it) {
        return it;
    }

}
