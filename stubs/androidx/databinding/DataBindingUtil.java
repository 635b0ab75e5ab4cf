/*
 * Stand-in for androidx.databinding.DataBindingUtil of the Data Binding runtime
 * (databinding-runtime, which no registry here serves). Sets an activity's layout and returns its
 * binding: the class that the layout's name gives, as the data-binding build names it
 * (activity_main -> <R package>.databinding.ActivityMainBinding), built on the layout's root view.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);

        StringBuilder name = new StringBuilder();
        for (String part : activity.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        String className = activity.getResources().getResourcePackageName(layoutId) + ".databinding." + name + "Binding";
        try {
            return (T) Class.forName(className).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            // Throws here when no class matches; the library's setContentView returns null for a
            // layout without a binding.
            throw new IllegalStateException("No binding class " + className, e);
        }
    }
}
