package com.ixritec.news.interactors;

import com.ixritec.entities.Category;
import com.ixritec.entities.Section;
import com.ixritec.entities.Source;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class SectionSitesCombiner implements BiFunction<List<Source>, Source, Section> {
    public final Section section;

    SectionSitesCombiner(Section section) {
        this.section = section;
    }

    /**
     * Mutates and returns the section given to the constructor. Its sites are rebuilt from scratch
     * on every call.
     */
    public final Section apply(List<Source> sources, Source source) {
        Section s = section;
        s.getSites().clear();
        // The first site is always the default source. It takes the section title as it was before
        // the updates below.
        s.getSites().add(new Source(source.getId(), s.getTitle()));
        for (Source result : sources) {
            for(Category category : result.getCategories()) {
                // A source whose categories match the section more than once is added once per
                // match.
                if (category.getId() == s.getId()) {
                    s.setTitle(category.getTitle());
                    s.setType(category.getType());
                    s.getSites().add(result);
                }
            }
        }
        return s;
    }
}
