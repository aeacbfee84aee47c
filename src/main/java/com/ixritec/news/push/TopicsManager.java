/*
 * Keeps the device's Firebase topic subscriptions in line with the user's sources.
 * generateExpectedTopics builds one topic per source, plus, for each source without a real country
 * code, one topic per country code found among the other sources. updateAllTopics reads the stored
 * topic rows on the io scheduler and compares them with the expected set. It then saves and
 * subscribes the new topics and deletes and unsubscribes the stale ones. updateTopicsRegistration
 * only subscribes to the expected topics.
 */
package com.ixritec.news.push;

import android.util.Log;

import com.ixritec.news.db.DbNewsManagerInterface;
import com.ixritec.news.db.schema.MySources;
import com.ixritec.news.db.schema.PushTopics;
import com.ixritec.news.tracking.TrackingManager;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TopicsManager {

  private static final String BREAKING_NEW_PREFIX = "breaking.";

  private final DbNewsManagerInterface db;
  private final FirebaseMessaging fcm;
  private final TrackingManager tracking;

  public TopicsManager(DbNewsManagerInterface db, TrackingManager tracking, FirebaseMessaging firebaseMessaging) {
    this.db = db;
    this.tracking = tracking;
    this.fcm = firebaseMessaging;
  }

  /**
   * Wraps the delta in an Observable so updateAllTopics can chain it with flatMap.
   */
  private ObservableSource<PushTopicsDelta> computeTopicsDelta(List<MySources> sources, List<PushTopics> existingTopics) throws Exception {
    Set<PushTopics> expectedTopics = generateExpectedTopics(sources);
    PushTopicsDelta delta = findTopicsDifference(expectedTopics, existingTopics);
    return Observable.just(delta);
  }

  /**
   * Builds the cross product of sources without a country and the known country codes. For
   * example, 2 such sources and the codes {sa, ae} give 4 topics with ".sa" or ".ae" suffixes,
   * while an empty code set gives none.
   */
  private Set<PushTopics> createCombinedSourceTopics(List<MySources> sourcesWithoutCountry, Set<String> countryCodes) {
    Set<PushTopics> expectedCountrySourceTopics = new HashSet<>();
    for (MySources source : sourcesWithoutCountry) {
      for (String countryCode : countryCodes) {
        expectedCountrySourceTopics.add(createPushTopicFromSource(source, "." + countryCode));
      }
    }
    return expectedCountrySourceTopics;
  }

  private PushTopics createPushTopicFromSource(MySources source) {
    return createPushTopicFromSource(source, "");
  }

  /**
   * Matching uses PushTopics.equals. Each match is removed from expectedTopics, so whatever is
   * left in the set afterwards is what must be added. For example, existing {A, B} and expected
   * {B, C} remove A and add C. The caller's set is changed in the process.
   */
  private PushTopicsDelta findTopicsDifference(Set<PushTopics> expectedTopics, List<PushTopics> existingTopics) {
    boolean shouldBeRemoved;
    PushTopicsDelta delta = new PushTopicsDelta();
    for (PushTopics existingTopic : existingTopics) {
      shouldBeRemoved = true;
      for (PushTopics expectedTopic : expectedTopics) {
        if (existingTopic.equals(expectedTopic)) { // topic is present in both
          // The break right after this removal is required, because continuing to iterate a
          // HashSet after removing from it throws ConcurrentModificationException.
          expectedTopics.remove(expectedTopic);
          shouldBeRemoved = false;
          break;
        }
      }
      if (shouldBeRemoved) {
        delta.toBeRemoved.add(existingTopic);
      }
    }
    delta.toBeAdded.addAll(expectedTopics);
    return delta;
  }

  /**
   * Generates the complete set of topics the current user should be registered for.
   * Note that sources can have an empty country code
   */
  private Set<PushTopics> generateExpectedTopics(List<MySources> mySources) {
    Set<String> countryCodes = new HashSet<>();
    List<MySources> sourcesWithoutCountry = new ArrayList<>();
    Set<PushTopics> expectedTopics = new HashSet<>();
    // create all topics for each source alone
    for (MySources mySource : mySources) {
      expectedTopics.add(createPushTopicFromSource(mySource));
      // Country codes are collected untrimmed, exactly as the sources store them.
      if (hasRealCountryCode(mySource)) {
        countryCodes.add(mySource.getCountryCode());
      } else {
        sourcesWithoutCountry.add(mySource);
      }
    }
    // now create combinations of sources which have no country code
    expectedTopics.addAll(createCombinedSourceTopics(sourcesWithoutCountry, countryCodes));
    return expectedTopics;
  }

  /**
   * A real code is non-null, not blank after trimming, and not "XX" or "ZZ" in any letter case.
   */
  private boolean hasRealCountryCode(MySources mySource) {
    return mySource.getCountryCode() != null
        && mySource.getCountryCode().trim().length() != 0
        && !mySource.getCountryCode().equalsIgnoreCase("XX")
        && !mySource.getCountryCode().equalsIgnoreCase("ZZ");
  }

  /**
   * Additions run before removals, and each row is saved or deleted before its subscribe or
   * unsubscribe call. Those calls are not awaited here. Any exception is rethrown as a
   * RuntimeException so the Observable chain reports it.
   */
  private ObservableSource<Boolean> processTopics(PushTopicsDelta result) {
    try {
      for (PushTopics pushTopics : result.toBeAdded) {
        pushTopics.save();
        Log.d("TOPICS", "Adding user to topic: " + pushTopics.getTopic());
        fcm.subscribeToTopic(pushTopics.getTopic());
      }
      for (PushTopics pushTopics : result.toBeRemoved) {
        pushTopics.delete();
        Log.d("TOPICS", "Removing user from topic: " + pushTopics.getTopic());
        fcm.unsubscribeFromTopic(pushTopics.getTopic());
      }
      return Observable.just(Boolean.TRUE);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Observable<Boolean> updateAllTopics(List<MySources> mySources) {
    // subscribeOn makes the database read, the delta computation and the topic processing all run
    // on the io scheduler.
    return db.getPushTopicsForSources().subscribeOn(Schedulers.io()).flatMap(existingTopics -> computeTopicsDelta(mySources, existingTopics))
      .flatMap((result) -> processTopics(result));
  }

  /**
   * Calls fcm.subscribeToTopic for every expected topic. It neither touches stored rows nor handles stale topics.
   */
  public void updateTopicsRegistration(List<MySources> mySources) {
    Set<PushTopics> expectedTopics = generateExpectedTopics(mySources);
    for (PushTopics pushTopics : expectedTopics) {
      fcm.subscribeToTopic(pushTopics.getTopic());
    }
  }


  private PushTopics createPushTopicFromSource(MySources source, String suffixTag) {
    PushTopics topic = new PushTopics();
    // Example: source id 42 with suffix ".sa" gives "saudi.mobile.breaking.42.sa", and with no
    // suffix "saudi.mobile.breaking.42". The stored country code is always the source's own code,
    // not the suffix.
    topic.setTopic("saudi.mobile." + BREAKING_NEW_PREFIX + source.getSourceId() + suffixTag);
    topic.setSourceId(source.getSourceId());
    topic.setCountryCode(source.getCountryCode());
    topic.setEnabled(true);
    topic.setType("breaking_news");
    return topic;
  }


  /**
   * Result holder filled by findTopicsDifference and consumed by processTopics.
   */
  private static class PushTopicsDelta {
    final List<PushTopics> toBeRemoved;
    final List<PushTopics> toBeAdded;

    private PushTopicsDelta() {
      toBeRemoved = new ArrayList<>();
      toBeAdded = new ArrayList<>();
    }
  }
}
