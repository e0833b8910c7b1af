/*
 * Checks packaged resources and the manifest under Robolectric. One test walks the generated
 * resource classes of the app and three libraries by reflection. It checks that every id maps back
 * to its own type and name, that strings are non-empty and that drawables load. It then applies
 * two styles to compare their translucency. The other test reads the label, icon, banner and theme
 * from the application info.
 */
package com.talnovo.tharsisracing;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyHandleResolvesToItsResource() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class,
                com.zenbevio.udp.sdk.R.class, com.zenbevio.udp.sdk.common.R.class}) {
            // getClasses yields the nested per-type classes such as string or drawable, whose
            // simple names match the type segment of resource names.
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // Resource ids are static int fields, so the reflective read takes a null
                    // receiver.
                    int id = field.getInt(null);
                    String name = type.getSimpleName() + "/" + field.getName();
                    // getResourceName returns package:type/entry, and an entry may contain dots
                    // where the field name has underscores, so UnityThemeSelector.Translucent is
                    // compared as UnityThemeSelector_Translucent.
                    assertTrue(name, res.getResourceName(id).replace('.', '_').endsWith(":" + name));
                    if (type.getSimpleName().equals("string")) {
                        assertFalse(name, res.getString(id).isEmpty());
                    } else if (type.getSimpleName().equals("drawable")) {
                        assertNotNull(name, res.getDrawable(id, null));
                    }
                }
            }
        }
        assertTrue(translucent(R.style.UnityThemeSelector_Translucent));
        assertFalse(translucent(R.style.UnityThemeSelector));
    }

    /**
     * A fresh theme keeps the two calls from sharing applied styles, and getBoolean reports false
     * when the style leaves windowIsTranslucent unset.
     */
    private boolean translucent(int style) {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(style, true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        return a.getBoolean(0, false);
    }

    @Test
    public void manifestGivesTheAppItsIdentity() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("Tharsis Racing", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }
}
