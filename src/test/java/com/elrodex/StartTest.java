package com.elrodex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.elrodex.activity.LocationSelectionActivity;
import com.elrodex.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void splashShowsVersionThenOpensLocationSelection() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.txtVersion);
        assertEquals("v1.0", version.getText().toString());
        idleUntil(() -> activity.isFinishing());
        assertEquals(LocationSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
