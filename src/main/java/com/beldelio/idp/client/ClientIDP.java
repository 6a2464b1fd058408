package com.beldelio.idp.client;

import com.beldelio.oauth2.entities.AccessTokenResponse;

import java.util.List;

/**
 * Each token request comes in three overloads: with no scopes, with scopes as one string, or with
 * scopes as a list.
 */
public interface ClientIDP
{    
    AccessTokenResponse getTokenWithPasswordCredentials(String identityPlatformUrl, String userName, String tenantId, String password);
    AccessTokenResponse getTokenWithPasswordCredentials(String identityPlatformUrl, String userName, String tenantId, String password, String scopes);
    AccessTokenResponse getTokenWithPasswordCredentials(String identityPlatformUrl, String userName, String tenantId, String password, List<String> scopes);
    
    /**
     * Takes a refresh token from an earlier response in place of a user name and password.
     */
    AccessTokenResponse refreshToken(String identityPlatformUrl, String refreshToken, String tenantId);
    AccessTokenResponse refreshToken(String identityPlatformUrl, String refreshToken, String tenantId, String scopes);
    AccessTokenResponse refreshToken(String identityPlatformUrl, String refreshToken, String tenantId, List<String> scopes);
    
    /**
     * Unlike the other two flows, these take neither user credentials nor a token, only the
     * platform URL and tenant.
     */
    AccessTokenResponse getTokenWithClientCredentials(String identityPlatformUrl, String tenantId);
    AccessTokenResponse getTokenWithClientCredentials(String identityPlatformUrl, String tenantId, String scopes);
    AccessTokenResponse getTokenWithClientCredentials(String identityPlatformUrl, String tenantId, List<String> scopes);
}
