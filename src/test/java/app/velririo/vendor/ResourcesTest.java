/*
 * Robolectric tests check that the generated resource ids match their names and that key resources
 * load with the expected values. One test reads the application info for label, icon and theme.
 * The other walks every nested class of R by reflection, then spot-checks a string, an integer, a
 * color, a drawable, a raw file and a theme attribute.
 */
package app.velririo.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void hostStartsAppWithLabelIconAndTheme() {
    ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals("Vendor", info.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()));
  }

  @Test
  public void everyIdResolvesAndLoads() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static, so they are read with a null receiver.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Resource entry names may contain dots, which become underscores in R field names, so the
        // dots are replaced before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    try (InputStream keep = res.openRawResource(R.raw.keep)) {
      assertEquals('<', keep.read());
    }
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.AppTheme, true);
    TypedValue value = new TypedValue();
    // Passing true follows references, so data holds the final color, which must equal the
    // colorPrimary value checked above.
    theme.resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(0xff023c69, value.data);
  }
}
