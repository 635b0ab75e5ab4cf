package com.garleren.base.database;

import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void opens() {
        ClsDatabase db = new ClsDatabase(RuntimeEnvironment.getApplication());
        assertNotNull(db.recordSelectWithJSONArray("SELECT * FROM App_Days"));
    }
}
