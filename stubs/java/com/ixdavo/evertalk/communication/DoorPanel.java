package com.ixdavo.evertalk.communication;

/**
 * Not part of the maker's library: the entry through which a run or a test plays a door panel of
 * the stand-in SIP engine (see talk) calling the resident in.
 */
public class DoorPanel {

    /**
     * The panel with SIP account panelSip calls this phone. Handled on the main looper: when the
     * phone is registered and not in a session, RecvMsg4Jni.callData is filled (devId panelSip,
     * status INVITE), the screen is woken, SmarthomeService rings and BaseApplication.showTalk
     * opens OpneVideoActivity. The call screen answers with talk.request("/talk/answer", null),
     * opens the door with talk.request("/talk/unlock", null) and hangs up with "/talk/onhook".
     */
    public static void callIn(final String panelSip) {
        talk.post(new Runnable() {
            @Override
            public void run() {
                talk.callIn(panelSip);
            }
        });
    }
}
