package com.ixtatec._5cardslingo;

import unnamed.ai;
import unnamed.fc_m;

/**
 * Application entry point; it just builds fc_m with an ai instance.
 */
public class _5CardSlingo extends fc_m {
    public _5CardSlingo() {
        super(new ai());
    }
}
