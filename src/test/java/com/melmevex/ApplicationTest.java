/*
 * Checks that the manifest's application class is MelmeVexApplication and is set up on start: the
 * category-saved flag reads false in a fresh run, a Realm is open, and news data written through
 * SessionManager reads back unchanged.
 */
package com.melmevex;

import com.melmevex.util.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ApplicationTest extends AppTest {

    @Test
    public void applicationFromTheManifestSetsUpSessionAndRealm() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MelmeVexApplication);
        assertFalse(SessionManager.getIsCategorySavedStatus());
        assertNotNull(MelmeVexApplication.getRealm());

        SessionManager.setNewsData("[{\"heading\":\"x\"}]");
        assertEquals("[{\"heading\":\"x\"}]", SessionManager.getNewsData());
    }
}
