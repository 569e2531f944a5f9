/*
 * Stand-in for the 360 game SDK's screen host (login, pay and quit screens). It shows nothing: the
 * Matrix stand-in answers for the screen.
 */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
