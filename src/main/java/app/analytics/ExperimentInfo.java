/*
 * Turns a string map that describes one experiment into an immutable value. fromMap first collects
 * every absent required key, so a single error names all of them. It then parses the start time
 * and the two durations. A parse failure is rethrown as ExperimentException with a message naming
 * the step that failed. The getters only return the stored fields.
 */
package app.analytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One experiment as the A/B testing backend describes it in a map of strings. */
public class ExperimentInfo {
  /**
   * triggerEvent is not listed, so a map without it still passes the presence check.
   */
  private static final String[] REQUIRED_KEYS = {
    "experimentId", "experimentStartTime", "timeToLiveMillis", "triggerTimeoutMillis", "variantId"
  };

  private final String experimentId;
  private final String variantId;
  private final String triggerEventName;
  private final long startTime;
  private final long triggerTimeout;
  private final long timeToLive;

  private ExperimentInfo(String experimentId, String variantId, String triggerEventName,
      long startTime, long triggerTimeout, long timeToLive) {
    this.experimentId = experimentId;
    this.variantId = variantId;
    this.triggerEventName = triggerEventName;
    this.startTime = startTime;
    this.triggerTimeout = triggerTimeout;
    this.timeToLive = timeToLive;
  }

  /** The start time is "yyyy-MM-dd'T'HH:mm:ss"; a missing trigger event is read as "". */
  public static ExperimentInfo fromMap(Map<String, String> map) throws ExperimentException {
    List<String> missing = new ArrayList<>();
    // Checks only that each key is present; the values are checked later, when they are parsed.
    for (String key : REQUIRED_KEYS) {
      if (!map.containsKey(key)) missing.add(key);
    }
    if (!missing.isEmpty()) {
      throw new ExperimentException("The following keys are missing from the experiment info map: " + missing);
    }
    try {
      // No time zone is set on the formatter, so the text is read in the JVM's default zone and
      // turned into epoch milliseconds. parse(String) ignores any text after the matched pattern.
      long startTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
          .parse(map.get("experimentStartTime")).getTime();
      // A triggerEvent key that is present but mapped to null still yields null here, not "".
      String trigger = map.containsKey("triggerEvent") ? map.get("triggerEvent") : "";
      // The last two arguments must stay in the constructor's order: trigger timeout, then time to
      // live. Long.parseLong rejects decimals, so a value such as "1500.0" throws
      // NumberFormatException.
      return new ExperimentInfo(map.get("experimentId"), map.get("variantId"), trigger, startTime,
          Long.parseLong(map.get("triggerTimeoutMillis")), Long.parseLong(map.get("timeToLiveMillis")));
    } catch (ParseException e) {
      throw new ExperimentException("Could not process experiment: parsing experiment start time failed.");
    } catch (NumberFormatException e) {
      throw new ExperimentException("Could not process experiment: one of the durations could not be converted into a long.");
    }
  }

  public String getExperimentId() {
    return experimentId;
  }

  public String getVariantId() {
    return variantId;
  }

  public String getTriggerEventName() {
    return triggerEventName;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getTriggerTimeout() {
    return triggerTimeout;
  }

  public long getTimeToLive() {
    return timeToLive;
  }
}
