/*
 * Identity function that lets flatMapIterable turn an emitted list of MySources into one emission
 * per element.
 */
package com.ixritec.news.interactors;

import com.ixritec.news.db.schema.MySources;

import io.reactivex.functions.Function;

import java.util.List;

public final class MultiCountrySourcesFlattener implements Function<List<MySources>, Iterable<? extends MySources>> {

    /**
     * Holds no state, so a single shared instance suffices for every stream.
     */
    public static final MultiCountrySourcesFlattener INSTANCE = new MultiCountrySourcesFlattener();

    private MultiCountrySourcesFlattener() {
    }

    @Override
    public final Iterable<MySources> apply(List<MySources> it) {
        return it;
    }

}
