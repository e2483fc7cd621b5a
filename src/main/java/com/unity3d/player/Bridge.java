package com.unity3d.player;

import ad.UnityPlayerActivity6;
import ad.UnityPlayerActivity7;
import ad.VideoAD;

/**
 * Joins the game's scripts and the Java side: the game calls Message with a command, and
 * SendMessage hands an answer back to the game.
 */
public class Bridge {
    public static UnityPlayerActivity6 mainActivity6;
    public static UnityPlayerActivity7 mainActivity7;
    public static VideoAD videoAD;

    /**
     * Unknown commands do nothing. Throws NullPointerException while mainActivity6 is still null,
     * so the activity must be created first.
     */
    public static void Message(final String command) {
        // The game calls from its own thread; views and LiveData need the UI thread.
        mainActivity6.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (command) {
                    case "LOAD_BANNER":
                        mainActivity6.Load();
                        break;
                    case "SHOW_BANNER":
                        mainActivity6.Show();
                        break;
                    case "HIDE_BANNER":
                        mainActivity6.HideBanner();
                        break;
                    case "GET_AGREEMENT":
                        mainActivity7.getAgreement();
                        break;
                    case "LOAD_VIDEO":
                        // Created once, on mainActivity6; every later LOAD_VIDEO reuses it.
                        if (videoAD == null) {
                            videoAD = new VideoAD(mainActivity6);
                        }
                        videoAD.LoadVideo();
                        break;
                }
            }
        });
    }

    public static void SendMessage(String message) {
        // The game must have an object named Bridge with a Message method to receive this.
        UnityPlayer.UnitySendMessage("Bridge", "Message", message);
    }
}
