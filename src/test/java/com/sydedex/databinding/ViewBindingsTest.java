/*
 * Inflates every generated view binding class found beside ActivityMediaListBinding in the
 * compiled main classes, using the application context wrapped in the app theme. If a layout fails
 * to inflate or bind, the test fails and names that binding. The class count is pinned at 114, so
 * adding or removing a layout's binding means changing that number.
 */
package com.sydedex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mivalio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /**
     * Themed so layouts that read theme attributes resolve them while inflating.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** bind() throws when a view it binds is missing, so inflating a binding proves its layout. */
    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        // The bindings' folder in the main classes (the test classes have one of the same name).
        URL one = getClass().getClassLoader()
                .getResource("com/sydedex/databinding/ActivityMediaListBinding.class");
        // new File(URI) needs a file URI, so this listing works only while the classes sit in a
        // folder, not inside a jar.
        String[] classes = new File(one.toURI()).getParentFile()
                .list((dir, name) -> name.endsWith("Binding.class"));
        // Sorting fixes the order, so the same binding is reported first on every run.
        Arrays.sort(classes);
        assertEquals(114, classes.length);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String file : classes) {
            // The package name plus the file name without .class gives the class, e.g.
            // com.sydedex.databinding.ActivityMediaListBinding.
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "."
                    + file.replace(".class", ""));
            try {
                assertNotNull(binding.getSimpleName(), inflate(binding, inflater).getRoot());
            } catch (InvocationTargetException e) {
                // Reflection wraps the inflation error; rethrowing its cause keeps the real
                // failure, with the binding's name as the message.
                throw new AssertionError(binding.getSimpleName(), e.getCause());
            }
        }
    }

    /** inflate(LayoutInflater), or for a merge layout inflate(LayoutInflater, parent). */
    private ViewBinding inflate(Class<?> binding, LayoutInflater inflater) throws Exception {
        try {
            return (ViewBinding) binding.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
        } catch (NoSuchMethodException mergeLayout) {
            // A merge layout's binding has only this two-argument form, and a fresh FrameLayout
            // serves as the parent it attaches to.
            return (ViewBinding) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                    .invoke(null, inflater, new FrameLayout(context));
        }
    }
}
