package com.ixritec.news.managers;

import com.ixritec.android.client.RetryWithDelay2;
import com.ixritec.android.client.api.Sources;
import com.ixritec.android.client.entities.response.SourceGroupsResponse;
import com.ixritec.android.client.entities.response.SourcesResponse;
import com.ixritec.entities.Category;
import com.ixritec.entities.Section;
import com.ixritec.entities.Source;
import com.ixritec.entities.SourceGroup;
import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.db.schema.MySources;
import com.ixritec.news.db.schema.NewsSources;
import com.ixritec.news.db.schema.SourceCategories;
import com.ixritec.news.tracking.crashes.CrashReportingInterface;
import com.ixritec.utils.storage.LocalStorageManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manager saving, retrieving or managing news sources
 */
public class SourcesManager extends ApiBaseManager {


    /**
     * Both PREF_ keys are suffixes used with SELECTED_SOURCES_PREFIX, so they are stored as
     * "selected_app_display_sources" and "selected_breaking_news_source".
     */
    public final static String PREF_APP_DISPLAY_NEWS_SOURCES = "app_display_sources";
    @SuppressWarnings("unused")
    public final static String PREF_APP_DISPLAY_NEWS_CATEGORIES = "app_display_categories";
    public final static String PREF_BREAKING_NEWS_SOURCES = "breaking_news_source";
    /**
     * Keys of the map returned by getFilteredSources; each value is a comma-joined list of source
     * ids.
     */
    public static final String KEY_EXCLUDED = "excluded";
    public static final String KEY_INCLUDED = "included";
    private static final String MY_LOCAL_SOURCES = "my_local_sources";
    private static final String SELECTED_SOURCE_IDS_MULTI_COUNTRY = "selected_source_ids_multi_country";
    private static final String SOURCE_GROUPS_CHECKSUM = "source_group_checksum";
    private static final String LOCAL_SOURCES = "local_sources";
    private static final String SELECTED_SOURCES_PREFIX = "selected_";
    private static final String SELECTED_CATEGORIES_KEY = "selected_categories";
    private static final String LOCALLY_FILTERED_DEFAULT_SOURCE = "locally_filtered_default_source";
    public final static String DEFAULT_SOURCE = "default_source";
    private final LocalStorageManager localStorageManager;
    private final Sources api;
    private final ConfigurationManager configManager;
    private final DbNewsManagerInterface db;
    private final CrashReportingInterface crashReporting;
    /**
     * Map that contains for each source ID the title
     */
    private Map<String, String> sourceTitles;
    /**
     * Rebuilt on every getLocallyStoredSources call, while sourceTitles is only added to and never
     * cleared here.
     */
    private List<Source> sources;

    public SourcesManager(LocalStorageManager localStorageManager,
                          Sources api,
                          ConfigurationManager configManager,
                          CrashReportingInterface crashReporting, DbNewsManagerInterface dbNewsManager) {
        this.localStorageManager = localStorageManager;
        this.api = api;
        this.crashReporting = crashReporting;
        sourceTitles = Collections.synchronizedMap(new HashMap<>());
        this.configManager = configManager;
        db = dbNewsManager;
    }

    /**
     * Saves the passed source as default source
     *
     * @param source
     * @throws Exception
     */
    private void saveDefaultSource(Source source) throws Exception {
        localStorageManager.put(DEFAULT_SOURCE, source);
    }

    /**
     * Helper method that adds a source to the included or excluded sources string pool
     */
    private void appendFilteredSource(Map<String, Boolean> selectedSources, String itemId, Map<String, String> filteredSources) {
        // A source with no entry in the settings counts as selected. Example: settings {"a":
        // false} with ids a, b gives included "b" and excluded "a".
        Boolean selected = isSelected(itemId, selectedSources);
        String poolKey = selected ? KEY_INCLUDED : KEY_EXCLUDED;
        String pool = filteredSources.get(poolKey);
        if (pool == null) {
            pool = itemId;
        } else {
            // No trailing comma: "a", then "a,c".
            pool += "," + itemId;
        }
        filteredSources.put(selected ? KEY_INCLUDED : KEY_EXCLUDED, pool);
    }

