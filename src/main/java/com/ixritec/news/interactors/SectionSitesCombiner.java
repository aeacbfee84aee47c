/*
 * Builds a Section's site list by mutating the Section it was given. The default source goes
 * first, followed by each source that has a category whose id equals the section id.
 */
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

    public final Section apply(List<Source> sources, Source defaultSource) {
        // The default entry takes the section's current title before any matching category
        // overwrites it; e.g. section 3 with A (category 3) and B (category 5) yields [default,
        // A].
        section.getSites().clear();
        section.getSites().add(new Source(defaultSource.getId(), section.getTitle()));
        for (Source result : sources) {
            for(Category category : result.getCategories()) {
                if (category.getId() == section.getId()) {
                    section.setTitle(category.getTitle());
                    section.setType(category.getType());
                    section.getSites().add(result);
                }
            }
        }
        return section;
    }
}
