package com.garleren.bwa.ui.intro;

import static org.junit.Assert.assertEquals;

import com.garleren.bwa.ui.permission.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void launcherStartsIntroWhichMovesOnToPermissionInfoOnAFirstRun() throws Exception {
        AppHost.prepare();
        assertEquals(Intro.class, AppHost.launch(AppHost.launcherIntent()).getClass());
        assertEquals(PermissionInfo.class, AppHost.run(3000).getClass());
    }
}
