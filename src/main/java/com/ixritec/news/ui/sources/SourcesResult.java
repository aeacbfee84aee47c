/*
 * Carries the source groups to list together with the my-sources map, keyed by source id, which
 * decides which source rows start selected.
 */
package com.ixritec.news.ui.sources;

import com.ixritec.entities.SourceGroup;

import java.util.List;
import java.util.Map;

class SourcesResult {
    final List<SourceGroup> sourceGroups;
    final Map<String, String> mySources;

    SourcesResult(List<SourceGroup> sourceGroups, Map<String, String> mySources) {
        this.sourceGroups = sourceGroups;
        this.mySources = mySources;
    }
}
