package com.zaldeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

import org.junit.Test;

public class MainApplicationTest extends AppTest {

    @Test
    public void startMakesTheFourModulesWithMainActivityCurrent() {
        // Names exactly as getName returns them, including the lowercase "m" in "Sharemodule".
        for (String name : new String[]{"CommonUtilsModule", "Sharemodule", "PayUtilsModule", "JpushModule"}) {
            ReactContextBaseJavaModule module = AppHost.module(name);
            assertEquals(name, module.getName());
            // Each module must see the activity AppHost started as current.
            assertSame(activity, module.getCurrentActivity());
        }
    }
}
