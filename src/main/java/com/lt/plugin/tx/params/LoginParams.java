package com.lt.plugin.tx.params;

/**
 * Login arguments from the page.
 */
public class LoginParams {
    public int sdkAppId;
    public String userId;
    public String userSig;
}
