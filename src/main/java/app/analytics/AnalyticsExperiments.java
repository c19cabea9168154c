/*
 * Keeps the analytics conditional user properties of this origin in step with a list of experiment
 * maps. replaceExperiments parses each map into an ExperimentInfo. It then clears properties whose
 * name is not among the new experiment ids, and sets a property for each experiment id not already
 * present. When the count would reach the analytics limit, it evicts from the head of a queue.
 * clearExperiments removes every property the origin currently reports. Both entry points call
 * checkAnalyticsAvailable first, so a null connector fails with ExperimentException before any
 * other work.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnalyticsExperiments {
  public final AnalyticsConnector analytics;
  public final String originName;
  // Loaded lazily on the first replacement.
  public Integer maxConditionalProperties;
  public AnalyticsExperiments(Context context, AnalyticsConnector analytics,  String originName) {
    this.analytics = analytics;

    this.originName = originName;
    maxConditionalProperties = null;
  }

  public void clearExperiments() throws ExperimentException {
    checkAnalyticsAvailable();
    clearConditionalProperties(getConditionalProperties());

  }

  public void replaceExperiments(List<Map<String, String>> replacementExperiments)
      throws ExperimentException {
    checkAnalyticsAvailable();
    // The null check comes after checkAnalyticsAvailable, so a missing connector is reported
    // before a null list.
    if (replacementExperiments == null) {
      throw new IllegalArgumentException("The replacementExperiments list is null.");
    }
    List<ExperimentInfo>
        experimentInfoList = new ArrayList<>();
    for(Map<String, String> map : replacementExperiments) {
      experimentInfoList.add(ExperimentInfo.fromMap(map));
    }

    // An empty replacement list removes every property, the same as clearExperiments.
    if (experimentInfoList.isEmpty()) {
      clearExperiments();
      return;
    }
    // Clear Conditional Properties
    Set<String> replacementExperimentIds = new HashSet<String>();
    for (ExperimentInfo experimentInfo : experimentInfoList) {
      replacementExperimentIds.add(experimentInfo.getExperimentId());
    }
    // Properties are matched by name against experiment ids. Example: replacements A and B with
    // existing B and C clear C, add A and leave B as stored, without rewriting its value.
    List<AnalyticsConnector.ConditionalUserProperty> allConditionalProperties = getConditionalProperties();

    Set<String> existingExperimentIds = new HashSet<String>();
    for (AnalyticsConnector.ConditionalUserProperty conditionalProperty : allConditionalProperties) {
      existingExperimentIds.add(conditionalProperty.name);
    }

    Collection<AnalyticsConnector.ConditionalUserProperty> propertiesToClear  = new ArrayList<>();
    for(AnalyticsConnector.ConditionalUserProperty conditionalProperty : allConditionalProperties) {
      if (!replacementExperimentIds.contains(conditionalProperty.name)) propertiesToClear.add(conditionalProperty);
    }
    clearConditionalProperties(propertiesToClear);

    // Copy over experiments
    Collection<ExperimentInfo> experimentsToAdd = new ArrayList<>();
    for(ExperimentInfo experimentInfo : experimentInfoList) {
      if(!existingExperimentIds.contains(experimentInfo.getExperimentId())) experimentsToAdd.add(experimentInfo);
    }
    // Re-read after clearing so the queue holds only the surviving properties, in the order the
    // connector returns them; new properties are appended at the tail.
    Deque<AnalyticsConnector.ConditionalUserProperty> experimentQueue = new ArrayDeque(getConditionalProperties());

    // The limit is queried once per instance, on the first non-empty replacement, and reused after
    // that.
    if(maxConditionalProperties == null) maxConditionalProperties = analytics.getMaxUserProperties(originName);
    int maxProperties = maxConditionalProperties;

    for(ExperimentInfo experiment : experimentsToAdd) {

      // Evicts from the head until there is room. Example: with limit 3, two survivors and two
      // additions, the first addition brings the count to 3, and the second clears the head first,
      // leaving 3.
      while (experimentQueue.size() >= maxProperties) {
        clearConditionalProperty(experimentQueue.pollFirst().name);
      }

      AnalyticsConnector.ConditionalUserProperty
          conditionalUserProperty = new AnalyticsConnector.ConditionalUserProperty();
      conditionalUserProperty.origin = originName;
      conditionalUserProperty.creationTimestamp = experiment.getStartTime();
      conditionalUserProperty.name = experiment.getExperimentId();
      conditionalUserProperty.value = experiment.getVariantId();
      // An empty or null trigger event name is stored as null.
      conditionalUserProperty.triggerEventName = (TextUtils.isEmpty(experiment.getTriggerEventName()) ? null : experiment.getTriggerEventName());
      conditionalUserProperty.triggerTimeout = experiment.getTriggerTimeout();
      conditionalUserProperty.timeToLive = experiment.getTimeToLive();
      analytics.setConditionalUserProperty(conditionalUserProperty);
      experimentQueue.offer(conditionalUserProperty);
    }
  }

  public final void clearConditionalProperties(Collection<AnalyticsConnector.ConditionalUserProperty> propertiesToRemove) {
    for (AnalyticsConnector.ConditionalUserProperty conditionalProperty : propertiesToRemove) {
      clearConditionalProperty(conditionalProperty.name);
    }
  }

  public final void checkAnalyticsAvailable() throws ExperimentException {
    if (analytics == null) {
      throw new ExperimentException(
          "The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
  }

  /**
   * Clears by name alone, passing null for the other two arguments.
   */
  public final void clearConditionalProperty(String propertyName) {
    analytics.clearConditionalUserProperty(propertyName, null, null);
  }

  /**
   * Reads the origin's properties fresh from the connector on each call; replaceExperiments calls
   * it twice so the second read reflects the clearing.
   */
  public final List<AnalyticsConnector.ConditionalUserProperty> getConditionalProperties() {
    return analytics.getConditionalUserProperties(originName, "");
  }
}
