package com.prinevia.dept.bean;

/**
 * The one-key sign-in result: the carrier token exchanged at /users/oneLogin.
 */
public class GetToken {

    private String token;

    public String getToken() {
        return token;
    }
}
