/*
 * Looks up SearchActivity's six annotated views by id and writes them into its fields, then nulls
 * them all again when unbind is called. The activity keeps the returned Unbinder and calls it from
 * onDestroy.
 */
package com.ixritec.news.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixritec.news.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The one-argument form searches the window's decor view, so it only works after
        // setContentView, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // The required lookups fail with an error that names the field if the id is missing from
        // the layout or the view has the wrong type.
        target.searchResults = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'searchResults'", RecyclerView.class);
        target.searchFilterHeader = Utils.findRequiredView(source, R.id.search_filter_header, "field 'searchFilterHeader'");
        target.searchFilterContent = Utils.findRequiredView(source, R.id.search_filter_content, "field 'searchFilterContent'");
        target.showSearchFilters = Utils.findRequiredViewAsType(source, R.id.show_search_filters, "field 'showSearchFilters'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Unbinding can happen only once: the target is cleared here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the destroyed activity no longer holds its view tree.
        target.searchResults = null;
        target.searchFilterHeader = null;
        target.searchFilterContent = null;
        target.showSearchFilters = null;
        target.searchView = null;
        target.toolbar = null;
    }
}