    /**
     * Save retrieved sources
     *
     * @param sources
     */
    private void saveLocalSources(SourcesResponse sources) throws Exception {
        // Sources are stored first, so if the put throws, the retrieval date and loaded flag are
        // not updated.
        localStorageManager.put(LOCAL_SOURCES, sources);
        configManager.saveLastSourcesRetrievalDate();
        configManager.saveSourcesLoadedConfig();
    }

    /**
     * Saves retrieved list of source groups
     *
     * @param saveNewsSources specifies if the source groups checksum should be saved
     * @param response        containing list of source groups
     */
    private void saveSourceGroupsResponse(boolean saveNewsSources, SourceGroupsResponse response) throws Exception {
        // Groups are written before the checksum, so a failed persist leaves the old checksum and
        // isSourceGroupsChecksumChanged keeps reporting a change.
        persistSourceGroups(response.getSourceGroups());
        if (saveNewsSources) {
            saveSourceGroupsChecksum(response.getChecksum());
        }
    }

    /**
     * Adds a user's source to the database
     *
     * @param source source to be added
     * @param parent parent source group, if any
     */
    public void addMySource(Source source, SourceGroup parent) {
        db.addMySource(source, parent);
    }

    /**
     * Creates a Category instance from the provided news category from db
     *
     * @param newsCategory db category
     * @return
     */
    public Category createCategoryFromNewsCategory(SourceCategories newsCategory) {
        Category category = new Category(newsCategory.getCategoryId(), newsCategory.getTitle(), newsCategory.getType());
        return category;
    }

    /**
     * Creates a Source instance from the provided newsSource from the db
     *
     * @param newsSource db news source
     * @return
     */
    public Source createSourceFromNewsSources(NewsSources newsSource) {
        Source source = new Source(newsSource.getSourceId(), newsSource.getTitle());
        for (SourceCategories cat : newsSource.getCategories()) {
            source.getCategories().add(createCategoryFromNewsCategory(cat));
        }
        return source;
    }

