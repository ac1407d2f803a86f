package com.ixtatec._5cardslingo;

import unnamed.fc_ai;
import unnamed.BaseMidlet;

/**
 * Application entry point; it just builds BaseMidlet with an fc_ai instance.
 */
public class _5CardSlingo extends BaseMidlet {
    /**
     * The fc_ai instance is created here and passed straight to the BaseMidlet constructor.
     */
    public _5CardSlingo() {
        super(new fc_ai());
    }
}
