/*
 * Obtains OAuth2 tokens through three grant types: the interface methods are served by a dynamic
 * proxy built in create, which turns each call's method name and arguments into a URL-encoded
 * form, writes it to the URL given as the first argument, and parses the JSON reply into an
 * AccessTokenResponse.
 */
package com.beldelio.idp.client;

import com.beldelio.oauth2.entities.AccessTokenResponse;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public interface ClientIDP
{    
    AccessTokenResponse getTokenWithPasswordCredentials(String identityPlatformUrl, String userName, String tenantId, String password);
    AccessTokenResponse getTokenWithPasswordCredentials(String identityPlatformUrl, String userName, String tenantId, String password, String scopes);
    AccessTokenResponse getTokenWithPasswordCredentials(String identityPlatformUrl, String userName, String tenantId, String password, List<String> scopes);
    
    AccessTokenResponse refreshToken(String identityPlatformUrl, String refreshToken, String tenantId);
    AccessTokenResponse refreshToken(String identityPlatformUrl, String refreshToken, String tenantId, String scopes);
    AccessTokenResponse refreshToken(String identityPlatformUrl, String refreshToken, String tenantId, List<String> scopes);
    
    AccessTokenResponse getTokenWithClientCredentials(String identityPlatformUrl, String tenantId);
    AccessTokenResponse getTokenWithClientCredentials(String identityPlatformUrl, String tenantId, String scopes);
    AccessTokenResponse getTokenWithClientCredentials(String identityPlatformUrl, String tenantId, List<String> scopes);

    /**
     * Posts each call as a form to the token endpoint at identityPlatformUrl.
     */
    @SuppressWarnings("unchecked")
    static ClientIDP create(String clientId, String clientSecret)
    {
        return (ClientIDP) Proxy.newProxyInstance(ClientIDP.class.getClassLoader(), new Class[] {ClientIDP.class}, (proxy, method, args) ->
        {
            // The method name picks the field names: a name containing Password gives password
            // username tenant password scope, so grant_type is names[0] and names[i] labels
            // args[i]; names without Password or Client fall to refresh_token. Overloads without
            // scopes pass one argument fewer, so scope is then never used.
            String[] names = ((method.getName().contains("Password") ? "password username tenant password"
                : method.getName().contains("Client") ? "client_credentials tenant" : "refresh_token refresh_token tenant") + " scope").split(" ");
            String form = "client_id=" + URLEncoder.encode(clientId, "UTF-8") + "&client_secret=" + URLEncoder.encode(clientSecret, "UTF-8")
                + "&grant_type=" + names[0];
            // Starts at 1 because args[0] is the endpoint URL, not a form field.
            for (int i = 1; i < args.length; i++)
                form += "&" + names[i] + "=" + URLEncoder.encode(args[i] instanceof List ? String.join(" ", (List<String>) args[i]) : (String) args[i], "UTF-8");
            var connection = new URL((String) args[0]).openConnection();
            // Enables a request body; for an HTTP URL this makes the request a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes());
            return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), "UTF-8"), AccessTokenResponse.class);
        });
    }
}