    /**
     * Fetches from the api and returns the default source (or guest account)
     */
    public Observable<Source> fetchDefaultSource() {
        // doOnNext sits after retryWhen, so a failing save errors the stream instead of causing a
        // retry.
        return api
                .getDefaultSource2()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay2(4, 500))
                .doOnNext(this::saveDefaultSource);
    }

    /**
     * Fetches list of sources from the remote server
     */
    public Observable<SourcesResponse> fetchRemoteSources() {
        // observeOn comes before doOnNext, so saveLocalSources runs on the main thread.
        return api
                .getSources2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay2(3, 1000))
                .doOnNext(this::saveLocalSources);
    }

    /**
     * Fetches source groups, saving the source groups checksum
     */
    public Observable<SourceGroupsResponse> fetchSourceGroups() {
        // This variant always stores the checksum.
        return fetchSourceGroups(true);
    }

    /**
     * Removes from the default source the categories that the user deselected
     *
     * @param source
     * @return
     */
    public Source filterSourceCategories(Source source) {

        // Only the default source is filtered by the user's category settings
        if (source.isDefault()) {
            HashMap<String, Boolean> selectedCat = getSelectedCategoriesSetting();

            // Iterates backwards so that removing by index does not shift items not yet visited.
            for (int i = source.getCategories().size() - 1; i >= 0; i--) {
                Boolean selected = selectedCat.get(String.valueOf(source.getCategories().get(i).getId()));
                // Only categories explicitly set to false are removed; unknown ids stay. The
                // passed source is changed in place.
                if (selected != null && !selected) {
                    source.getCategories().remove(i);
                }
            }
        }
        return source;
    }

    /**
     * Returns a news sources with retrieved Id from db
     *
     * @param sourceId
     */
    public Observable<NewsSources> findNewsSourceById(String sourceId) {
        return db.getNewsSourceById(sourceId);
    }

    /**
     * Finds a Source by the provided sourceId
     *
     * @param sourceId Id of the source to be found in the storage
     * @return
     */
    public Source findSourceById(String sourceId) {
        Source desiredSource = null;
        // Reads storage on every call.
        List<Source> sources = getLocallyStoredSources();
        for (Source source : sources) {
            // Case-insensitive match; if several sources match, the last one wins. A null id
            // returns null.
            if (sourceId != null && source.getId().equalsIgnoreCase(sourceId)) {
                desiredSource = source;
            }
        }

        return desiredSource;
    }

    /**
     * Generates a user's sources local cache, based on the database
     *
     * @return
     */
    public Observable<Boolean> generateSourcesCache() {
        return getMySourcesWithTheirCategories()
                .flatMap(this::saveMySourcesCache)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Generates a new default source using the api default source and user selected sources categories
     *
     * @return
     */
    public Observable<Boolean> generateUpdatedDefaultSource() {

        Observable<List<Source>> mySources = getMySourcesWithTheirCategories();
        Observable<Source> defaultSource = getLocalDefaultSource();

        // Emits true once both inputs are available; the filtered default source is written to
        // storage as a side effect.
        return Observable.zip(mySources, defaultSource, this::buildLocallyFilteredDefaultSource);
    }

    /**
     * Returns only those enabled sources, from what is user selected (push breaking news)
     *
     * @return the map containing the source ids as keys and a boolean flag as value, specifying if source is allowed or not
     */
    public Map<String, Boolean> getAllowedPushSources() {
        Map<String, Boolean> enabledSources = new HashMap<>();
        Map<String, Boolean> selectedSources = getSelectedSourcesSetting(PREF_BREAKING_NEWS_SOURCES);
        List<Source> allSources = getLocallyStoredSources();

        for (Source source : allSources) {
            // Only an explicit false blocks a source; sources missing from the push settings are
            // allowed.
            boolean isAllowed = !selectedSources.containsKey(source.getId()) ||
                    (selectedSources.containsKey(source.getId()) && selectedSources.get(source.getId()));
            enabledSources.put(source.getId(), isAllowed);
        }
        return enabledSources;
    }

    /**
     * Returns the categories of the stored default source, or an empty list
     *
     * @return
     */
    public List<Category> getDefaultSourceCategories() {
        Source source = getDefaultSourceFromStorage();

        if (source != null)
            return source.getCategories();

        return new ArrayList<>();
    }

    /**
     * Returns a map containing the included and excluded news sources tied to requested section
     *
     * @param section
     * @return
     */
    Map<String, String> getFilteredSources(int section) {
        Map<String, String> filteredSources = new HashMap<>();
        Map<String, Boolean> selectedSources = getSelectedSourcesSetting(SourcesManager.PREF_APP_DISPLAY_NEWS_SOURCES);
        // With no saved settings nothing is filtered and an empty map is returned.
        if (selectedSources.size() > 0) {
            List<Source> sources = getLocallyStoredSources();

            for (int i = 0; i < sources.size(); i++) {

                if (isCategoryEligibleForSourceFiltration(section, sources.get(i))) {
                    appendFilteredSource(selectedSources, sources.get(i).getId(), filteredSources);
                }
            }

        }
        // An empty map means no filtering. The included list is only returned together with a
        // non-empty excluded list.
        if (filteredSources.get(KEY_EXCLUDED) == null || filteredSources.get(KEY_EXCLUDED).trim().length() == 0) {
            filteredSources = new HashMap<>();
        }
        return filteredSources;
    }

    /**
     * Returns the default source containing its associated settings
     *
     * @return an observable of the default source stored locally
     */
    public Observable<Source> getLocalDefaultSource() {
        return Observable.fromCallable(this::getDefaultSourceFromStorage);
    }

    /**
     * Retrieves the locally stored filtered default source
     *
     * @return
     */
    public Source getLocallyFilteredDefaultSource() {
        Source source = localStorageManager.get(LOCALLY_FILTERED_DEFAULT_SOURCE, Source.class);
        // Falls back to the unfiltered default source until a filtered one has been built.
        if (source == null) {
            source = getDefaultSourceFromStorage();
        }
        return source;
    }

    /**
     * Retrieves list of sources from cache
     *
     * @return
     */
    public List<Source> getLocallyStoredSources() {
        // Reads storage on every call and refreshes sourceTitles as a side effect.
        sources = new ArrayList<>();
        SourcesResponse response = localStorageManager.get(LOCAL_SOURCES, SourcesResponse.class);
        if (response != null) {
            for (Source source : response.getSources()) {
                sources.add(source);
                sourceTitles.put(source.getId(), source.getTitle());
            }
        }

        return sources;
    }

    /**
     * Returns list of source ids formatted as comma-separated list, sorted
     *
     * @return source ids comma-separated
     */
    public String getMultiCountryIncludedSourceIds() {
        // A missing key yields "", which splits into one empty id, so the result is "". Sorting is
        // lexical: "c,a,b" becomes "a,b,c".
        List<String> sourceIds = Arrays.asList(localStorageManager.get(SELECTED_SOURCE_IDS_MULTI_COUNTRY, "").split(","));
        Collections.sort(sourceIds);
        String strIds = "";
        for (String sourceId : sourceIds) {
            if (strIds.length() > 0)
                strIds += ",";
            strIds += sourceId;
        }
        return strIds;
    }

    /**
     * Returns cached sources
     *
     * @return
     */
    public Observable<List<Source>> getMyCachedSources() {
        SourcesResponse sourcesResponse = localStorageManager.get(MY_LOCAL_SOURCES, SourcesResponse.class);
        return Observable.just(sourcesResponse != null ? sourcesResponse.getSources() : new ArrayList<>());
    }

    /**
     * Returns only those sources/source groups that have been added by the user
     *
     * @return
     */
    public Observable<List<MySources>> getMySources() {
        return db.getMySources();
    }

    /**
     * Returns the map with user's selected sources
     *
     * @return
     */
    public Observable<Map<String, String>> getMySourcesMap() {
        return getMySources().map(mySources -> {
            Map<String, String> titles = new HashMap<>();
            for (MySources mySource : mySources) {
                titles.put(mySource.getSourceId(), mySource.getTitle());
            }
            return titles;
        });
    }

    /**
     * Returns user's selected sources including their parent categories
     *
     * @return the list of user's selected sources including their associated categories
     */
    public Observable<List<Source>> getMySourcesWithTheirCategories() {
        // Ids come from the user's db entries and are then looked up as news sources; duplicate
        // ids collapse into a set.
        return getMySources().flatMap(this::findNewsSourcesForMySources)
                .map(this::convertNewsSourcesToSources);
    }

    /**
     * Returns the section sites located on the device together with the section itself
     *
     * @param catId
     * @return
     */
    public Section getSectionAndSites(int catId) {

        Section section = new Section();
        section.setId(catId);

        List<Source> locallyStoredSources = getLocallyStoredSources();

        for (Source source : locallyStoredSources) {
            for (Category category : source.getCategories()) {

                if (category.getId() == catId) {
                    section.setTitle(category.getTitle());
                    section.setType(category.getType());
                    section.getSites().add(source);
                }
            }
        }
        return section;
    }

    /**
     * Returns hash map containing news categories checked by user and available in the app
     *
     * @return the map containing the category ids as keys and a boolean flag as value, specifying if selected or not
     */
    public HashMap<String, Boolean> getSelectedCategoriesSetting() {
        // Keys are category ids as strings; values are the checked state.
        HashMap<String, Boolean> map = localStorageManager.get(SELECTED_CATEGORIES_KEY,
                new TypeToken<HashMap<String, Boolean>>() {}, new HashMap<String, Boolean>());
        return map != null ? map : new HashMap<>();
    }

    /**
     * Returns hash map containing news sources checked by user and available
     *
     * @param keyName specifies if is push notification config or regular sources config
     * @return the map containing the source ids as keys and a boolean flag as value, specifying if selected or not
     */
    public HashMap<String, Boolean> getSelectedSourcesSetting(String keyName) {
        HashMap<String, Boolean> map = localStorageManager.get(SELECTED_SOURCES_PREFIX + keyName,
                new TypeToken<HashMap<String, Boolean>>() {},
                new HashMap<String, Boolean>());
        return map != null ? map : new HashMap<>();
    }

    /**
     * Retrieves from local storage the filtered default source containing user's selected sources and categories (as filtered by settings)
     *
     * @return
     */
    public Source getSettingsFilteredDefaultSource() {
        Source defaultSource = getLocallyFilteredDefaultSource();
        List<Category> categories = new ArrayList<>();
        Map<String, Boolean> selectedCategories = getSelectedCategoriesSetting();

        for (Category category : defaultSource.getCategories()) {
            String catId = String.valueOf(category.getId());
            // Categories absent from the settings are kept.
            if (!selectedCategories.containsKey(catId) || selectedCategories.get(catId)) {
                categories.add(category);
            }
        }
        // The filtered list replaces the categories only when more than one category remains;
        // otherwise all of them are kept. The returned source is changed in place.
        if (categories.size() > 1) {
            defaultSource.getCategories().clear();
            defaultSource.getCategories().addAll(categories);
        }

        return defaultSource;
    }

    /**
     * Retrieves the Source with the provided id from the api
     *
     * @param sourceId
     * @return
     */
    public Observable<Source> getSource(String sourceId) {
        return api.getSource(sourceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay2(4, 500));
    }

    /**
     * Returns the source title searching by Id
     *
     * @param sourceId Id of the source
     * @return title for the source
     */
    public String getSourceTitle(String sourceId) {
        String title = sourceTitles.get(sourceId);

        // On a miss, titles are reloaded from the db in multi-country mode, otherwise from the
        // local sources cache.
        if (title == null || sourceTitles.size() == 0) {
            if (isMultiCountry()) {
                initNewsSourceTitles();
            } else {
                getLocallyStoredSources(); //initializes sources & titles
            }
            title = sourceTitles.get(sourceId);
        }

        // An unknown id is reported, and the id itself is returned as its title.
        if (title == null) {
            crashReporting.log("Source not found: " + sourceId);
            crashReporting.reportCaughtException(new RuntimeException("Source not found " + sourceId));
        } else {
            sourceId = title;
        }
        return sourceId;
    }

    /**
     * Initialises news sources titles map, mapping the source ID</> to source title</>
     */
    public void initNewsSourceTitles() {
        // Adds or overwrites entries; titles not returned by the db stay in the map.
        List<NewsSources> newsSources = db.getAllNewsSourceTitles();

        for (NewsSources newsSource : newsSources) {
            sourceTitles.put(newsSource.getSourceId(), newsSource.getTitle());
        }
    }

    /**
     * Asynchronously initialises news sources titles map, mapping the source ID</> to source title</>
     *
     * @return an observable that emits the titles map and completes when its initialisation is done
     */
    public Observable<Map<String, String>> initNewsSourceTitlesAsync() {
        // Loads from the db on the io scheduler and emits the shared sourceTitles map.
        return Observable.create(this::emitNewsSourceTitles)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Verifies if remote source groups checksum is different from stored one
     *
     * @param remoteChecksum the remotely fetched source groups checksum, represented as a string
     * @return true if checksum changed, false otherwise
     */
    public boolean isSourceGroupsChecksumChanged(String remoteChecksum) {
        String localChecksum = localStorageManager.getString(SOURCE_GROUPS_CHECKSUM, "");
        // The default "" applies when nothing has been saved, so any non-empty remote checksum
        // counts as changed; a null remote checksum also counts as changed.
        return !localChecksum.equals(remoteChecksum);
    }

    /**
     * Regenerates the selected sources using the database stored sources
     */
    public void regenerateSelectedSources() {
        // Errors are ignored, so the stored id string stays unchanged on failure.
        db.getMySources()
                .subscribeOn(Schedulers.io())
                .subscribe(this::persistSelectedSourceIds, err -> {
                });
    }

    /**
     * Removes a user's source from the database
     *
     * @param source source to be removed
     * @param parent parent source group, if any
     */
    public void removeMySource(Source source, SourceGroup parent) {
        db.removeMySource(source, parent);
    }

    /**
     * Retrieves the last selected source from config
     */
    public Source retrieveLastSelectedSource(Source sourceToBeChanged) {
        return configManager.getLastSelectedSource(sourceToBeChanged);
    }

    /**
     * Save the given map representing selected categories to shared preferences
     *
     * @param selectedSources
     */
    public void saveCategorySettings(Map<String, Boolean> selectedSources) {
        localStorageManager.put(SELECTED_CATEGORIES_KEY, selectedSources);
    }

    /**
     * Saves the selected source, storing it as the last selected source in config
     *
     * @param source
     */
    public void saveLastSelectedSource(Source source) {
        configManager.setLastSource(source);
    }

    /**
     * Stores the retrieved checksum, if present
     *
     * @param checksum
     */
    public void saveSourceGroupsChecksum(String checksum) {
        // A null checksum keeps the previously stored one.
        if (checksum != null)
            localStorageManager.put(SOURCE_GROUPS_CHECKSUM, checksum);
    }

    /**
     * Save the given map representing selected sources to shared preferences
     *
     * @param keyName         specifies the key name (regular app config or push-config)
     * @param selectedSources
     */
    public void saveSourceSettings(String keyName, HashMap<String, Boolean> selectedSources) {
        localStorageManager.put(SELECTED_SOURCES_PREFIX + keyName, selectedSources);
    }

    /**
     * Fetches list of source groups from api
     *
     * @param saveNewsSources specifies if the source groups checksum should be saved
     */
    public Observable<SourceGroupsResponse> fetchSourceGroups(boolean saveNewsSources) {
        Map<String, String> params = new HashMap<>();
        // persistSourceGroups walks getSourceGroups() recursively, so the nested shape of the
        // response is what gets stored.
        params.put("nested", "true");
        return api.getSourceGroups2(params)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> saveSourceGroupsResponse(saveNewsSources, response));
    }

    /**
     * Recursively stores retrieved source groups into db with their associated categories
     *
     * @param sourceGroups list of source groups to be stored. Note that the list of nested sources
     *                     will also be stored at the same time
     * @param parent       parent source group, if any
     */
    private void persistSourceGroups(List<SourceGroup> sourceGroups, SourceGroup parent) {
        for (SourceGroup group : sourceGroups) {
            // A group is saved before its sources and child groups, since they are saved with it
            // as parent.
            db.saveSourceGroup(group, parent);
            db.saveNewsSources(group.getSources(), group);
            persistSourceGroups(group.getSourceGroups(), group);
        }
    }

    /**
     * Clears the current source groups from db and stores the provided ones
     *
     * @param sourceGroups list of source groups to be stored
     */
    private void persistSourceGroups(List<SourceGroup> sourceGroups) {

        // Existing groups are replaced wholesale, not merged.
        db.clearCurrentSourceGroups();

        persistSourceGroups(sourceGroups, null);
    }

    /**
     * Stores the selected source ids as string where sources are separated by ','
     *
     * @param mySources list of user's selected sources
     */
    private void persistSelectedSourceIds(List<MySources> mySources) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (MySources source : mySources) {
            if (builder.length() > 0)
                builder.append(",");
            builder.append(source.getSourceId());
        }
        // Example: ids a, b are stored as "a,b"; an empty list stores "".
        localStorageManager.put(SELECTED_SOURCE_IDS_MULTI_COUNTRY, builder.toString());
    }

    /**
     * Helper method that builds and saves into shared prefs the filtered default source. Resulting filtered
     * default source will contain only those categories that are both in the api default source and user's selected
     * sources, plus category 99 if the default source has it
     *
     * @param mySources
     * @param defaultSource
     * @return
     */
    private Boolean buildLocallyFilteredDefaultSource(List<Source> mySources, Source defaultSource) throws Exception {

        Source localSource = new Source(defaultSource.getId(), defaultSource.getTitle());
        localSource.setDefault(true);
        Set<Integer> catIds = new HashSet<>();
        for (Source source : mySources) {
            for (Category category : source.getCategories()) {
                catIds.add(category.getId());
            }
        }

        for (Category category : defaultSource.getCategories()) {
            // Category 99 from the default source is kept even if none of the user's sources has
            // it.
            if (catIds.contains(category.getId()) || category.getId() == 99) {
                localSource.getCategories().add(category);
            }
        }
        localStorageManager.put(LOCALLY_FILTERED_DEFAULT_SOURCE, localSource);
        return true;
    }

    /**
     * Helper method that stores the user's sources in cache
     *
     * @param source list of user's sources
     * @return observable that emits true after success, and completes
     */
    private Observable<Boolean> saveMySourcesCache(List<Source> source) throws Exception {
        SourcesResponse sourcesResponse = new SourcesResponse();
        sourcesResponse.getSources().addAll(source);
        localStorageManager.put(MY_LOCAL_SOURCES, sourcesResponse);
        return Observable.just(true);
    }

    /**
     * Helper method that retrieves from local storage the stored default source
     */
    private Source getDefaultSourceFromStorage() {
        return localStorageManager.get(DEFAULT_SOURCE, Source.class);
    }

    /**
     * Helper method that verifies if a source takes part in source filtration for the given category
     *
     * @param catId      inquired category id
     * @param selfSource source to be checked
     * @return true if the category id is 0 or 99 or is found in the source's list of categories, false otherwise
     */
    private boolean isCategoryEligibleForSourceFiltration(int catId,
                                                          Source selfSource) {
        // Sections 0 and 99 match every source without checking its categories.
        boolean found = (catId == 0 || catId == 99);
        if (!found) {
            for (int i = 0; i < selfSource.getCategories().size(); i++) {
                found |= (selfSource.getCategories().get(i).getId() == catId);
            }
        }
        return found;
    }

    /**
     * Verifies if given source is selected (as given by user settings, or by default) or not
     *
     * @param sourceId
     * @param selectedSources
     * @return
     */
    private boolean isSelected(String sourceId, Map<String, Boolean> selectedSources) {
        // A missing entry means selected.
        return selectedSources.get(sourceId) != null ? selectedSources.get(sourceId) : true;
    }

    /**
     * Finds the news sources with the ids of the provided user's sources
     *
     * @param mySources
     */
    private Observable<List<NewsSources>> findNewsSourcesForMySources(List<MySources> mySources) throws Exception {
        Set<String> ids = new HashSet<>();
        for (MySources source : mySources) {
            ids.add(source.getSourceId());
        }
        return findNewsSourceByIds(ids);
    }

    /**
     * Emits source title data
     *
     * @param emitter
     */
    private void emitNewsSourceTitles(ObservableEmitter<Map<String, String>> emitter) throws Exception {
        try {
            initNewsSourceTitles();
            // Emits the shared map instance itself, so later changes to sourceTitles are visible
            // to holders of it.
            emitter.onNext(sourceTitles);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Helper method that finds each of the category in the news source and transforms into the POJO object
     *
     * @param newsSources
     * @return
     */
    private List<Source> convertNewsSourcesToSources(List<NewsSources> newsSources) throws Exception {
        List<Source> mySources = new ArrayList<>();

        for (NewsSources newsSource : newsSources) {
            mySources.add(createSourceFromNewsSources(newsSource));
        }
        return mySources;
    }

    /**
     * Returns a news sources with the provided Ids
     *
     * @param sourceIds Source Ids
     */
    private Observable<List<NewsSources>> findNewsSourceByIds(Collection<String> sourceIds) {
        return db.getNewsSourcesByIds(sourceIds);
    }
}
