package host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's activity shadow, with setResult(code) dropping the data of an earlier result as
 * Android's Activity does (Robolectric's keeps it), so that AppHost hands on the result a screen
 * really ends with. Named in robolectric.properties.
 */
@Implements(Activity.class)
public class ShadowResultActivity extends ShadowActivity {

    @Implementation
    @Override
    protected void setResult(int resultCode) {
        // Null data replaces any result intent set earlier, so getResultIntent is null afterwards.
        setResult(resultCode, null);
    }
}
