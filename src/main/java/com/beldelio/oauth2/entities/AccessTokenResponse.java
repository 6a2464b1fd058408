/*
 * Holds a token endpoint's JSON reply, with Gson mapping snake_case keys onto these fields.
 */
package com.beldelio.oauth2.entities;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse
{
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    public String scope;
}
