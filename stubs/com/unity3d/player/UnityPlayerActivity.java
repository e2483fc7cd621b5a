// Stand-in for the Unity engine's activity: a plain dark game view fills the screen.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity puts its engine player view here instead.
        View game = new View(this);
        game.setBackgroundColor(0xFF1B2430);
        setContentView(game);
    }
}
