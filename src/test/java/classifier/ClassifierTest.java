/*
 * Checks that ClassifierFloat refuses a model file it cannot decrypt. The labels text file is
 * passed in the model's place, and the constructor must throw InvalidObjectException with the
 * message "Invalid decryption file".
 */
package classifier;

import static org.junit.Assert.*;

import android.app.Application;
import java.io.InvalidObjectException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tflite.ModelType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassifierTest {

    @Test
    public void anUndecryptableModelFileFailsConstruction() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            new ClassifierFloat(app, ModelType.FLOAT, "nsfwLabels.txt", "nsfwLabels.txt");
            // fail() throws AssertionError, which is an Error, so the catch of Exception below
            // does not swallow it and the test fails when construction succeeds.
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof InvalidObjectException);
            assertEquals("Invalid decryption file", e.getMessage());
        }
    }
}
