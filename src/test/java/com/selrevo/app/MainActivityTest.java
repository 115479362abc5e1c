/*
 * Starts the activity under Robolectric and checks that its bridge loads the local web app and
 * finds index.html in the assets.
 */
package com.selrevo.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startLoadsWebApp() throws Exception {
    // Set before setup() so the activity's creation already sees a current WebView package.
    PackageInfo webView = new PackageInfo();
    webView.versionName = "100";
    ShadowWebView.setCurrentWebViewPackage(webView);
    var controller = Robolectric.buildActivity(MainActivity.class).setup();
    var bridge = controller.get().getBridge();
    assertEquals("http://localhost", Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
    // open() throws if the asset is missing.
    assertNotNull(controller.get().getAssets().open(bridge.getLocalServer().getBasePath() + "/index.html"));
    // Runs the rest of the lifecycle so teardown code also executes.
    controller.pause().stop().destroy();
  }
}
