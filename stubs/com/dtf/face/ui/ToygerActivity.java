// Stand-in for the face verification SDK (com.dtf.face.ui.ToygerActivity): the SDK's capture screen
// type the app's face controller holds. Plain stand-in: it is never started (ZIMFacade captures
// nothing), so it shows nothing.
package com.dtf.face.ui;

import android.app.Activity;

public class ToygerActivity extends Activity {
}
