/*
 * Robolectric test that inflates every view-binding class in app.ui.binding against the app theme.
 * It collects all failures before asserting, so a single run names every broken layout. The class
 * names come from listing the source folder, so the test must run with the module folder as its
 * working folder.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class inflates the layout it names and finds each view it binds, with its type. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // The theme wrapper lets layouts that use AppTheme attributes resolve them during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : bindingClasses()) {
            Class<?> type = Class.forName("app.ui.binding." + name);
            // Files in the folder that are not ViewBinding classes are skipped and are not counted
            // as checked.
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                // The static inflate method is called reflectively with attachToParent false, so
                // the FrameLayout only supplies layout params. Inflation errors arrive wrapped in
                // InvocationTargetException and are recorded by their cause.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                assertTrue(name, binding.getRoot() != null);
                checked++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Requiring more than 100 checked bindings keeps the test from passing when the folder
        // listing finds few or no classes.
        assertTrue(checked > 100);
    }

    private static List<String> bindingClasses() {
        List<String> names = new ArrayList<>();
        File dir = new File("src/main/java/app/ui/binding");
        for (String file : dir.list()) {
            if (file.endsWith(".java")) {
                // Removes ".java" (five characters) to get the class name.
                names.add(file.substring(0, file.length() - 5));
            }
        }
        return names;
    }
}
