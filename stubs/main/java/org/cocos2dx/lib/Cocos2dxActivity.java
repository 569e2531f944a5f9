/*
 * Stand-in for the Cocos2d-x engine's activity (its Java side). It shows the game's surface view;
 * there is no renderer or native engine behind it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        // The engine's onCreateView also gives the view a Cocos2dxRenderer; this stub sets none,
        // so the view draws nothing.
        return new Cocos2dxGLSurfaceView(this);
    }
}
