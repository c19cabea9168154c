/*
 * Runs AnalyticsExperiments against an in-memory connector, then reads the shared list's names in
 * order, so each assertion shows which properties were cleared, which kept and where new ones were
 * added.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsExperimentsTest {
  /** Lists properties in the order they were set, as measurement does; two per origin at most. */
  final List<ConditionalUserProperty> set = new ArrayList<>();
  /**
   * Reports a limit of 2, clears by name whatever the origin, and returns a filtered copy while
   * ignoring the prefix, so clearing during a loop over the result is harmless.
   */
  final AnalyticsConnector connector = new AnalyticsConnector() {
    public int getMaxUserProperties(String origin) { return 2; }
    public void setConditionalUserProperty(ConditionalUserProperty p) { set.add(p); }
    public void clearConditionalUserProperty(String name, String e, Bundle b) { set.removeIf(p -> p.name.equals(name)); }
    public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String prefix) {
      List<ConditionalUserProperty> found = new ArrayList<>(set);
      found.removeIf(p -> !p.origin.equals(origin));
      return found;
    }
  };

  /**
   * Adds one property per argument, origin other for Z and frc otherwise, then lists every name;
   * called empty it only reads.
   */
  private List<String> names(String... added) {
    for (String name : added) {
      ConditionalUserProperty p = new ConditionalUserProperty();
      p.origin = name.equals("Z") ? "other" : "frc";
      p.name = name;
      set.add(p);
    }
    List<String> names = new ArrayList<>();
    for (ConditionalUserProperty p : set) names.add(p.name);
    return names;
  }

  /**
   * Map.of is immutable, so it is copied into a HashMap callers may change; a null trigger leaves
   * triggerEvent out.
   */
  private static Map<String, String> experiment(String id, String trigger) {
    Map<String, String> map = new HashMap<>(Map.of("experimentId", id, "variantId", "v" + id,
        "experimentStartTime", "2020-01-02T03:04:05", "triggerTimeoutMillis", "1000", "timeToLiveMillis", "2000"));
    if (trigger != null) map.put("triggerEvent", trigger);
    return map;
  }

  @Test
  public void replaceClearsDroppedIdsKeepsPresentOnesAndEvictsTheOldestAtTheLimit() throws Exception {
    // Trace: Z has another origin and stays; A is not in the new list and is cleared; B stays, so
    // frc holds one. C joins B to reach the limit of 2, so D evicts the oldest, B.
    names("Z", "A", "B");
    new AnalyticsExperiments(null, connector, "frc")
        .replaceExperiments(Arrays.asList(experiment("B", null), experiment("C", ""), experiment("D", "buy")));

    assertEquals(Arrays.asList("Z", "C", "D"), names());
    ConditionalUserProperty d = set.get(2);
    assertEquals(Arrays.asList("frc", "vD", "buy", 1000L, 2000L),
        Arrays.asList(d.origin, d.value, d.triggerEventName, d.triggerTimeout, d.timeToLive));
    // C's empty trigger string ends up as no trigger event name.
    assertNull(set.get(1).triggerEventName);
  }

  @Test
  public void anExperimentWithoutAVariantChangesNothing() {
    names("A");
    Map<String, String> noVariant = experiment("C", null);
    noVariant.remove("variantId");
    // The missing variant is rejected before anything changes: A survives though absent from the
    // list, and B is not added.
    assertThrows(ExperimentException.class, () -> new AnalyticsExperiments(null, connector, "frc")
        .replaceExperiments(Arrays.asList(experiment("B", null), noVariant)));
    assertEquals(Arrays.asList("A"), names());
  }
}
